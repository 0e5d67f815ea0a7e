package com.google.android.gms.ads.rewarded;

/** Stand-in for the Google Mobile Ads SDK's reward, which the project does not read. */
public interface RewardItem {
}
