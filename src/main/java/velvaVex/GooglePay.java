/*
 * Sells items through Google Play billing and reports each outcome to SDKHelper by row. Init
 * stores the activity and Base64 key, builds a client whose purchase listener handles every
 * answer, and starts the connection. showIap needs Init to have run first, since it uses the
 * stored activity and client. showIap records the row and launches the flow for
 * SDKHelper.skuArray[row][0] on the UI thread. The listener later checks each purchase's signature
 * with verify. It consumes a verified purchase and reports PaySuccess once consumption answers, or
 * reports PayFailure otherwise.
 */
package velvaVex;

import android.app.Activity;
import android.util.Base64;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponse;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;

/**
 * Sells SDKHelper's items through Google Play billing. A purchase whose signature verifies against
 * key is consumed, since the items can be bought again.
 */
public class GooglePay {
    private static Activity activity;
    private static String key;
    private static BillingClient billingClient;
    /**
     * Row of the purchase in flight, shared by showIap and every callback. If showIap is called
     * again before the first answer, the first outcome is reported under the second row.
     */
    private static int row;

    public static void Init(Activity activity, String key) {
        GooglePay.activity = activity;
        GooglePay.key = key;
        billingClient = BillingClient.newBuilder(activity).setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
                // A cancel or any other non-OK code, and a null or empty list, each give one
                // PayFailure.
                if (responseCode != BillingResponse.OK || purchases == null || purchases.isEmpty()) {
                    SDKHelper.PayFailure(row);
                    return;
                }
                // Each purchase reports on its own, so a list of two can give both a failure and a
                // success for one row.
                for (Purchase purchase : purchases) {
                    if (verify(purchase)) {
                        billingClient.consumeAsync(purchase.getPurchaseToken(), new ConsumeResponseListener() {
                            @Override
                            public void onConsumeResponse(int responseCode, String purchaseToken) {
                                SDKHelper.PaySuccess(row);
                            }
                        });
                    } else {
                        SDKHelper.PayFailure(row);
                    }
                }
            }
        }).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
            }
        });
    }

    // Unity calls from its own thread. num_str has no place in a Play purchase.
    public static void showIap(final int row, String num_str) {
        GooglePay.row = row;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BillingFlowParams params = BillingFlowParams.newBuilder()
                        .setSku(SDKHelper.skuArray[row][0])
                        .setType(BillingClient.SkuType.INAPP)
                        .build();
                if (billingClient.launchBillingFlow(activity, params) != BillingResponse.OK) {
                    SDKHelper.PayFailure(row);
                }
            }
        });
    }

    // SHA1withRSA over the JSON, with the Play Console's Base64 public key.
    private static boolean verify(Purchase purchase) {
        try {
            Signature signature = Signature.getInstance("SHA1withRSA");
            // The key is decoded and parsed anew on every call. If it is not Base64 X.509 RSA, the
            // call throws, the catch returns false, and every purchase then fails.
            signature.initVerify(KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT))));
            signature.update(purchase.getOriginalJson().getBytes());
            return signature.verify(Base64.decode(purchase.getSignature(), Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }
}
