/*
 * Wraps the payment API for two products. initPaymentAPI creates the purchase store and the
 * payment manager, registers this object as its listener, requests data for both product ids and
 * restores past purchases. A purchase reported before that restore finishes is held in
 * pendingPurchase and handled once the restore callback runs. A handled purchase maps its product
 * id to 1 or 2, unlocks the matching character and shows the character screen.
 */
package SoltaVel;

import com.nokia.payment.NPayException;
import com.nokia.payment.NPayListener;
import com.nokia.payment.NPayManager;
import com.nokia.payment.ProductData;
import com.nokia.payment.PurchaseData;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.StringItem;

public class InAppPurchase extends Canvas implements ItemCommandListener, NPayListener, CommandListener {

    /**
     * Sizes the id, label and command arrays; productIds is indexed in step with payCmd.
     */
    private static final int numProducts = 2;
    private StringItem[] stringItem = new StringItem[numProducts];
    static final String[] productIds = new String[numProducts];
    private Command[] payCmd = new Command[numProducts];
    private PurchaseStore purchaseStore = null;
    NPayManager paymentManager;
    /**
     * Pending purchase.
     */
    private PurchaseData pendingPurchase = null;
    /**
     * Store initialization completed
     */
    private boolean initCompleted = false;
    private Alert alert;
    private Display display;
    private ApplicationMidlet midlet;

    public InAppPurchase(ApplicationMidlet midlet) {
        setCommandListener(this);
        this.midlet = midlet;
    }

    /**
     * Reads paymentManager, so initPaymentAPI has to run first.
     */
    public void initTest() {
        if (!paymentManager.isNPayAvailable()) {
            askForMidletInstallation();
            return;
        }
    }

    public void initPaymentAPI() throws NPayException {


        /*
         * Create store class for product data
         */
        purchaseStore = new PurchaseStore("NIAPExampleMIDlet");

        /*
         * Nokia payment manager and listener interface
         */
        paymentManager = new NPayManager(midlet);
        // The listener is set before the availability check, so callbacks reach this object even
        // on the early return below.
        paymentManager.setNPayListener(this);

        // Without payment support it shows the install prompt and returns before querying products
        // or restoring purchases.
        if (!paymentManager.isNPayAvailable()) {
            askForMidletInstallation();
            return;
        }

        /*
         * Get product data
         */
        setProductIds();
        try {
            // Product data arrives later through productDataReceived.
            paymentManager.getProductData(productIds);

            /*
             * restore purchases from deviceDB
             */
            purchaseStore.restorePurchasesFromRecordStore(
                    new Runnable() {

                        public void run() {
                            initCompleted = true;
                            if (pendingPurchase != null) {
                                handlePurchase(pendingPurchase);
                            }
                        }
                    });
        } catch (NPayException e) {
            e.printStackTrace();
        }
    }

    private void askForMidletInstallation() {
        alert = new Alert("Missing component", "You need to install Nokia In App Payment support to use this application!", null, AlertType.CONFIRMATION);
        final Command cmdInstallEnabler = new Command("Install", Command.OK, 1);
        final Command cmdExit = new Command("Exit", Command.CANCEL, 2);
        alert.addCommand(cmdInstallEnabler);
        alert.addCommand(cmdExit);
        // With no timeout the alert stays up until the user picks Install or Exit.
        alert.setTimeout(Alert.FOREVER);
        alert.setCommandListener(new CommandListener() {

            public void commandAction(Command c, Displayable d) {
                if (c == cmdInstallEnabler) {
                    try {
                        paymentManager.launchNPaySetup();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (ConnectionNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                if (c == cmdExit) {
                    midlet.notifyDestroyed();
                }
            }
        });
        display = Display.getDisplay(midlet);
        display.setCurrent(alert);
    }

    private void setProductIds() {
        /*
         * Fallback to product ids in case they are not already set.
         */
        if (productIds[0] == null || productIds[1] == null) {
            productIds[0] = "1243673";
            productIds[1] = "1243674";
        }
    }

    /*
     * Product data queried by ids in setProductIds()
     */
    public void productDataReceived(ProductData[] dataItems) {

        /*
         * Register or update an entry for each received product
         */
        for (int i = 0; i < dataItems.length; i++) {
            ProductData productData = dataItems[i];
           

            // Fetch from runtime store, may already be there from DB restore
            PurchaseStore.ProductEntry pe = purchaseStore.getProductEntry(productData.getProductId());
            // Reuses an entry the restore may already have created, or else registers a new one;
            // either way its label becomes "Buy: ".
            if (pe == null) {
                pe = PurchaseStore.ProductEntry.fromProductData(productData);
                purchaseStore.declProduct(pe);
            } else {
                pe.data = productData;
            }
            pe.productName = "Buy: ";
        }


    }

    /*
     * Purchase handling
     */
    public void purchaseCompleted(PurchaseData purchaseData) {
        if (!initCompleted) {
            pendingPurchase = purchaseData;
        } else {
            handlePurchase(purchaseData);
        }
    }

    private void handlePurchase(PurchaseData purchaseData) {

        // status 0: new purchase, status 2: restored purchase
        if (purchaseData.getStatus() == 0
                || purchaseData.getStatus() == 2) {

            String productId = purchaseData.getProductId();

            int creditsint = purchaseStore.getCredits(productId);

            // Writes back the credit count that was just read for the product.
            purchaseStore.setCredits(productId, creditsint, null);

          
            int productID = 0;
            productID = getproductNo(productId);
            // An id matching neither product gives 0, which PurchaseSuccess ignores.
            PurchaseSuccess(productID);

        }
    }

    public static int getproductNo(String ProductId) {
        if ("1243673".equals(ProductId)) {
            return 1;
        } else if ("1243674".equals(ProductId)) {
            return 2;
        } else {
            return 0;
        }
    }

    public void PurchaseSuccess(int productId) {
        switch (productId) {
            case 1:
                midlet.GC.characterSelectionObject.SetValueAfterIAPForSecondChar();
                midlet.StartCharacterScreen();
                break;
            case 2:
                midlet.GC.characterSelectionObject.SetValueAfterIAPForThirdChar();
                midlet.StartCharacterScreen();
                break;
        }
    }

    /*
     * UI callbacks
     */
    public void commandAction(Command aCommand, Item aItem) {
        // Picks the product id at the same index as the command that fired.
        for (int i = 0; i < payCmd.length; i++) {
            if (aCommand == payCmd[i]) {
                String productId = productIds[i];
                makePurchase(productId);
            }
        }
    }

    public void purchaseStart(String sku) {
        /*
         * Start payment procedure in a separate thread; the outcome is
         * reported through the callbacks.
         */
        makePurchase(sku);

    }

    public void commandAction(Command aCommand, Displayable aDisplayable) {
        // Any command on this canvas returns to the character screen.
        midlet.StartCharacterScreen();
    }

    private void makePurchase(final String productId) {

        // The purchase call runs on its own thread so the caller is not blocked; the outcome comes
        // back through purchaseCompleted.
        new Thread() {

            public void run() {
                try {
                    paymentManager.purchaseProduct(productId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    protected void paint(Graphics grphcs) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
