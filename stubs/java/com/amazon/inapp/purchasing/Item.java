// Stand-in for the Amazon IAP SDK v1 Item (com.amazon.inapp.purchasing): a catalogue item; only its kind
// (ItemType) is used, by Receipt. See PurchasingManager.
package com.amazon.inapp.purchasing;

public class Item {

	public enum ItemType {
		CONSUMABLE, ENTITLED, SUBSCRIPTION
	}

	private Item() {
	}
}
