// Stand-in for Nokia In-App Payment (a billing service, not rebuilt here): a product's data.
package com.nokia.payment;

public class ProductData {

    private final String productId;

    public ProductData(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
