/*
 * Shows a fixed-size banner ad over the given activity's content, at its top or bottom edge, and
 * can later take it off the screen. Init builds the view, attaches it, starts its load and then
 * binds the listener, while closeBanner removes it on the UI thread. The activity is held in a
 * static field, so every instance shares the one passed to the latest Init. closeBanner and
 * getAdSize need Init to have run first.
 */
package Google.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Xin_BannerAd {

    private AdView adView;
    private FrameLayout adContainerView;

    private static Activity myactivity;

    /**
     * share picks the edge: 1 pins the banner to the top and 2 to the bottom, both centred
     * horizontally; any other value leaves the gravity unset.
     */
    public void Init(Activity activity, int share)
    {
        myactivity = activity;

        adView = new AdView(myactivity);
        adView.setAdSize(AdSize.BANNER);   //设置广告条横幅的尺寸
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

        //布局参数：宽度填满父容器，高度自适应
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        if (share == 1)
        {
            layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        }else if (share == 2)
        {
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }

        //将广告条加到activity view上
        myactivity.addContentView(adView,layoutParams);

        //广告请求对象
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);//load banner

        bindAdListener();
    }

    /**
     * The view is removed on the UI thread, since only that thread may change the view tree. Once
     * the removal has run, adView is null and later calls, or removals already posted, do nothing.
     */
    public void closeBanner()
    {
        if (adView != null)
        {
            myactivity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (adView != null)
                    {
                        ((ViewGroup)adView.getParent()).removeView(adView);
                        adView = null;
                    }
                }
            });
        }
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        // Replaces the fixed banner size chosen in Init with an adaptive one fitted to the screen
        // width.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        Display display = myactivity.getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width from pixels to density-independent units, truncating: 1080 px
        // at density 3.0 gives 360, and 1080 px at 2.625 gives 411.
        int adWidth = (int) (widthPixels / density);

        // The library then picks the banner height for that width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(myactivity, adWidth);
    }

    public void bindAdListener()
    {
        Log.d("banner222","*******************************************");
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("55555","*******************************************");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failure is only printed with its error code; nothing here retries the load.
                System.out.println("errorCode："+errorCode);
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }
        });
    }
}
