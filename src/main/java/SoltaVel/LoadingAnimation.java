/*
 * Timer task that redraws the loading canvas through its mypaint on each tick.
 */
package SoltaVel;

import java.util.TimerTask;

class LoadingAnimation extends TimerTask {

    LoadingCanvas lc;

    public LoadingAnimation(LoadingCanvas lc) {
        this.lc = lc;
    }

    @Override
    public void run() {
        lc.mypaint();
    }
}
