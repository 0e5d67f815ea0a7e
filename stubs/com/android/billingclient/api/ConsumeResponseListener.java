package com.android.billingclient.api;

/** Stand-in for the Play Billing Library's (1.x) answer to a consumption. */
public interface ConsumeResponseListener {
    void onConsumeResponse(int responseCode, String purchaseToken);
}
