/*
 * Routes purchase requests to the purchase SDK. init stores the activity, listener and Purchase
 * object that the handler later uses, so it must run before any PurchaseProduct call.
 * PurchaseProduct posts the item ID to mhandler. The handler maps the ID to a pay code, records it
 * in final_purchase for IAPListener, and places the order. The Purchase* methods report results
 * straight to native code.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import mm.purchasesdk.Purchase;

public class IAPManager{

    public static final int PAY_DIANXIN = 1;
    public static final int PAY_YIDONG = 2;
    public static final int PAY_LIANTONG = 3;
    public static final int PAY_MM = 4;
    public static final String OP_TYPE = "EDITON_MM";//mm

	public static Activity _activity;
	public static Purchase _purchase;
	public static IAPListener payCallback;
	public static String final_purchase = null;
	/**
	 * The handler is created in a static initializer with no Looper argument, so it runs on the
	 * thread that first loads IAPManager. Orders are placed on that thread, not on the caller's.
	 */
	public static Handler mhandler = new Handler(){
		public void handleMessage(Message msg){
			switch (msg.what) {
			case PAY_DIANXIN:
				break;
            case PAY_YIDONG:
				break;
			case PAY_LIANTONG:
				break;
            case PAY_MM:
                try {
                        // For item "7101" the pay code is "002", and the order code becomes the
                        // fixed prefix followed by "002". A non-numeric ID makes parseInt throw;
                        // the exception is printed, no order is placed, and no result reaches
                        // native code.
                        String pID = GetPurchaseCode(String.valueOf(msg.obj));
                        String fin = "30000897950"+pID;
                        final_purchase = String.valueOf(msg.obj);
                        _purchase.order(_activity, fin, payCallback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
			default:
				break;
			}
		}
	};


    public enum EPayType {
        ETypeCMCC, ETypeCUCC, ETypeCTCC, ETypeNO,ETypeError
    }
	public static void init(Activity activity,IAPListener callback,Purchase purchase){
		_activity = activity;
		payCallback = callback;
		_purchase = purchase;
	}
	
	public static void PurchaseFailed(Object data)
	{
		JniNatives.PayResultFailed();
	}
	
	public static void PurchaseSuccessful(Object data)
	{
		JniNatives.PayResultSuccessful((String)data);
	}
	public static void PurchaseCancel(Object data){
		JniNatives.PayResultCancel();
	}
	
	/**
	 * Unlisted item IDs fall to "009".
	 */
	public static String GetPurchaseCode(String itemID)
	{
		String payCode = "";
        int nItemID = Integer.parseInt(itemID);
		switch (nItemID)
		{
		case 7102:
			payCode = "001";
			break;
		case 7101:
			payCode = "002";
			break;
		case 7103:
			payCode = "003";
			break;
		case 7104:
			payCode = "004";
			break;
		case 7202:
			payCode = "005";
			break;
		case 7203:
			payCode = "006";
			break;
		case 7204:
			payCode = "007";
			break;
		case 7201:
			payCode = "008";
			break;
		case 7502:
			payCode = "010";
			break;
		case 7512:
			payCode = "011";
			break;
		default:
			payCode = "009";
			break;
		}
		return payCode;
	}

    public static void PurchaseProduct(String nItemID)
    {
        Message msg = mhandler.obtainMessage();
        msg.obj = nItemID;
        // OP_TYPE is fixed to "EDITON_MM", so only PAY_MM is chosen here.
        if(OP_TYPE.equals("EDITON_CMGC"))
        {
            msg.what = PAY_YIDONG;
        }
        else if(OP_TYPE.equals("EDITON_EGAME"))
        {
            msg.what = PAY_DIANXIN;
        }
        else if(OP_TYPE.equals("EDITON_CU"))
        {
            msg.what = PAY_LIANTONG;
        }
        else if(OP_TYPE.equals("EDITON_MM"))
        {
            msg.what = PAY_MM;
        }
        msg.sendToTarget();
    }

    public static void CustomEvent() {
        return;
    }

}
