package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

/** Stand-in for the Google Mobile Ads SDK's RewardedAd: showing one opens it, rewards, closes it and uses it up. */
public class RewardedAd {
    private final Context context;
    private boolean loaded;

    /**
     * The ad unit id is dropped here, whereas the SDK loads from that unit.
     */
    public RewardedAd(Context context, String adUnitId) {
        this.context = context;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        AdRequest.load(context, "rewarded", error -> {
            loaded = error == 0;
            if (loaded) {
                callback.onRewardedAdLoaded();
            } else {
                callback.onRewardedAdFailedToLoad(error);
            }
        });
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        Log.i("Ads", "show rewarded");
        loaded = false;
        AdRequest.later(() -> {
            callback.onRewardedAdOpened();
            callback.onUserEarnedReward(new RewardItem() {
            });
            callback.onRewardedAdClosed();
        });
    }
}
