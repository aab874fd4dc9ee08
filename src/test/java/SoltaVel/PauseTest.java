/*
 * Checks pausing on the game canvas: UP sets boolPause and paints gray, DOWN resumes with a
 * countdown that runs out on its own, OK or a tap clears a pause, and showing another screen
 * pauses until startApp returns to the game.
 */
package SoltaVel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 10: pause and countdown. */
public class PauseTest {

    @Test
    public void leavingTheGameItemPausesComingBackCountsDownAndHidingPauses() throws Exception {
        MyGameCanvas gc = Host.startToPlay();
        ApplicationMidlet midlet = ApplicationMidlet.instance;
        gc.keyPressed(Constants.UP_KEY);
        assertTrue(MyGameCanvas.boolPause);
        assertEquals(0x808080, Host.pixel(Host.frame(gc::paint), 120, 160));
        gc.keyPressed(Constants.DOWN_KEY);
        assertFalse(MyGameCanvas.boolPause);
        assertEquals(1, MyGameCanvas.Counter_On);
        Host.waitFor("the end of the countdown", () -> MyGameCanvas.Counter_On == 0);

        // Set directly so that OK is tested on a pause not made by the UP key.
        MyGameCanvas.boolPause = true;
        gc.keyPressed(Constants.OK_KEY);
        assertFalse(MyGameCanvas.boolPause);

        gc.keyPressed(Constants.DOWN_KEY);
        gc.pointerReleased(120, 200);
        assertFalse(MyGameCanvas.boolPause);
        assertEquals(1, MyGameCanvas.Counter_On);

        // Showing the menu hides the game canvas; the test expects that to set boolPause, and
        // startApp to make the game current again.
        javax.microedition.lcdui.Display.getDisplay(midlet).setCurrent(midlet.MC);
        Host.waitFor("the game paused when hidden", () -> MyGameCanvas.boolPause);
        midlet.startApp();
        Host.waitFor("the game back on resume", () -> Host.current() == gc);
    }
}
