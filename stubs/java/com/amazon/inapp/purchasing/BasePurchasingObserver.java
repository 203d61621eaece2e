// Stand-in for the Amazon IAP SDK v1 BasePurchasingObserver (com.amazon.inapp.purchasing): an observer that
// keeps the app's context and ignores every answer it does not override. See PurchasingManager.
package com.amazon.inapp.purchasing;

import android.content.Context;

public abstract class BasePurchasingObserver implements PurchasingObserver {

	final Context context;

	public BasePurchasingObserver(Context context) {
		this.context = context.getApplicationContext();
	}

	public void onSdkAvailable(boolean isSandboxMode) {
	}

	public void onGetUserIdResponse(GetUserIdResponse getUserIdResponse) {
	}

	public void onItemDataResponse(ItemDataResponse itemDataResponse) {
	}

	public void onPurchaseResponse(PurchaseResponse purchaseResponse) {
	}

	public void onPurchaseUpdatesResponse(PurchaseUpdatesResponse purchaseUpdatesResponse) {
	}
}
