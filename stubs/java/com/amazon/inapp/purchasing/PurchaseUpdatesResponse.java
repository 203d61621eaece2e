// Stand-in for the Amazon IAP SDK v1 PurchaseUpdatesResponse (com.amazon.inapp.purchasing): the answer to a
// purchase updates request. The app never makes that request, so the stand-in never sends one.
// See PurchasingManager.
package com.amazon.inapp.purchasing;

import java.util.Set;

public class PurchaseUpdatesResponse {

	public enum PurchaseUpdatesRequestStatus {
		SUCCESSFUL, FAILED
	}

	private final String userId;
	private final PurchaseUpdatesRequestStatus status;
	private final Set<Receipt> receipts;
	private final Set<String> revokedSkus;

	PurchaseUpdatesResponse(String userId, PurchaseUpdatesRequestStatus status, Set<Receipt> receipts,
			Set<String> revokedSkus) {
		this.userId = userId;
		this.status = status;
		this.receipts = receipts;
		this.revokedSkus = revokedSkus;
	}

	public String getUserId() {
		return userId;
	}

	public PurchaseUpdatesRequestStatus getPurchaseUpdatesRequestStatus() {
		return status;
	}

	public Set<String> getRevokedSkus() {
		return revokedSkus;
	}

	public Set<Receipt> getReceipts() {
		return receipts;
	}
}
