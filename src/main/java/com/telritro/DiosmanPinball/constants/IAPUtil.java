/*
 * Static helpers for payment and device queries used by the purchase code. getSMSAdapter
 * classifies the SIM by IMSI prefix into an IAPManager.EPayType, reading the IMSI through the
 * running AppActivity instance. Other helpers check connectivity, read and cache the Wi-Fi MAC
 * address, and open a URL through IAPManager's stored activity. The rest return fixed strings and
 * flags.
 */
package com.telritro.DiosmanPinball.constants;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.IAPManager;

public class IAPUtil {
    /**
     * A null IMSI, or one matching none of the listed prefixes, yields ETypeNO. For example, an
     * IMSI starting "46003" yields ETypeCTCC. ETypeError is never returned here.
     */
    public static IAPManager.EPayType getSMSAdapter() {
        IAPManager.EPayType ret = IAPManager.EPayType.ETypeNO;
        String imsi = getImsiNumber();
        if (null == imsi) {
            ret = IAPManager.EPayType.ETypeNO;
        } else if (imsi.startsWith("46000") || imsi.startsWith("46002")
                || imsi.startsWith("46007")) {// 中国移动
            ret = IAPManager.EPayType.ETypeCMCC;
        } else if (imsi.startsWith("46001") || imsi.startsWith("46006")) {// 中国联通
            ret = IAPManager.EPayType.ETypeCUCC;
        } else if (imsi.startsWith("46003") || imsi.startsWith("46005")) {// 中国电信
            ret = IAPManager.EPayType.ETypeCTCC;
        }
        return ret;
    }

    /**
     * Needs AppActivity.getInstance() to return a live activity. Any exception, such as a missing
     * instance or a SecurityException from getSubscriberId, is swallowed and null is returned.
     */
    private static String getImsiNumber() {
        String imsiNumber = null;
        try {
            TelephonyManager phoneMgr = (TelephonyManager) AppActivity.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            imsiNumber = phoneMgr.getSubscriberId();
        } catch (Exception ex) {
        }
        return imsiNumber;
    }

    /**
     * A null context, no active network, or a network neither connected nor connecting all give
     * false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni != null && ni.isConnectedOrConnecting()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Wi-Fi is read only while the "Mac" preferences have no "MacIsLoaded" entry. A non-empty
     * result is committed there, and later calls return it without touching Wi-Fi. A null or empty
     * result becomes "no mac" and is not stored, so the next call tries again.
     */
    public static String getLocalMacAddress(Activity _activity) {
        SharedPreferences share = _activity.getSharedPreferences("Mac", Context.MODE_PRIVATE);
        String macInShared = share.getString("MacIsLoaded", "");
        if (macInShared.equals("")) {// first get mac.then save mac in sharepreference
            String result = "";
            WifiManager wifi = (WifiManager) _activity.getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                WifiInfo info = wifi.getConnectionInfo();
                if (info != null) {
                    result = info.getMacAddress();
                }
            }
            if (result != null && !result.equals("")) {
                SharedPreferences.Editor editor = share.edit();//获取编辑器
                editor.putString("MacIsLoaded", result);
                editor.commit();//提交修改
            } else {
                result = "no mac";
            }
            macInShared = result;
        }

        return macInShared;
    }


    public static boolean IsUseSohuVideo() {
        return false;
    }

    public static boolean IsUseGameAbout() {
        return false;
    }

    /**
     * The intent first targets the stock browser activity. If that component is absent, the
     * component is cleared so the system picks any app handling ACTION_VIEW. A second
     * ActivityNotFoundException is not caught. IAPManager.init must have set _activity.
     */
    public static void OpenURL(String address) {
        Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
        it.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
        try {
            IAPManager._activity.startActivity(it);
        } catch (ActivityNotFoundException e) {
            it.setComponent(null);
            IAPManager._activity.startActivity(it);
        }
    }

    public static String GetIMSI() {
        return getImsiNumber();
    }

    /**
     * These return fixed values regardless of device state.
     */
    public static String GetVersionNumber() {
        return "001";
    }

    public static String GetChannelId() {
        return "100107";
    }

    public static String GetSoundState() {
        return "001";
    }

    public static String GetAndroidVersion() {
        return "001";
    }
}
