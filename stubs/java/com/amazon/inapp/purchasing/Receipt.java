// Stand-in for the Amazon IAP SDK v1 Receipt (com.amazon.inapp.purchasing): one purchase in a purchase
// updates answer, of which only its kind is read. See PurchaseUpdatesResponse.
package com.amazon.inapp.purchasing;

public class Receipt {

	private final Item.ItemType itemType;

	Receipt(Item.ItemType itemType) {
		this.itemType = itemType;
	}

	public Item.ItemType getItemType() {
		return itemType;
	}
}
