/*
 * Checks that sizeChanged to 320x240 clears screen_size and paints only the message, and that keys
 * then do nothing: RIGHT_SOFT_KEY keeps GScreen and FIVE_KEY fires no bullet. Back at 240x320 the
 * flag returns and RIGHT_SOFT_KEY reaches the character screen.
 */
package SoltaVel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 17: an unsupported screen size. */
public class ScreenSizeTest {

    @Test
    public void anyOtherSizeShowsOnlyTheMessageAndIgnoresKeysUntilTheSizeIsRight() throws Exception {
        MyGameCanvas gc = Host.startToPlay();
        Host.serially(() -> gc.sizeChanged(320, 240));
        assertFalse(MyGameCanvas.screen_size);
        assertEquals(0x191919, Host.pixel(Host.frame(gc::paint), 2, 200));
        gc.keyPressed(Constants.RIGHT_SOFT_KEY);
        gc.keyReleased(Constants.FIVE_KEY);
        assertEquals(MyGameCanvas.GScreen, MyGameCanvas.CurrentScreen);
        assertFalse(gc.heli_object.bullet_Move);

        Host.serially(() -> gc.sizeChanged(240, 320));
        assertTrue(MyGameCanvas.screen_size);
        gc.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertEquals(MyGameCanvas.CharacterScreen, MyGameCanvas.CurrentScreen);
    }
}
