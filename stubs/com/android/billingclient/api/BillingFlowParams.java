package com.android.billingclient.api;

/** Stand-in for the Play Billing Library's (1.x) BillingFlowParams: the product that a purchase flow sells. */
public class BillingFlowParams {
    String sku;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSku(String sku) {
            params.sku = sku;
            return this;
        }

        public Builder setType(String type) {
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
