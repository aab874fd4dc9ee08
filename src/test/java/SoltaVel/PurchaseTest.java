/*
 * Buys the second helicopter on the character screen. NPayManager.purchaseProduct answers at once
 * with status STATUS_NOT_PAID, which leaves it locked. A status 0 answer raises NoOfCharacter to 2
 * and stores it under "NoOfCharacter". The unlock comes back through setPurchase after the field
 * is reset.
 */
package SoltaVel;

import com.nokia.payment.NPayListener;
import com.nokia.payment.ProductData;
import com.nokia.payment.PurchaseData;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 8: buying a helicopter. */
public class PurchaseTest {

    /**
     * Written from the listener and read in the waitFor condition; volatile so a write from
     * another thread is seen.
     */
    volatile PurchaseData answer;

    @Test
    public void okOnALockedHelicopterBuysItUnpaidItStaysLockedPaidItUnlocksForGood() throws Exception {
        ApplicationMidlet midlet = Host.startToMenu();
        // Wraps the app's own handler so the test also sees the answer; the app still handles it
        // first.
        midlet.inApp.paymentManager.setNPayListener(new NPayListener() {
            public void productDataReceived(ProductData[] dataItems) {
            }

            public void purchaseCompleted(PurchaseData purchaseData) {
                midlet.inApp.purchaseCompleted(purchaseData);
                answer = purchaseData;
            }
        });
        midlet.MC.keyPressed(Constants.OK_KEY);
        MyGameCanvas gc = midlet.GC;
        CharacterSelection choice = gc.characterSelectionObject;
        // RIGHT moves the choice to the locked helicopter, product 1243673, and OK asks to buy it.
        gc.keyReleased(Constants.RIGHT_KEY);
        gc.keyPressed(Constants.OK_KEY);
        Host.waitFor("the billing answer", () -> answer != null);
        assertEquals("1243673", answer.getProductId());
        assertEquals(1, choice.NoOfCharacter);
        assertEquals(MyGameCanvas.CharacterScreen, MyGameCanvas.CurrentScreen);

        midlet.inApp.purchaseCompleted(new PurchaseData("1243673", 0));
        assertEquals(2, choice.NoOfCharacter);
        assertEquals("2", rms_counter.Get("NoOfCharacter"));

        choice.NoOfCharacter = 1;
        choice.setPurchase();
        assertEquals("unlocked after a restart", 2, choice.NoOfCharacter);
        gc.keyPressed(Constants.OK_KEY);
        assertEquals(MyGameCanvas.GScreen, MyGameCanvas.CurrentScreen);
        assertEquals(2, CharacterSelection.MenuStage);
    }
}
