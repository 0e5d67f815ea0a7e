/*
 * Checks SDKHelper's purchase and exit paths on a fresh activity that init sets up before each
 * test. Billing here answers every purchase flow as a user cancel. A paid purchase can therefore
 * only be delivered by calling GooglePay's purchase listener directly, which is reached by
 * reflection.
 */
package velvaVex;

import static Google.ads.AdsTest.idle;
import static Google.ads.AdsTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SDKHelperTest {
    private Activity activity;

    @Before
    public void init() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        SDKHelper.init(activity);
    }

    @Test
    public void payShowLaunchesTheRowsSkuAndTheUnpaidAnswerGrantsNothing() {
        // Of these four ids only "24" is expected to reach billing, as the single purchase flow
        // logged below shows.
        SDKHelper.PayShow(null, "1");
        SDKHelper.PayShow("", "1");
        SDKHelper.PayShow("99", "1");
        SDKHelper.PayShow("24", "1");
        idle();
        assertEquals(List.of("purchase flow for goldbig", "goldbig answered unpaid: USER_CANCELED"), logged("Billing"));
        assertTrue(logged("Unity").isEmpty());
    }

    @Test
    public void purchaseWhoseSignatureDoesNotVerifyIsNotGranted() throws Exception {
        SDKHelper.PayShow("24", "1");
        // Reads GooglePay's static client and the listener it was built with, so the test can
        // answer as Play would.
        BillingClient billingClient = ReflectionHelpers.getStaticField(GooglePay.class, "billingClient");
        PurchasesUpdatedListener listener = ReflectionHelpers.getField(billingClient, "listener");
        listener.onPurchasesUpdated(BillingClient.BillingResponse.OK,
                List.of(new Purchase("{\"productId\":\"goldbig\",\"purchaseToken\":\"t\"}", "c2lnbmF0dXJl")));
        idle();
        assertTrue(logged("Unity").isEmpty());
    }

    @Test
    public void paySuccessSendsTheIdGivenToPayShow() {
        SDKHelper.PayShow("24", "1");
        // PaySuccess is handed row 10 yet reports 24, the id that PayShow stored.
        SDKHelper.PaySuccess(10);
        assertEquals(List.of("Android_Unity_Ads.GoogleZHifuSuccess(24)"), logged("Unity"));
    }

    @Test
    public void exitDialogCancelOnlyDismisses() {
        SDKHelper.onExit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否确定退出游戏", shadowOf(dialog).getMessage().toString());
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The negative button must only close the dialog, leaving the activity running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
