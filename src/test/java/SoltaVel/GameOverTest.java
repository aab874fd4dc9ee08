/*
 * Empties the power bar to end a game, then checks what follows. The full-screen ad appears and
 * its selection moves with UP and DOWN, and OK opens its link. Next the score board shows, saves
 * the high score and returns to the character screen on back.
 */
package SoltaVel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 12: game over, the full-screen ad and the score board. */
public class GameOverTest {

    @Test
    public void anEmptyPowerBarEndsTheGameShowsTheAdThenTheScoreBoard() throws Exception {
        MyGameCanvas gc = Host.startToPlay();
        // The test waits for a full-screen ad to load first, so game over has an ad to show.
        Host.waitFor("a full-screen ad loaded", () -> FullScreenAd.addImg != null);
        ResultPage.score = 150;
        // A life of 0 is the empty power bar that ends the game.
        ResultPage.life = 0;
        Host.waitFor("the game-over banner", () -> ResultPage.boolgameOver);
        Host.waitFor("the full-screen ad", () -> MyGameCanvas.CurrentScreen == MyGameCanvas.FSAScreen);
        gc.keyPressed(Constants.DOWN_KEY);
        assertEquals(2, gc.fsa.SelectedMenu);
        gc.keyPressed(Constants.UP_KEY);
        // The link is read before OK, which hands it to the platform.
        String link = gc.fsa.addURL;
        Host.serially(() -> gc.keyPressed(Constants.OK_KEY));
        Host.waitFor("the ad's link opened", () -> Host.opened.contains(link));

        Host.waitFor("the score board", () -> ResultPage.boolexit);
        // The score board is checked by the tan pixel 0xd2b48c at (5, 160) in a painted frame.
        assertEquals(0xd2b48c, Host.pixel(Host.frame(gc::paint), 5, 160));
        // The high score is stored as the string "150" under HighScore.
        assertEquals("150", rms_counter.Get("HighScore"));
        assertEquals(150, ResultPage.MAXscore);
        gc.keyPressed(Constants.RIGHT_SOFT_KEY);
        assertEquals(MyGameCanvas.CharacterScreen, MyGameCanvas.CurrentScreen);
        assertTrue(!ResultPage.boolexit);
    }
}
