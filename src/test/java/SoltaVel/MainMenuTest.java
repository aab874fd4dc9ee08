/*
 * Checks main-menu navigation on the MenuCanvas: the selection wraps between 0 and 6, a banner
 * from the ad library is painted and opens its link on OK, and OK or a tap on an item changes
 * Currentscreen.
 */
package SoltaVel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 3: the main menu. */
public class MainMenuTest {

    @Test
    public void upDownWrapOverBannersAndItemsAndOkOrTapRunsThem() throws Exception {
        MenuCanvas menu = Host.startToMenu().MC;
        assertEquals(1, menu.selectedMenu);
        menu.keyPressed(Constants.UP_KEY);
        assertEquals(0, menu.selectedMenu);
        menu.keyPressed(Constants.UP_KEY);
        // UP from 0 wraps to 6, the last entry, and DOWN from 6 wraps back to 0, the banner row.
        assertEquals(6, menu.selectedMenu);
        menu.keyPressed(Constants.DOWN_KEY);
        assertEquals(0, menu.selectedMenu);

        Host.waitFor("a banner from the ad library", () -> MenuCanvas.addImg != null && MenuCanvas.addImg != menu.tempImg);
        assertEquals(0xffffff, Host.pixel(Host.frame(menu::paint), 10, 10));
        menu.keyPressed(Constants.OK_KEY);
        Host.waitFor("the banner's link opened", () -> Host.opened.contains("http://ads.example/" + ApplicationMidlet.App_ID));

        menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.OK_KEY);
        assertEquals(MenuCanvas.HScreen, MenuCanvas.Currentscreen);
        menu.keyPressed(Constants.RIGHT_SOFT_KEY);
        // ItemsTop + 3 * ItemH + 2 lies 2 pixels into the item row with index 3, which the test
        // expects to open DScreen.
        menu.pointerReleased(120, menu.ItemsTop + 3 * menu.ItemH + 2);
        assertEquals(MenuCanvas.DScreen, MenuCanvas.Currentscreen);
        assertTrue(Host.current() == menu);
    }
}
