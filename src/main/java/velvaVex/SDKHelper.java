/*
 * Bridges in-app purchases and the exit prompt between the game activity and Unity. init stores
 * the activity and starts the payment setup on the UI thread. PayShow maps a game item id to a row
 * of skuArray and opens the purchase, and PaySuccess reports the item back to Unity by message.
 * init must run first, since PaySuccess and onExit use the stored activity.
 */
package velvaVex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class SDKHelper{
    public static int SMS_ID = -1;
    public static boolean WHITEPACK = true;
    /**
     * Each row holds a store product id, a display name in the third column and, in the fourth,
     * the game's item id that PayShow matches against.
     */
    public static String[][] skuArray = new String[][]{
            {"goldsamll","0","金条小箱","1"},{"goldmedium","0","金条中箱","2"},
            {"goldhuge","0","金条超大箱","3"},{"diamondsmall","0","购买小钻石","4"},
            {"diamondmedium","0","购买中钻石","5"},{"diamondhuge","0","购买超大钻石","6"},
            {"zhaopinpurchase","0","招聘包","12"},{"goldak","0","超级礼包","13"},
            {"vippurchase","0","VIP礼包","14"},{"gongyingpurchase","0","供应包","15"},
            {"goldbig","0","金条大箱","24"},{"diamondbig","0","购买大钻石","25"},
            {"valuepackpurchase","0","价值包","32"},{"medicalpurchase","0","医疗补给","34"},
            {"elitpuchase","0","精英礼包","43"}
    };

    //-----IAP
    public static String SP_NAME = "Google";
    static Activity instance;
    public static void init(Activity mainActivity){

        instance = mainActivity;
        instance.runOnUiThread(new Runnable() {
            public void run() {
            GooglePay.Init(instance, GooglePayKey);
            }
        });
    }

    private static int ID = 0;
    public static String GooglePayKey = "YOUR_GOOGLE_PLAY_LICENSE_KEY";

    public static void PayShow(String id,String num_str) {
        if(id == null)
        {
            return;
        }
        if("".equals(id)){
            return;
        }
        // Saved for PaySuccess, which reports this id rather than its which argument; a
        // non-numeric id throws NumberFormatException here.
        ID = Integer.parseInt(id);

        SMS_ID = -1;

        // Matches on the exact string, so "24" selects row 10 (goldbig) while "024" matches
        // nothing; with duplicate ids the last row wins.
        for(int i = 0; i < skuArray.length; i++)
        {
            if(skuArray[i][3].equals(id))
            {
                SMS_ID = i;
            }
        }
        // Unknown ids end here without opening any purchase.
        if(SMS_ID < 0)
        {
            return;
        }
        GooglePay.showIap(SMS_ID,num_str);

        Log.d("banner222","*******************************************");
    }
    public static void PaySuccess(int which){

        Log.e("222222","----------------------------");
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("22222200000","----------------------------");
                UnityPlayer.UnitySendMessage("Android_Unity_Ads" , "GoogleZHifuSuccess",Integer.toString(ID));
            }

        });
    }
    public static void PayFailure(int which){

    }

    //-----IAP

    //------cross
    public static String TD_Key = "YOUR_TALKINGDATA_APP_KEY";

    //------cross

     public static void onExit()
     {

         AlertDialog.Builder builder = new AlertDialog.Builder(instance);
         builder.setMessage("是否确定退出游戏").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int i) {
                         instance.finish();
                         // Ends the whole process after closing the activity, so nothing after
                         // this click runs.
                         System.exit(0);//结束进程

                     }
                 }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                     @Override
                     public void onClick(DialogInterface dialogInterface, int i) {
                         return;
                     }
                 }).create().show();
     }
}
