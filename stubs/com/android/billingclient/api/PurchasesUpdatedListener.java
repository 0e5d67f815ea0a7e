package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the Play Billing Library's (1.x) answer to a purchase flow. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
