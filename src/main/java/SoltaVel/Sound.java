/*
 * Loads one WAV resource into a single Player at construction, then realizes and prefetches it, so
 * playMusicBlast starts playback with less delay and stopMusicBlast stops it. Each media failure
 * is printed and otherwise ignored.
 */
package SoltaVel;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public class Sound {

    Player SoundBlast;

    public Sound() {
        loadSounds();

    }

    public void loadSounds() {

        try {
            SoundBlast = Manager.createPlayer(getClass().getResourceAsStream("/sound/gift.wav"), "audio/x-wav");

        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        // Set before realize, so each start plays the clip once.
        SoundBlast.setLoopCount(1);
        try {
            SoundBlast.realize();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        try {
            SoundBlast.prefetch();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }


    }

    public void playMusicBlast() {

        try {

            SoundBlast.start();


        } catch (MediaException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Stopping pauses at the current media time rather than rewinding.
     */
    public void stopMusicBlast() {
        try {
            SoundBlast.stop();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }
}
