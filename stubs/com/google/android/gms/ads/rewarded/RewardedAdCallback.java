package com.google.android.gms.ads.rewarded;

/** Stand-in for the Google Mobile Ads SDK's events of a shown rewarded ad. */
public abstract class RewardedAdCallback {
    public void onRewardedAdOpened() {
    }

    public void onRewardedAdClosed() {
    }

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdFailedToShow(int errorCode) {
    }
}
