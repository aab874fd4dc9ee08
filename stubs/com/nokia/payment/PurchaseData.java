// Stand-in for Nokia In-App Payment (a billing service, not rebuilt here): a purchase's outcome.
package com.nokia.payment;

public class PurchaseData {

    private final String productId;
    private final int status;

    public PurchaseData(String productId, int status) {
        this.productId = productId;
        this.status = status;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * 0 a new purchase, 2 a restored one; any other value is a purchase that did not go through.
     */
    public int getStatus() {
        return status;
    }
}
