// Stand-in for the billing helper's IabResult (com.vellanex.billing): the outcome of a billing request,
// a store response code (0 = success) and its message. See IabHelper.
package com.vellanex.billing;

public class IabResult {

	private final int response;
	private final String message;

	IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess() {
		return response == IabHelper.RESULT_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "IabResult: " + message + " (response " + response + ")";
	}
}
