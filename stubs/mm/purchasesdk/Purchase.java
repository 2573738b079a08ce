// Stand-in for the MM billing service's SDK, which can't be had here. It charges nothing:
// every order is answered unpaid, unless a test sets it to answer paid with setPaid(true).
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class Purchase {
	public static final int INIT_OK = 100;
	public static final int ORDER_OK = 102;
	public static final int ORDER_UNPAID = 401;
	public static final String PAYCODE = "Paycode";

	private static Purchase instance;
	private boolean paid = false;

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String payCode, OnPurchaseListener listener) {
		Log.d("Purchase", "order " + payCode);
		HashMap<String, String> result = new HashMap<String, String>();
		result.put(PAYCODE, payCode);
		listener.onBillingFinish(paid ? ORDER_OK : ORDER_UNPAID, result);
	}

	public static String getReason(int code) {
		switch (code) {
		case INIT_OK:
			return "init ok";
		case ORDER_OK:
			return "order ok";
		case ORDER_UNPAID:
			return "not paid";
		default:
			return "unknown code " + code;
		}
	}
}
