/*
 * Mutable record of product fields reported through Listener.onPaySuccess; each setter assigns one
 * public field.
 */
package com.evletix.mzsdk;

public class PayResult {
	public String productID;
	public String productName;
	public String extension;

	public void setProductID(String productID) {
		this.productID = productID;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}
}
