/*
 * Drives the About screen by keys: it opens the screen from the main menu, cycles its selection
 * through the privacy link and both ad banners, and leaves with the right soft key. Host.opened
 * records each link, in the order the game hands them to the platform.
 */
package SoltaVel;

import java.util.Arrays;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 5: the about screen. */
public class AboutTest {

    @Test
    public void upDownChooseTopAdPrivacyLinkBottomAdAndOkOpensIt() throws Exception {
        MenuCanvas menu = Host.startToMenu().MC;
        // Selection starts on item 1 (Start Game), so two DOWN presses land on item 3, About.
        menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.DOWN_KEY);
        menu.keyPressed(Constants.OK_KEY);
        assertEquals(MenuCanvas.AScreen, MenuCanvas.Currentscreen);

        menu.keyPressed(Constants.OK_KEY);
        // Host.opened fills from the emulator's message listener, so each count is polled with
        // waitFor rather than read at once.
        Host.waitFor("the privacy link opened", () -> Host.opened.size() == 1);
        menu.keyPressed(Constants.UP_KEY);
        menu.keyPressed(Constants.OK_KEY);
        Host.waitFor("the top ad opened", () -> Host.opened.size() == 2);
        menu.keyPressed(Constants.UP_KEY);
        menu.keyPressed(Constants.OK_KEY);
        Host.waitFor("the bottom ad opened", () -> Host.opened.size() == 3);
        // This order shows that UP moves from the privacy link to the top banner (addURL) and then
        // to the bottom one (addURL1).
        assertEquals(Arrays.asList(Constants.HyperLink, MenuCanvas.addURL, MenuCanvas.addURL1), Host.opened);

        menu.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertEquals(MenuCanvas.MScreen, MenuCanvas.Currentscreen);
    }
}
