/*
 * Timer task that, on each tick, advances the game's ready step while the game screen shows and is
 * not paused, then repaints.
 */
package SoltaVel;

import java.util.TimerTask;

class GameAnimation extends TimerTask {

    MyGameCanvas gc;
    int count = 0;
    int count1 = 0;

    public GameAnimation(MyGameCanvas gc) {
        this.gc = gc;
    }

    @Override
    public void run() {

        if (gc.CurrentScreen == gc.GScreen && !gc.boolPause) {

           
            gc.showReady();
             
        }
        gc.repaint();

    }
}
