// Stand-in for the iQiyi SDK's (com.mcto.sspsdk) location value.
package com.mcto.sspsdk;

public class QyLocation {
    public final double latitude;
    public final double longitude;

    public QyLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
