/*
 * Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: loads
 * report "loaded" on the main thread, native texts are empty and nothing is fetched or shown.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdIconView extends FrameLayout {

    /**
     * Stays an empty frame; the SDK shows the ad icon.
     */
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
