/*
 * Opens the Disclaimer screen from the menu and checks its text after one painted frame, which
 * must wrap to more than one line. It then opens the ad link by OK and by a tap on the bottom
 * strip, and returns through the back button.
 */
package SoltaVel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 6: the disclaimer screen. */
public class DisclaimerTest {

    @Test
    public void disclaimerIsWrappedOpensTheAdAndReturns() throws Exception {
        MenuCanvas menu = Host.startToMenu().MC;
        // Three DOWN presses move from item 1 to item 4, Disclaimer.
        menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.OK_KEY);
        assertEquals(MenuCanvas.DScreen, MenuCanvas.Currentscreen);
        // The wrapped lines in Disclaimerarray are checked only after a frame has been painted.
        Host.frame(menu::paint);
        assertTrue(menu.disclamerScreen.Disclaimerarray.length > 1);
        assertTrue(menu.disclamerScreen.Disclaimerarray[0].startsWith("The results are"));

        menu.keyPressed(Constants.OK_KEY);
        // This tap, 30 px above the bottom, falls in the bottom banner strip, so the second link
        // opened must be addURL1.
        menu.pointerReleased(120, Constants.CANVAS_HEIGHT - 30);
        Host.waitFor("the ad link opened twice", () -> Host.opened.size() == 2);
        assertEquals(MenuCanvas.addURL1, Host.opened.get(1));

        // The bottom-right corner holds the back button, which returns to the menu screen.
        menu.pointerReleased(Constants.CANVAS_WIDTH - 2, Constants.CANVAS_HEIGHT - 2);
        assertEquals(MenuCanvas.MScreen, MenuCanvas.Currentscreen);
    }
}
