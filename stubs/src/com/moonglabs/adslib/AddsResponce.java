// Stand-in for the ad library's callback interface (an ad service, not rebuilt here).
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {

    /**
     * Element 0 is the ad image and element 1 the link it opens.
     */
    void adsReceived(Vector ads);

    void adsReceivedError(int errorCode);
}
