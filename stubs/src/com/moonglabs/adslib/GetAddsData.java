// Stand-in for the ad library's request (an ad service, not rebuilt here): it answers every
// request with a blank ad of the asked size and a link, as the service answers over the network.
package src.com.moonglabs.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAddsData {

    /**
     * The service's answer comes back after a network round trip; this is its stand-in.
     */
    private static final int ROUND_TRIP_MS = 1000;
    public static final int ERROR_NO_AD = 1;
    private final String appId;
    private final int width, height;
    private final AddsResponce responce;

    public GetAddsData(MIDlet midlet, String appId, int width, int height, AddsResponce responce,
            String store, String fullScreen) {
        this.appId = appId;
        this.width = width;
        this.height = height;
        this.responce = responce;
    }

    public void getAdsBannerInThread() {
        new Thread() {
            public void run() {
                try {
                    Thread.sleep(ROUND_TRIP_MS);
                } catch (InterruptedException e) {
                }
                Image ad;
                try {
                    ad = Image.createImage(width, height);
                } catch (IllegalArgumentException e) {
                    responce.adsReceivedError(ERROR_NO_AD);
                    return;
                }
                Vector ads = new Vector();
                ads.addElement(ad);
                ads.addElement("http://ads.example/" + appId);
                responce.adsReceived(ads);
            }
        }.start();
    }
}
