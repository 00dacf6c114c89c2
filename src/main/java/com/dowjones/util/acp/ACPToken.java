/*
 * Holds the seven string fields of a token request. Every field starts as null, and each getter
 * returns exactly what its setter last stored, with no checks or conversion.
 */
package com.dowjones.util.acp;

/**
 * The token request that ACPTokenService.getACPToken carries over SOAP as a bean: each property
 * goes by its getter and comes back through its setter.
 */
public class ACPToken {
	/**
	 * Axis names the bean's properties after the get/set pairs, not these underscored fields.
	 * Renaming an accessor therefore changes the element name on the wire, which the server's bean
	 * mapping must still match.
	 */
	private String _consumerID;
	private String _actionType;
	private String _customerID;
	private String _transactionID;
	private String _errorRetry;
	private String _verify;
	private String _returnURL;

	public String getConsumerID() {
		return _consumerID;
	}

	public void setConsumerID(String consumerID) {
		_consumerID = consumerID;
	}

	public String getActionType() {
		return _actionType;
	}

	public void setActionType(String actionType) {
		_actionType = actionType;
	}

	public String getCustomerID() {
		return _customerID;
	}

	public void setCustomerID(String customerID) {
		_customerID = customerID;
	}

	public String getTransactionID() {
		return _transactionID;
	}

	public void setTransactionID(String transactionID) {
		_transactionID = transactionID;
	}

	public String getErrorRetry() {
		return _errorRetry;
	}

	public void setErrorRetry(String errorRetry) {
		_errorRetry = errorRetry;
	}

	public String getVerify() {
		return _verify;
	}

	public void setVerify(String verify) {
		_verify = verify;
	}

	public String getReturnURL() {
		return _returnURL;
	}

	public void setReturnURL(String returnURL) {
		_returnURL = returnURL;
	}
}
