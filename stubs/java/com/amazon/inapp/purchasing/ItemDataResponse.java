// Stand-in for the Amazon IAP SDK v1 ItemDataResponse (com.amazon.inapp.purchasing): the answer to an item
// data request. The app never makes that request, so the stand-in never sends one. See PurchasingManager.
package com.amazon.inapp.purchasing;

import java.util.Map;

public class ItemDataResponse {

	public enum ItemDataRequestStatus {
		SUCCESSFUL, SUCCESSFUL_WITH_UNAVAILABLE_SKUS, FAILED
	}

	private final ItemDataRequestStatus status;
	private final Map<String, Item> itemData;

	ItemDataResponse(ItemDataRequestStatus status, Map<String, Item> itemData) {
		this.status = status;
		this.itemData = itemData;
	}

	public ItemDataRequestStatus getItemDataRequestStatus() {
		return status;
	}

	public Map<String, Item> getItemData() {
		return itemData;
	}
}
