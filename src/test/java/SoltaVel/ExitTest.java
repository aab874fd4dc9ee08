/*
 * Exits from the menu through the end ad. The ad's click and Option-exit commands must leave the
 * MIDlet running; only its exit command ends it.
 */
package SoltaVel;

import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertFalse;

/** Job 16: exit. */
public class ExitTest {

    @Test
    public void exitShowsTheEndAdAndItsExitCommandEndsTheMidlet() throws Exception {
        ApplicationMidlet midlet = Host.startToMenu();
        WrapperAd ad = midlet.wrapperAd;
        // UP wraps, so three presses from item 1 go 1 to 0 (top banner), then to 6 (bottom
        // banner), then to 5, Exit.
        midlet.MC.keyPressed(Constants.UP_KEY);
        midlet.MC.keyPressed(Constants.UP_KEY);
        midlet.MC.keyPressed(Constants.UP_KEY);
        midlet.MC.keyPressed(Constants.OK_KEY);
        Host.waitFor("the end ad", () -> Host.current() == ad);
        // The ad shown is the end ad, not the start-up one.
        assertFalse(ad.isOnStart);
        Host.waitFor("the end ad's Option command", () -> ad.optionExit != null);
        ad.commandAction(ad.click, ad);
        ad.commandAction(ad.optionExit, ad);
        Host.waitFor("the MIDlet still running", () -> MIDletBridge.getCurrentMIDlet() == midlet);
        ad.commandAction(ad.exit, ad);
        Host.waitFor("the MIDlet ended", () -> MIDletBridge.getCurrentMIDlet() != midlet);
    }
}
