/*
 * Drives the app from start through the start-up ad to the loading screen and then the main menu,
 * checking that the rate-me commands exist only after the ad is skipped and that the loading
 * screen ends at full progress with its timer cleared and screen number 1.
 */
package SoltaVel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Job 2: the loading screen. */
public class LoadingScreenTest {

    @Test
    public void startMainAppBuildsTheAppAndTheLoadingScreenOpensTheMenu() throws Exception {
        ApplicationMidlet midlet = Host.start();
        assertNull(ApplicationMidlet.RATEME_NOW);
        Host.skipAd(midlet.wrapperAd);
        Host.waitFor("the loading screen", () -> Host.current() == midlet.lc);
        assertEquals("Rate now", ApplicationMidlet.RATEME_NOW.getLabel());
        assertNotNull(ApplicationMidlet.RATEME_CANCEL);
        Host.waitFor("the main menu", () -> Host.current() == midlet.MC);
        assertEquals(midlet.lc.MaxProgress, midlet.lc.progress);
        assertNull(midlet.lc.Timer);
        assertEquals(1, ApplicationMidlet.ScreenNo);
    }
}
