/*
 * Opens the Help screen from the menu and checks, after a painted frame, that its text splits into
 * a heading and numbered steps. It then opens the ad link by OK and by a tap on the top strip. The
 * screen is left both by the right soft key and by the back button.
 */
package SoltaVel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 4: the help screen. */
public class HelpTest {

    @Test
    public void helpWrapsAtMarksOpensTheAdAndReturns() throws Exception {
        MenuCanvas menu = Host.startToMenu().MC;
        // One DOWN moves from item 1 to item 2, Help.
        menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.OK_KEY);
        assertEquals(MenuCanvas.HScreen, MenuCanvas.Currentscreen);
        // Helparray is read only after a frame has been painted.
        Host.frame(menu::paint);
        assertEquals("How to use application:", menu.helpScreen.Helparray[0]);
        assertTrue(menu.helpScreen.Helparray[1].startsWith("1.Select"));
        assertTrue(menu.helpScreen.Helparray[2].startsWith("2.Change"));

        menu.keyPressed(Constants.OK_KEY);
        // A tap at y = 10 lies in the top banner strip, and the first link opened must be addURL.
        menu.pointerReleased(120, 10);
        Host.waitFor("the ad link opened twice", () -> Host.opened.size() == 2);
        assertEquals(MenuCanvas.addURL, Host.opened.get(0));
        menu.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertEquals(MenuCanvas.MScreen, MenuCanvas.Currentscreen);

        // Selection still rests on Help, so OK reopens the help screen. The bottom-right back
        // button then returns to the menu.
        menu.keyPressed(Constants.OK_KEY);
        menu.pointerReleased(Constants.CANVAS_WIDTH - 2, Constants.CANVAS_HEIGHT - 2);
        assertEquals(MenuCanvas.MScreen, MenuCanvas.Currentscreen);
    }
}
