/*
 * Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: loads
 * report "loaded" on the main thread, native texts are empty and nothing is fetched or shown.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A banner's place in the layout; it stays empty.
 */
public class AdView extends LinearLayout implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Empty here; the SDK fetches and shows a banner.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
