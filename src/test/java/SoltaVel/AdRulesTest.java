/*
 * Covers two ad rules on one shared MIDlet. A failed start-up ad must still lead on to loading.
 * The full-screen ad keeps one shown ad in addImg and one buffered ad in addImg1.
 */
package SoltaVel;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** The ad rules that jobs 1 and 12 rest on. */
public class AdRulesTest {

    /**
     * A single started MIDlet serves both tests, so each test sets up the static ad slots it
     * depends on.
     */
    static ApplicationMidlet midlet;

    @BeforeClass
    public static void phone() throws Exception {
        midlet = Host.start();
    }

    @Test
    public void withNoAdTheStartGoesOnByItself() throws Exception {
        // A receive error on the start-up ad must let the loading screen appear with no user
        // input.
        midlet.wrapperAd.adsReceivedError(1);
        Host.waitFor("the loading screen", () -> Host.current() == midlet.lc);
    }

    @Test
    public void theFullScreenAdShowsOneAdAndBuffersOneMore() {
        FullScreenAd fsa = midlet.GC.fsa;
        // Both static slots are emptied so that the trace below starts from no shown ad and no
        // buffer.
        FullScreenAd.addImg = FullScreenAd.addImg1 = null;
        Image first = Image.createImage(2, 2), second = Image.createImage(2, 2), third = Image.createImage(2, 2);
        fsa.adsReceived(ad(first, "first"));
        assertSame(first, FullScreenAd.addImg);
        assertNull(FullScreenAd.addImg1);
        fsa.adsReceived(ad(second, "second"));
        assertSame(first, FullScreenAd.addImg);
        assertSame(second, FullScreenAd.addImg1);
        // Cancelling clears the shown ad and leaves the buffered second ad in place.
        fsa.CancelAd();
        assertNull(FullScreenAd.addImg);
        // With the shown slot empty, the third arrival promotes second into addImg with its link.
        // The third ad itself is not kept.
        fsa.adsReceived(ad(third, "third"));
        assertSame("the buffered ad moves up", second, FullScreenAd.addImg);
        assertEquals("second", fsa.addURL);
        assertNull("the new ad is dropped while the buffer is full", FullScreenAd.addImg1);
    }

    /**
     * Builds an ad in the shape adsReceived is fed here: element 0 is the image and element 1 is
     * the link.
     */
    static Vector ad(Image image, String link) {
        Vector ad = new Vector();
        ad.addElement(image);
        ad.addElement(link);
        return ad;
    }
}
