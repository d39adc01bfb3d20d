package com.evletix.mzsdk;

/** A payment request, filled in by the game; the price is in hundredths of a yuan. */
public class PayParams {
	public String roleId;
	public int price;
	public String serverId;
	public String productId;
	public String productName;
	public String productDesc;
	public String orderID;
	public String extension;

	public String getRoleId() {
		return roleId;
	}

	public int getPrice() {
		return price;
	}

	public String getServerId() {
		return serverId;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public String getOrderID() {
		return orderID;
	}

	public String getExtension() {
		return extension;
	}
}
