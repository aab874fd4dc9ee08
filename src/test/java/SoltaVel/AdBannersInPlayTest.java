/*
 * Checks that the ad banners work during play and on the character screen. UP or DOWN selects a
 * banner and OK opens its link, and a tap on a strip opens the link directly; each open also
 * pauses the game.
 */
package SoltaVel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 15: ad banners in play and on the character screen. */
public class AdBannersInPlayTest {

    @Test
    public void upDownReachTheBannersAndOkOrATapOpensTheLink() throws Exception {
        MyGameCanvas gc = Host.startToPlay();
        // From play, a single UP selects the top banner.
        gc.keyPressed(Constants.UP_KEY);
        gc.keyPressed(Constants.OK_KEY);
        Host.waitFor("the top link opened", () -> Host.opened.size() == 1);
        assertEquals(MenuCanvas.addURL, Host.opened.get(0));
        assertTrue(MyGameCanvas.boolPause);

        gc.keyPressed(Constants.DOWN_KEY);
        // Pause is cleared here, so the next assertTrue proves that the tap paused the game again.
        MyGameCanvas.boolPause = false;
        // The tap sits 20 px above the canvas bottom, inside the bottom banner strip.
        gc.pointerPressed(Constants.CANVAS_WIDTH / 2, Constants.CANVAS_HEIGHT - 20);
        Host.waitFor("the bottom link opened", () -> Host.opened.size() == 2);
        assertEquals(MenuCanvas.addURL1, Host.opened.get(1));
        assertTrue(MyGameCanvas.boolPause);

        // Back ends the round on the character screen, where DOWN and OK, then a tap near the top,
        // open two more links, four in all.
        gc.keyPressed(Constants.RIGHT_SOFT_KEY);
        gc.keyPressed(Constants.DOWN_KEY);
        gc.keyPressed(Constants.OK_KEY);
        gc.pointerPressed(Constants.CANVAS_WIDTH / 2, 10);
        Host.waitFor("the links opened from the character screen", () -> Host.opened.size() == 4);
        assertEquals(MyGameCanvas.CharacterScreen, MyGameCanvas.CurrentScreen);
    }
}
