package SoltaVel;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * Wraps one WAV player. It is realized and prefetched up front so that start() plays without a
 * load delay.
 */
public class Sound {

    Player SoundJump;

    public Sound() {
        loadSounds();

    }

    public void loadSounds() {

        try {
            SoundJump = Manager.createPlayer(getClass().getResourceAsStream("/sound/gift.wav"), "audio/x-wav");

        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        // A loop count of 1 plays the clip once per start().
        SoundJump.setLoopCount(1);
        try {
            SoundJump.realize();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
        try {
            SoundJump.prefetch();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }


    }

    public void playMusicJBlast() {

        try {

            SoundJump.start();


        } catch (MediaException ex) {
            ex.printStackTrace();
        }

    }

    public void stopMusicBlast() {
        try {
            // stop() pauses the player. The next start() resumes from that point rather than from
            // the beginning.
            SoundJump.stop();
        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }
}
