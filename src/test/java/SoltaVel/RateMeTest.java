/*
 * Counts game overs in the record store named by COUNTER and checks the rate prompt. It appears on
 * the fifth game over, and Rate now opens the rating page and leaves the count at 6. Cancel resets
 * the count to 0, and counts past five never prompt. When platformRequest fails, an error alert
 * shows and the prompt is not marked done.
 */
package SoltaVel;

import com.nokia.example.utils.RecordStoreUtils;

import java.lang.reflect.Proxy;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** Job 13: the rate-me prompt. */
public class RateMeTest {

    /**
     * Name of the record store read and written with RecordStoreUtils; byte 0 of its one record is
     * the count.
     */
    static final String COUNTER = "RameMyAppBasketball";
    static MyGameCanvas gc;
    static ApplicationMidlet midlet;

    @BeforeClass
    public static void play() throws Exception {
        gc = Host.startToPlay();
        midlet = ApplicationMidlet.instance;
    }

    @Test
    public void theFifthGameOverAsksAndRateNowOpensTheRatingAddress() throws Exception {
        // Starting from 0, the first four game overs count 1 to 4 and the game stays on screen.
        RecordStoreUtils.save(COUNTER, new byte[] {0});
        for (int i = 1; i <= 4; i++) {
            gameOver();
            assertEquals(i, counter());
            assertSame(gc, Host.current());
        }
        gameOver();
        Host.waitFor("the rate prompt", () -> Host.current() instanceof Alert);
        Alert prompt = (Alert) Host.current();
        assertEquals("Rate this game", prompt.getTitle());
        midlet.commandAction(ApplicationMidlet.RATEME_NOW, prompt);
        Host.waitFor("the rating address opened", () -> Host.opened.contains("http://store.ovi.mobi/content/1/comments/add"));
        assertEquals(6, counter());
    }

    @Test
    public void cancelCountsAgainFromZeroAndCountingPastFiveNeverAsks() throws Exception {
        // A stored 4 makes the next game over the fifth, which prompts.
        RecordStoreUtils.save(COUNTER, new byte[] {4});
        gameOver();
        Host.waitFor("the rate prompt", () -> Host.current() instanceof Alert);
        midlet.commandAction(ApplicationMidlet.RATEME_CANCEL, Host.current());
        assertEquals(0, counter());
        Host.waitFor("the game again", () -> Host.current() == gc);

        // From 5, the next game over counts to 6; after 300 ms no alert has replaced the game.
        RecordStoreUtils.save(COUNTER, new byte[] {5});
        gameOver();
        assertEquals(6, counter());
        Thread.sleep(300);
        assertSame(gc, Host.current());
    }

    @Test
    public void aFailedRatingRequestShowsTheErrorAlert() throws Exception {
        MicroEmulator host = MIDletBridge.getMicroEmulator();
        // Swaps in a proxy that throws SecurityException from platformRequest and forwards every
        // other call to the saved emulator; the finally block puts it back so later tests can open
        // links again.
        MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {MicroEmulator.class}, (proxy, method, args) -> {
                if (method.getName().equals("platformRequest")) {
                    throw new SecurityException("no browser");
                }
                return method.invoke(host, args);
            }));
        try {
            RecordStoreUtils.save(COUNTER, new byte[] {4});
            gameOver();
            Host.waitFor("the rate prompt", () -> Host.current() instanceof Alert);
            Alert prompt = (Alert) Host.current();
            Displayable[] shown = new Displayable[1];
            // The current screen is read straight after the command, inside the same Host.serially
            // call.
            Host.serially(() -> {
                midlet.commandAction(ApplicationMidlet.RATEME_NOW, prompt);
                shown[0] = Host.current();
            });
            assertEquals("Rating failed", ((Alert) shown[0]).getTitle());
            // The failed request leaves the count at 5, the value this game over wrote.
            assertEquals("not marked done", 5, counter());
        } finally {
            MIDletBridge.setMicroEmulator(host);
        }
    }

    /** One more round from the game screen to game over. */
    static void gameOver() throws Exception {
        Display.getDisplay(midlet).setCurrent(gc);
        Host.waitFor("the game shown", () -> Host.current() == gc);
        // From any screen but the character screen, RIGHT_SOFT_KEY is pressed first; OK on the
        // character screen then starts a round.
        if (MyGameCanvas.CurrentScreen != MyGameCanvas.CharacterScreen) {
            Host.serially(() -> gc.keyPressed(Constants.RIGHT_SOFT_KEY));
        }
        Host.serially(() -> gc.keyPressed(Constants.OK_KEY));
        // Zero lives lets the running round reach game over without play.
        ResultPage.life = 0;
        Host.waitFor("game over", () -> ResultPage.boolgameOver);
    }

    static int counter() {
        // The byte is signed, so counts read correctly only up to 127.
        return RecordStoreUtils.load(COUNTER)[0];
    }
}
