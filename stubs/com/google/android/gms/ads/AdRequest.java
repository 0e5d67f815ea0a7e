package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.IntConsumer;

/**
 * Stand-in for the Google Mobile Ads SDK's AdRequest (an ad service, not rebuilt). It also answers
 * the stand-ins' loads and shows as the SDK does: later, on the main thread.
 */
public class AdRequest {
    /** A load succeeds (0) while the device has a connected network, else fails with 2, a network error. */
    public static void load(Context context, String ad, IntConsumer answer) {
        Log.i("Ads", "load " + ad);
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        int error = network != null && network.isConnected() ? 0 : 2;
        later(() -> answer.accept(error));
    }

    public static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
