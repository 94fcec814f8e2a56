/*
 * An object whose loaded ad can be shown inside a given container.
 */
package com.pelvavik.plugin;

import android.view.ViewGroup;

public interface ViewAdLoadable {
    void showAd(ViewGroup container);
}
