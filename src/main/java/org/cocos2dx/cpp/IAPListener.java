/*
 * Receives purchase SDK callbacks and forwards the billing outcome to native code through
 * JniNatives. Only onBillingFinish reports a result; the other callbacks do nothing or only log.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener{
		private final String TAG = "IAPListener";
		
		public IAPListener(Context context){
		}

		@Override
		public void onAfterApply() {
		}

		@Override
		public void onAfterDownload() {
		}

		@Override
		public void onBeforeApply() {
		}

		@Override
		public void onBeforeDownload() {
		}

		@Override
		public void onBillingFinish(int code, HashMap arg1) {

            Log.d(TAG, "billing finish, status code = " + code);
    		
    		String result = "订购结果：订购成功";
    		// 102, 104 and 1001 count as a completed order
    		if (code == 102 || code == 104 || code == 1001) 
    		{
                if(IAPManager.final_purchase != null)
                {
                    JniNatives.PayResultSuccessful(IAPManager.final_purchase);
                }
                else
                {
                    JniNatives.PayResultCancel();
                }

    		} 
    		else 
            {
    			result = "订购结果：" + Purchase.getReason(code);
                JniNatives.PayResultFailed();
    		}
    		System.out.println(result);
		}

		@Override
		public void onInitFinish(int code) {
			Log.d(TAG, "Init finish, status code = " + code);
			String result = "初始化结果：" + Purchase.getReason(code);
		}

		@Override
		public void onQueryFinish(int code, HashMap arg1) {		
		}

		@Override
		public void onUnsubscribeFinish(int code) {
		}
}
