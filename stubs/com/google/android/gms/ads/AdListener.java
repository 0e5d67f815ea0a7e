package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK's AdListener: each event does nothing unless overridden. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }

    /** Hands a load's answer from AdRequest.load to the listener in force, if any. */
    static void answer(AdListener listener, int error) {
        if (listener == null) {
            return;
        }
        if (error == 0) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(error);
        }
    }
}
