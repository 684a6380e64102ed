// Stand-in for the ad manager: there are no other apps to show, and a Toast says so.
package com.ad.manager.updated;

import android.content.Context;
import android.widget.Toast;

public class AddManagerOffline {
	private final Context mContext;

	private AddManagerOffline(Context pContext) {
		mContext = pContext;
	}

	public static AddManagerOffline getInstance(Context pContext) {
		return new AddManagerOffline(pContext);
	}

	public void showMoreApps() {
		Toast.makeText(mContext, "More apps are not available.", Toast.LENGTH_SHORT).show();
	}
}
