// Stand-in for the Amazon IAP SDK v1 GetUserIdResponse (com.amazon.inapp.purchasing): the answer to a user
// id request. The app reads nothing from it. See PurchasingManager.
package com.amazon.inapp.purchasing;

public class GetUserIdResponse {

	GetUserIdResponse() {
	}
}
