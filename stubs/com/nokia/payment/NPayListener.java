// Stand-in for Nokia In-App Payment (a billing service, not rebuilt here): its listener.
package com.nokia.payment;

public interface NPayListener {

    void productDataReceived(ProductData[] dataItems);

    void purchaseCompleted(PurchaseData purchaseData);
}
