/*
 * A view ad adapter whose showAd ignores the container it is given and calls the base class's
 * present().
 */
package com.pelvavik.plugin;

import android.content.Context;
import android.view.ViewGroup;

public class ViewAdAdapter extends ViewAdapterBase implements ViewAdLoadable {
    public ViewAdAdapter(Context context, AdRequestInfo requestInfo, AdRequestParams params, AdEventListener listener) {
        super(context, requestInfo, params, listener);
    }

    @Override
    public void showAd(ViewGroup container) {
        present();
    }
}
