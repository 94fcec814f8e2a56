/*
 * Holds one placement's priority, price, timestamp and expiry, checks whether they are usable, and
 * turns them into a JSON object.
 */
package com.pelvavik.plugin;

import android.text.TextUtils;

import org.json.JSONObject;

public class AdInfoRecord {
    public String placementId;
    public int priority;
    public long timestamp;
    public double price;
    public long expireTime;

    /**
     * Usable only when the placement id is non-empty, price and priority are zero or more, and
     * timestamp and expiry are both positive.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(placementId)
                && price >= 0
                && priority >= 0
                && timestamp > 0
                && expireTime > 0;
    }

    public JSONObject toJson() {
        try {
            // Looser than isValid: priority and expiry are not checked, and a NaN price is
            // rejected because NaN >= 0 is false.
            if (TextUtils.isEmpty(placementId) || !(price >= 0) || timestamp <= 0) return null;
            JSONObject json = new JSONObject();
            json.put("", placementId);
            json.put("", priority);
            json.put("", price);
            json.put("", timestamp);
            json.put("", expireTime);
            return json;
        } catch (Exception e) {
        }
        return null;
    }
}
