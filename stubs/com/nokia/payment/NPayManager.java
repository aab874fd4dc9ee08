// Stand-in for Nokia In-App Payment (a billing service, not rebuilt here). It knows every product
// asked for and never takes payment: each purchase comes back unpaid.
package com.nokia.payment;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.midlet.MIDlet;

public class NPayManager {

    /**
     * The status of a purchase that did not go through: neither 0 (new) nor 2 (restored).
     */
    public static final int STATUS_NOT_PAID = 1;
    private NPayListener listener;

    public NPayManager(MIDlet midlet) {
    }

    public void setNPayListener(NPayListener listener) {
        this.listener = listener;
    }

    public boolean isNPayAvailable() {
        return true;
    }

    public void getProductData(String[] productIds) throws NPayException {
        ProductData[] data = new ProductData[productIds.length];
        for (int i = 0; i < productIds.length; i++) {
            data[i] = new ProductData(productIds[i]);
        }
        listener.productDataReceived(data);
    }

    public void purchaseProduct(String productId) throws NPayException {
        listener.purchaseCompleted(new PurchaseData(productId, STATUS_NOT_PAID));
    }

    public void launchNPaySetup() throws ConnectionNotFoundException {
        throw new ConnectionNotFoundException("No payment setup to install from");
    }
}
