/*
 * Plays one shared game to check scrolling, turning and shooting. It also covers an enemy being
 * shot down and coming back, the ship being hit, and the minimap markers. Since one game canvas
 * serves every test, tests restore any static enemy state they change.
 */
package SoltaVel;

import QuabeVo.EnemyDown;
import QuabeVo.EnemyLeft;
import QuabeVo.EnemyRight;
import QuabeVo.EnemyUp;
import QuabeVo.Helicopter;
import QuabeVo.Ship;
import QuabeVo.background;

import java.util.HashSet;
import java.util.Set;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 9: flying and fighting. */
public class FlyAndFightTest {

    /**
     * A single game, started once, serves every test in the class.
     */
    static MyGameCanvas gc;

    @BeforeClass
    public static void play() throws Exception {
        gc = Host.startToPlay();
    }

    @Test
    public void flyTurnFireHitAnEnemyAndGetHit() throws Exception {
        Helicopter heli = gc.heli_object;
        int startl = background.startl, shipY = Ship.ship_y;
        // Holding TWO scrolls both the background and the ship until the key is released.
        gc.keyPressed(Constants.TWO_KEY);
        Host.waitFor("the background and ship scrolling", () -> background.startl != startl && Ship.ship_y != shipY);
        gc.keyReleased(Constants.TWO_KEY);
        assertFalse(background.MoveBgDown);

        Set<Integer> headings = new HashSet<Integer>();
        // Twelve SIX presses must give twelve distinct headings and finish back at 0. Heading 0
        // matches a flight angle of 90.
        for (int i = 0; i < 12; i++) {
            gc.keyPressed(Constants.SIX_KEY);
            headings.add(heli.value);
        }
        assertEquals(12, headings.size());
        assertEquals(0, heli.value);
        assertEquals(90f, background.angle, 0f);

        EnemyUp enemy = gc.enemy_up_object;
        // The enemy is placed 30 px left of the bullet and 120 px above the helicopter, so a shot
        // at angle 90 can reach it.
        enemy.enemy1_x = Helicopter.bullet_x - 30;
        enemy.enemy1_y = heli.heli_y - 120;
        // Firing happens on release of FIVE.
        gc.keyReleased(Constants.FIVE_KEY);
        assertTrue(heli.bullet_Move);
        assertEquals(90f, heli.angle, 0f);
        Host.waitFor("the enemy shot down", () -> ResultPage.score == 50);
        assertTrue(EnemyUp.enemy_died);
        // The blast is placed at the enemy's x + 35 - 25. For an enemy at x = 100, the blast is at
        // 110.
        assertEquals(enemy.enemy1_x + 35 - 25, Helicopter.blast_x);
        // Setting timer1 to 690 lets the test wait for the enemy to come back alive.
        enemy.timer1 = 690;
        Host.waitFor("the enemy back", () -> !EnemyUp.enemy_died);

        // The game keeps running until an enemy hit brings the power value below half the canvas
        // width.
        Host.waitFor("the ship hit by an enemy", () -> ResultPage.life < Constants.CANVAS_WIDTH / 2);
    }

    @Test
    public void everyTurnKeepsTheFrameAndTheFlightAngleTogetherBothWays() throws Exception {
        Helicopter heli = gc.heli_object;
        for (int key : new int[] {Constants.FOUR_KEY, Constants.SIX_KEY}) {
            Set<Integer> headings = new HashSet<Integer>();
            for (int i = 0; i < 12; i++) {
                // serially runs each key press on the host's event thread between frames, so the
                // checks that follow do not race the timer's painting.
                Host.serially(() -> gc.keyPressed(key));
                // Angle must equal 90 - 10 × heading, with both sides reduced into 0 to 359. For
                // heading 12, 90 - 120 = -30, and (-30 % 360 + 360) % 360 = 330. The double modulo
                // is what makes negative values compare correctly.
                assertEquals(((90 - 10 * heli.value) % 360 + 360) % 360, ((int) background.angle % 360 + 360) % 360);
                // The helicopter's frame range starts at the heading and ends two above it.
                assertEquals(heli.value, heli.initial);
                assertEquals(heli.value + 2, heli.max);
                headings.add(heli.value);
            }
            assertEquals(12, headings.size());
        }
    }

    @Test
    public void theMinimapShowsTheShipAndOnlyLivingEnemies() throws Exception {
        assertTrue(markers(Host.frame(gc::paint), true) > 0);
        assertTrue(markers(Host.frame(gc::paint), false) > 0);
        // With all four enemies marked dead, no red marker pixels may remain. The flags are then
        // reset for the other tests in the shared game.
        EnemyUp.enemy_died = EnemyDown.enemy_died = EnemyLeft.enemy_died = EnemyRight.enemy_died = true;
        assertEquals(0, markers(Host.frame(gc::paint), false));
        EnemyUp.enemy_died = EnemyDown.enemy_died = EnemyLeft.enemy_died = EnemyRight.enemy_died = false;
    }

    /** Pixels of the ship's green or the enemies' red marker colour in the 60x60 minimap. */
    static int markers(Image frame, boolean ship) {
        // Scans the 60x60 corner at the top-left. pixel masks each value to 24 bits, so shifting
        // by 16 gives red with no sign bits. For 0x20E020, red is 32 and green is 224, which
        // counts as a ship pixel.
        int count = 0;
        for (int x = 0; x < 60; x++) {
            for (int y = 0; y < 60; y++) {
                int rgb = Host.pixel(frame, x, y), r = rgb >> 16, g = (rgb >> 8) & 0xff;
                if (ship ? g > 200 && r < 100 : r > 200 && g < 100) {
                    count++;
                }
            }
        }
        return count;
    }
}
