package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Google Mobile Ads SDK's InterstitialAd: showing one opens it, closes it and uses it up. */
public class InterstitialAd {
    private final Context context;
    private AdListener listener;
    private boolean loading;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        AdRequest.load(context, "interstitial", error -> {
            loading = false;
            loaded = error == 0;
            AdListener.answer(listener, error);
        });
    }

    /**
     * Opens and closes even with nothing loaded, whereas the SDK's show does nothing then.
     */
    public void show() {
        Log.i("Ads", "show interstitial");
        loaded = false;
        AdRequest.later(() -> {
            listener.onAdOpened();
            listener.onAdClosed();
        });
    }
}
