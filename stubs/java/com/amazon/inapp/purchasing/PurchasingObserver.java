// Stand-in for the Amazon IAP SDK v1 PurchasingObserver (com.amazon.inapp.purchasing): what the SDK answers
// to. See PurchasingManager.
package com.amazon.inapp.purchasing;

public interface PurchasingObserver {
	void onSdkAvailable(boolean isSandboxMode);

	void onGetUserIdResponse(GetUserIdResponse getUserIdResponse);

	void onItemDataResponse(ItemDataResponse itemDataResponse);

	void onPurchaseResponse(PurchaseResponse purchaseResponse);

	void onPurchaseUpdatesResponse(PurchaseUpdatesResponse purchaseUpdatesResponse);
}
