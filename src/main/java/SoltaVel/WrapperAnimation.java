/*
 * Timer task that WrapperAd runs every 500 ms to advance the loading sprite and scroll its
 * message; after 30 ticks (about 15 seconds) it stops waiting, starting or stopping the app and
 * ending the timer.
 */
package SoltaVel;

import java.util.TimerTask;

class WrapperAnimation extends TimerTask {

    WrapperAd wrapper;

    public WrapperAnimation(WrapperAd wrapper) {
        this.wrapper = wrapper;
    }

    public void run() {


        wrapper.spriteLoading.nextFrame();
        wrapper.count++;
        wrapper.moveX = wrapper.moveX - (wrapper.ScreenW / 12);
        if (wrapper.count >= 30) {
            if (wrapper.isOnStart) {
                wrapper.aMidlet.startMainApp();
            } else {
                wrapper.aMidlet.midpStop();
            }
            wrapper.endTimer();
        }


        wrapper.repaint();

        wrapper.serviceRepaints();
    }
}
