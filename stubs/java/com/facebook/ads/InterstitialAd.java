/*
 * Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: loads
 * report "loaded" on the main thread, native texts are empty and nothing is fetched or shown.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.EnumSet;

public class InterstitialAd implements Ad {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(EnumSet<CacheFlag> cacheFlags) {
        // Always reports success; the SDK fetches and may call onError.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                listener.onAdLoaded(InterstitialAd.this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * May be called from any thread; the listener hears of it on the main thread.
     */
    public void show() {
        final InterstitialAdListener shownTo = listener;
        // Nothing is shown, unlike the SDK; displayed and dismissed are reported back to back.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                shownTo.onInterstitialDisplayed(InterstitialAd.this);
                shownTo.onInterstitialDismissed(InterstitialAd.this);
            }
        });
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
