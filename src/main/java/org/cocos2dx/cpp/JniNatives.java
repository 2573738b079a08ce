/*
 * Bridges native game code and Java. Its static methods forward purchase, exit and more-games
 * requests to IAPManager and AppActivity.mActivity, and log analytics events. Three native methods
 * carry purchase results back to native code.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.coco.CCAnalyse;

import java.util.HashMap;
import java.util.Map;

public class JniNatives {

	public static void PurchaseProduct(String nItemID){
		Log.d("mytest","c++ call java : PurchaseProduct");
		IAPManager.PurchaseProduct(nItemID);
	}
	
	public static void CustomEvent() {
		return;
	}

	/**
	 * These calls rely on AppActivity.mActivity being set.
	 */
	public static void ExitGame(){
		AppActivity.mActivity.exitGame();
	}
	
	public static boolean checkIsSdkExitGame(){
		return AppActivity.mActivity.checkIsSdkExitGame();
	}
	
	public static void moreGames(){
		AppActivity.mActivity.moreGames();
	}
	public static boolean isUseMoreGames(){
		return false;
	}
	
	public static boolean IsUsePayGuilde()
	{
		return true;
	}
	
	/**
	 * Each BI method puts its int arguments into a map under their parameter names and sends one
	 * named event through CCAnalyse. Only levelResult passes true as the last argument.
	 */
	public static void OnBIEvent(int id,int type,int amount){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        params.put("type", type);
        params.put("amount", amount);
        CCAnalyse.onEvent("itemModify", params,false);
	}
	public static void OnBIEventRookieProgress(int progress){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("progress", progress);
        CCAnalyse.onEvent("rookieProgress", params,false);
	}
	public static void OnBIEventLevelResult(int nlevel,int result)
	{
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("nlevel", nlevel);
		params.put("result", result);
		CCAnalyse.onEvent("levelResult", params,true);
	}

    /**
     * These are implemented in the native library and are called from IAPManager and IAPListener
     * once an order's outcome is known.
     */
    public native static void PayResultSuccessful(String productId);
    public native static void PayResultFailed( );
    public native static void PayResultCancel( );
}
