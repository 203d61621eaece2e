// Stand-in for the Amazon IAP SDK v1 PurchaseResponse (com.amazon.inapp.purchasing): the answer to a purchase
// request, with its status. Here never SUCCESSFUL. See PurchasingManager.
package com.amazon.inapp.purchasing;

public class PurchaseResponse {

	public enum PurchaseRequestStatus {
		SUCCESSFUL, FAILED, INVALID_SKU, ALREADY_ENTITLED
	}

	private final PurchaseRequestStatus status;

	PurchaseResponse(PurchaseRequestStatus status) {
		this.status = status;
	}

	public PurchaseRequestStatus getPurchaseRequestStatus() {
		return status;
	}
}
