/*
 * Checks back from play by both the right soft key and a tap on the bottom-right back button. The
 * first back ends the round and resets the score; the second returns to the main menu.
 */
package SoltaVel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 14: back. */
public class BackTest {

    @Test
    public void backEndsTheRoundToTheCharacterScreenAndThenToTheMenu() throws Exception {
        MyGameCanvas gc = Host.startToPlay();
        ApplicationMidlet midlet = ApplicationMidlet.instance;
        // A nonzero score makes the reset on the first back visible.
        ResultPage.score = 100;
        gc.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertEquals(MyGameCanvas.CharacterScreen, MyGameCanvas.CurrentScreen);
        assertEquals(0, ResultPage.score);
        gc.keyPressed(Constants.RIGHT_SOFT_KEY);
        // The switch of Display is polled, not read at once.
        Host.waitFor("the menu", () -> Host.current() == midlet.MC);

        // Menu selection is still Start Game, so OK returns to the character screen, and OK there
        // starts play again.
        midlet.MC.keyPressed(Constants.OK_KEY);
        gc.keyPressed(Constants.OK_KEY);
        assertEquals(MyGameCanvas.GScreen, MyGameCanvas.CurrentScreen);
        // A tap two pixels inside the bottom-right corner hits the back button that every screen
        // draws there.
        gc.pointerPressed(Constants.CANVAS_WIDTH - 2, Constants.CANVAS_HEIGHT - 2);
        assertEquals(MyGameCanvas.CharacterScreen, MyGameCanvas.CurrentScreen);
        gc.pointerPressed(Constants.CANVAS_WIDTH - 2, Constants.CANVAS_HEIGHT - 2);
        Host.waitFor("the menu again", () -> Host.current() == midlet.MC);
    }
}
