package com.evletix.mzsdk;

/** A successful payment, as the game receives it. */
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
