/*
 * Checks sound on the game canvas. With isSoundOn, hits call Sound.playMusicBlast. LEFT_SOFT_KEY
 * sets MusicOn to 0 and shows speaker frame 1, and later hits then play nothing. A press on the
 * speaker sprite sets MusicOn back to 1 with frame 0.
 */
package SoltaVel;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 11: sound. */
public class SoundTest {

    @Test
    public void hitsPlayTheClipWhileMusicIsOnAndTheLeftSoftKeyOrSpeakerTogglesIt() throws Exception {
        MyGameCanvas gc = Host.startToPlay();
        assertTrue(ApplicationMidlet.isSoundOn);
        assertNotNull(MyGameCanvas.soundobject.SoundBlast);
        AtomicInteger plays = new AtomicInteger();
        // A counting subclass that still plays the clip, so the count shows each call.
        MyGameCanvas.soundobject = new Sound() {
            public void playMusicBlast() {
                plays.incrementAndGet();
                super.playMusicBlast();
            }
        };
        Host.waitFor("the clip played on a hit", () -> plays.get() > 0);

        gc.keyReleased(Constants.LEFT_SOFT_KEY);
        assertEquals(0, MyGameCanvas.MusicOn);
        Host.frame(gc::paint);
        assertEquals(1, gc.soundsprite.getFrame());
        int played = plays.get(), life = ResultPage.life;
        // Waits for at least two more lost lives, so at least one hit comes after the toggle.
        Host.waitFor("another hit", () -> ResultPage.life < life - 1);
        assertEquals(played, plays.get());

        gc.pointerPressed(gc.soundsprite.getX() + 2, gc.soundsprite.getY() + 2);
        assertEquals(1, MyGameCanvas.MusicOn);
        assertEquals(0, gc.frameno);
    }
}
