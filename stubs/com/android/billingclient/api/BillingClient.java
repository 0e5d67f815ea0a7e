package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the Play Billing Library's (1.x) BillingClient; Google Play billing is not rebuilt.
 * It connects at once and answers every purchase flow unpaid: USER_CANCELED with no purchases.
 */
public class BillingClient {
    public @interface SkuType {
        String INAPP = "inapp";
    }

    public @interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(BillingResponse.OK);
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        Log.i("Billing", "purchase flow for " + params.sku);
        main.post(() -> {
            Log.i("Billing", params.sku + " answered unpaid: USER_CANCELED");
            listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
        });
        return BillingResponse.OK;
    }

    /**
     * Answers OK for any token, even one never bought, whereas the library asks Google Play and
     * can answer with an error.
     */
    public void consumeAsync(String purchaseToken, ConsumeResponseListener consumeListener) {
        main.post(() -> consumeListener.onConsumeResponse(BillingResponse.OK, purchaseToken));
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
