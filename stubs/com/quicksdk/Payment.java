/*
 * Stand-in for the channel SDK's payment (billing is not rebuilt here). It keeps the order and
 * answers unpaid, unless a test's own call set it to pay.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
	private static Payment sInstance = null;

	private boolean isPaying = false;
	private int orderCount = 0;
	private OrderInfo orderInfo;

	public static Payment getInstance() {
		if (sInstance == null) {
			sInstance = new Payment();
		}
		return sInstance;
	}

	public void setPaying(boolean isPaying) { this.isPaying = isPaying; }

	public OrderInfo getOrderInfo() { return orderInfo; }

	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		this.orderInfo = orderInfo;
		if (isPaying) {
			QuickSDK.getInstance().getPayNotifier().onSuccess("SDK" + (++orderCount), orderInfo.getCpOrderID(),
					orderInfo.getExtrasParams());
		} else {
			QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), "unpaid", "");
		}
	}
}
