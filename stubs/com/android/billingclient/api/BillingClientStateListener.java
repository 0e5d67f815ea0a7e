package com.android.billingclient.api;

/** Stand-in for the Play Billing Library's (1.x) answer to a connection. */
public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);
}
