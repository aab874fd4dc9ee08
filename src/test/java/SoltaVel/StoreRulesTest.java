/*
 * Checks the storage rules that other tests lean on: rms_counter's key lookup in the "counter"
 * store, ResultPage keeping the score as best when the store fails, PurchaseStore credits coming
 * back in a new instance, and which purchase statuses and product ids unlock a helicopter.
 */
package SoltaVel;

import com.nokia.payment.ProductData;
import com.nokia.payment.PurchaseData;

import java.lang.reflect.Proxy;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.RecordStoreManager;
import org.microemu.app.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** The record-store and purchase rules that jobs 8, 12 and 13 rest on. */
public class StoreRulesTest {

    static ApplicationMidlet midlet;

    @BeforeClass
    public static void phone() throws Exception {
        midlet = Host.start();
    }

    @Test
    public void rmsCounterGetsSetsAndAddsByKey() throws Exception {
        // A missing key gives an empty string; the failing store below gives null instead.
        assertEquals("", rms_counter.Get("Missing"));
        rms_counter.Set("Level", "1");
        // Record count after the first Set; setting the same key again must not add a record.
        int records = RecordStore.openRecordStore("counter", false).getNumRecords();
        rms_counter.Set("Level", "2");
        assertEquals("2", rms_counter.Get("Level"));
        assertEquals("set rewrites the record", records, RecordStore.openRecordStore("counter", false).getNumRecords());
        // "Levels" starts with "Level", so a prefix match would return 7 here.
        rms_counter.Set("Levels", "7");
        assertEquals("the key is matched whole", "2", rms_counter.Get("Level"));
        // Add appends a second record under the same key; Get then returns the later one, 4.
        rms_counter.Add("Lives", "3");
        rms_counter.Add("Lives", "4");
        assertEquals("the last record wins", "4", rms_counter.Get("Lives"));
    }

    @Test
    public void aFailingRecordStoreLeavesTheScoreAsTheBest() {
        Common emulator = (Common) MIDletBridge.getMicroEmulator();
        RecordStoreManager working = emulator.getRecordStoreManager();
        // Every RecordStoreManager call throws RecordStoreException; the finally block restores
        // the working manager for later tests.
        emulator.setRecordStoreManager((RecordStoreManager) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {RecordStoreManager.class}, (proxy, method, args) -> {
                throw new RecordStoreException("the store failed");
            }));
        try {
            assertNull(rms_counter.Get("HighScore"));
            ResultPage page = new ResultPage();
            ResultPage.score = 40;
            // With no stored best to compare against, the current score of 40 becomes MAXscore.
            page.setScore();
            assertEquals(40, ResultPage.MAXscore);
        } finally {
            emulator.setRecordStoreManager(working);
        }
    }

    @Test
    public void purchaseStoreKeepsCreditsAcrossARestart() {
        PurchaseStore store = new PurchaseStore("StoreRulesTest");
        store.restorePurchasesFromRecordStore(() -> { });
        assertNull(store.getProductEntry("a"));
        ProductData data = new ProductData("a");
        store.declProduct(PurchaseStore.ProductEntry.fromProductData(data));
        // "b" is never declared, yet its credits come back after the restart just as those of "a"
        // do.
        store.setCredits("a", 3, null);
        store.setCredits("b", 5, null);

        PurchaseStore restarted = new PurchaseStore("StoreRulesTest");
        restarted.declProduct(PurchaseStore.ProductEntry.fromProductData(data));
        boolean[] done = new boolean[1];
        restarted.restorePurchasesFromRecordStore(() -> done[0] = true);
        assertEquals(true, done[0]);
        assertEquals(3, restarted.getCredits("a"));
        // The restored entry for "a" holds the ProductData object declared on the new instance.
        assertSame(data, restarted.getProductEntry("a").data);
        assertEquals(5, restarted.getCredits("b"));
        assertEquals(0, restarted.getCredits("c"));
    }

    @Test
    public void onlyNewOrRestoredPurchasesOfKnownProductsUnlock() {
        CharacterSelection choice = midlet.GC.characterSelectionObject;
        // Status 1 is neither new (0) nor restored (2), so NoOfCharacter1 stays 1.
        midlet.inApp.purchaseCompleted(new PurchaseData("1243674", 1));
        assertEquals(1, choice.NoOfCharacter1);
        // Unknown id 999 unlocks neither helicopter, even with status 0.
        midlet.inApp.purchaseCompleted(new PurchaseData("999", 0));
        assertEquals(1, choice.NoOfCharacter);
        assertEquals(1, choice.NoOfCharacter1);
        // Restored status 2 raises NoOfCharacter1 to 3 and stores it.
        midlet.inApp.purchaseCompleted(new PurchaseData("1243674", 2));
        assertEquals(3, choice.NoOfCharacter1);
        assertEquals("3", rms_counter.Get("NoOfCharacter1"));
    }
}
