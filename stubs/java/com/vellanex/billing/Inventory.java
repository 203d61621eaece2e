// Stand-in for the billing helper's Inventory (com.vellanex.billing): the purchases the user owns, by sku.
// Here it holds only purchases a test recorded. See IabHelper.
package com.vellanex.billing;

import java.util.HashMap;
import java.util.Map;

public class Inventory {

	private final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	Inventory() {
	}

	void addPurchase(Purchase purchase) {
		purchases.put(purchase.getSku(), purchase);
	}

	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}
}
