// Stand-in for the CCAnalyse analytics service, which can't be had here: it logs each
// event's name and values under the tag CCAnalyse instead of sending them.
package com.coco;

import android.util.Log;

import java.util.Map;

public class CCAnalyse {
	public static void onEvent(String eventId, Map<String, Object> params, boolean flag) {
		Log.d("CCAnalyse", eventId + " " + params);
	}
}
