/*
 * Walks the character screen: it pages through three helicopter frames by key release and by taps
 * at the screen edges, then checks the buy button's frame. Only the first helicopter shows Play.
 * The test leaves to the menu and comes back, then taps Play to start the game on its ready
 * banner.
 */
package SoltaVel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 7: choosing a helicopter. */
public class CharacterChoiceTest {

    @Test
    public void leftRightPageThreeHelicoptersOnlyTheFirstPlaysAndPlayStartsTheGame() throws Exception {
        ApplicationMidlet midlet = Host.startToMenu();
        // OK on Start Game moves to the game canvas, so the test waits for the Display switch.
        midlet.MC.keyPressed(Constants.OK_KEY);
        MyGameCanvas gc = midlet.GC;
        Host.waitFor("the character screen", () -> Host.current() == gc);
        assertEquals(MyGameCanvas.CharacterScreen, MyGameCanvas.CurrentScreen);
        CharacterSelection choice = gc.characterSelectionObject;

        // Paging acts on key release, and a frame is painted before each check so that the
        // asserted sprite frames match what is drawn.
        gc.keyReleased(Constants.RIGHT_KEY);
        Host.frame(gc::paint);
        assertEquals(1, CharacterSelection.menuSprite.getFrame());
        // Frame 0 of BUY is Buy, shown for helicopters that cannot be played yet.
        assertEquals("Buy", 0, choice.BUY.getFrame());
        // A tap at the right edge, halfway down, pages right like RIGHT does.
        gc.pointerReleased(Constants.CANVAS_WIDTH - 2, Constants.CANVAS_HEIGHT / 2);
        Host.frame(gc::paint);
        assertEquals(2, CharacterSelection.menuSprite.getFrame());
        assertEquals("Buy", 0, choice.BUY.getFrame());
        gc.keyReleased(Constants.RIGHT_KEY);
        gc.keyReleased(Constants.LEFT_KEY);
        // A tap at the left edge pages left.
        gc.pointerReleased(2, Constants.CANVAS_HEIGHT / 2);
        Host.frame(gc::paint);
        assertEquals(1, CharacterSelection.menuSprite.getFrame());
        gc.keyReleased(Constants.LEFT_KEY);
        Host.frame(gc::paint);
        // Once back on the first helicopter, BUY shows frame 1, Play.
        assertEquals("Play", 1, choice.BUY.getFrame());

        gc.keyPressed(Constants.RIGHT_SOFT_KEY);
        Host.waitFor("the menu again", () -> Host.current() == midlet.MC);
        midlet.MC.keyPressed(Constants.OK_KEY);
        Host.waitFor("the character screen again", () -> Host.current() == gc);
        // The tap is two pixels inside BUY's top-left corner, so it lands on the button.
        gc.pointerReleased(choice.BUY.getX() + 2, choice.BUY.getY() + 2);
        assertEquals(MyGameCanvas.GScreen, MyGameCanvas.CurrentScreen);
        assertTrue(MyGameCanvas.boolReady);
        assertEquals(1, CharacterSelection.MenuStage);
    }
}
