/*
 * Checks the start-up ad: once its image and the Click and Option commands exist, Click opens
 * addURL, and Option followed by Skip moves on to the loading screen.
 */
package SoltaVel;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Job 1: the start-up ad. */
public class StartUpAdTest {

    @Test
    public void theAdOffersClickAndOptionThenSkipGoesOnToTheGame() throws Exception {
        ApplicationMidlet midlet = Host.start();
        WrapperAd ad = midlet.wrapperAd;
        assertTrue(ad.isOnStart);
        Host.waitFor("the ad with Click and Option", () -> ad.addImg != null && ad.click != null && ad.optionSkip != null);
        ad.commandAction(ad.click, ad);
        Host.waitFor("the ad's link opened", () -> Host.opened.contains(ad.addURL));
        ad.commandAction(ad.optionSkip, ad);
        ad.commandAction(ad.skip, ad);
        Host.waitFor("the loading screen", () -> Host.current() == midlet.lc);
    }
}
