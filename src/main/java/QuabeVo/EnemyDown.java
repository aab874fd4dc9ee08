/*
 * Runs one enemy that spawns below the player's ship, climbs in steps to a random stop row, then
 * fires a bullet straight up at the ship over and over. Draw is the per-frame entry point. It
 * paints the enemy and moves it and its bullet only while play is running. It then checks for a
 * hit from the helicopter's bullet and counts down the respawn delay. The class reads and writes
 * static state on Ship, background, MyGameCanvas and ResultPage. The constructor must run
 * loadImage before setinitial, because setinitial uses the sprites.
 */
package QuabeVo;

import SoltaVel.ApplicationMidlet;
import SoltaVel.Constants;
import SoltaVel.LoadingCanvas;
import SoltaVel.MyGameCanvas;
import SoltaVel.ResultPage;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class EnemyDown {

    MyGameCanvas gc;
    /**
     * True while the enemy is still climbing toward stopY; once false, Draw starts painting and
     * advancing the bullet.
     */
    public boolean bool_stop = true;
    /**
     * Set when the enemy reaches stopY; after that, scrolling no longer shifts stopY.
     */
    public boolean isStop = false;
    Image enemy1;
    Image bullet;
    public Sprite Enemy1, Bullet;
    public int enemy1_x, enemy1_y, stopY, X, Y;
    public int bullet_x = -50, bullet_y = -50;
    /**
     * Paces the climb: a step is taken only when this is a multiple of 60.
     */
    public int timer = 1;
    /**
     * Counts frames since the enemy was destroyed; the enemy respawns when the count passes 500.
     */
    public int timer1 = 0;
    public static int ScreenW = Constants.CANVAS_WIDTH;
    public static int ScreenH = Constants.CANVAS_HEIGHT;
    /**
     * Static, so all EnemyDown instances share one dead flag; while it is true, Draw skips
     * movement and firing.
     */
    public static boolean enemy_died = false;

    public EnemyDown(MyGameCanvas GC) {
        this.gc = GC;
        loadImage();
        setinitial();
    }

    public void loadImage() {
        // Width and height both come from tempScreenW, so the enemy image is scaled to a square.
        int Tempx = (int) (MyGameCanvas.tempScreenW * 0.2916666666666667);
        int Tempy = (int) (MyGameCanvas.tempScreenW * 0.2916666666666667);
        try {
            bullet = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/bullet.png"), (int) (ScreenW * 0.04166666666666666), (int) (ScreenH * 0.0625));
            enemy1 = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/enemyup.png"), Tempx, Tempy);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        Enemy1 = new Sprite(enemy1);
        Bullet = new Sprite(bullet);
    }

    public void setinitial() {
        timer = 0;
        Bullet.setVisible(false);
        timer1 = 0;
        enemy_died = false;
        isStop = false;
        // The ship is re-centred first because setValues places the enemy relative to Ship.ship_x
        // and Ship.ship_y.
        Ship.ship_x = ScreenW / 2;
        Ship.ship_y = ScreenH / 2 - Ship.Ship.getHeight() / 2;
        setValues();
        bool_stop = true;
    }

    public void setValues() {
        bool_stop = true;
        isStop = false;
        Bullet.setVisible(false);
        Enemy1.setVisible(true);
        // Centres the enemy under the ship. The start row is at least one background tile below
        // the ship's bottom, and the stop row is less than half a tile below it, so the enemy
        // always starts lower than where it stops.
        enemy1_x = Ship.ship_x + Ship.Ship.getWidth() / 2 - Enemy1.getWidth() / 2;
        enemy1_y = randam(Ship.ship_y + Ship.Ship.getHeight() + background.bgSprite1.getHeight(),
                Ship.ship_y + Ship.Ship.getHeight() + ScreenH / 5 + 2 * background.bgSprite1.getHeight());
        stopY = randam(Ship.ship_y + Ship.Ship.getHeight() + background.bgSprite1.getHeight() / 4,
                Ship.ship_y + Ship.Ship.getHeight() + background.bgSprite1.getHeight() / 2);
    }

    /**
     * Returns a value from st up to but not including end: for randam(100, 140), a draw of 57
     * gives 100 + 57 % 40 = 117. end must exceed st, since equal bounds make the modulo divide by
     * zero.
     */
    public static int randam(int st, int end) {
        Random random = new Random();
        int no = Math.abs(random.nextInt());
        return st + no % (end - st);
    }

    public void Draw(Graphics g) {
        drawEnemy(g);
        // Movement and firing run only with no blast showing, no pause or countdown, no ready
        // screen, the game not over and this enemy alive; collision and the respawn countdown
        // below run on every call.
        if (gc.heli_object.Heli_Blast == false && MyGameCanvas.boolPause == false && MyGameCanvas.Counter_On == 0 && MyGameCanvas.boolReady == false && ResultPage.boolgameOver == false && enemy_died == false) {
            move();
            // The bullet is painted and moved only after the enemy has stopped and while the
            // background is still.
            if (bool_stop == false && background.MoveBgDown == false && background.MoveBgUp == false && enemy_died == false) {
                Bullet(g);
            }
        }
        collision();
        SetValuesAfterCollision();
    }

    public void drawEnemy(Graphics g) {
        Enemy1.setPosition(enemy1_x, enemy1_y);
        Enemy1.paint(g);
    }

    public void move() {
        if ((background.MoveBgDown == false && background.MoveBgUp == false) && bool_stop) {
            // timer is reset to 1 after each step, so steps come every 60 calls; the first call
            // after setinitial steps at once, because timer starts at 0.
            if (timer % 60 == 0) {
                timer = 1;
                if (enemy1_y > stopY) {
                    // Climbs a quarter of the sprite width per step, e.g. 17 pixels for a 70-pixel
                    // sprite, so it can end up to one step above stopY.
                    enemy1_y -= Enemy1.getWidth() / 4;
                } else {
                    bool_stop = false;
                    // Places the bullet centred on the enemy, just above its top edge.
                    bullet_x = enemy1_x + Enemy1.getWidth() / 2 - Bullet.getWidth() / 2;
                    bullet_y = enemy1_y - Bullet.getHeight();
                    isStop = true;
                    Bullet.setVisible(true);
                }
            } else {
                timer++;
            }
        } else if (background.MoveBgDown == true) {
            // The angle is converted from degrees to radians. At angle 0 and speed 4, X is 4 and Y
            // is 0, so MoveBgDown shifts the enemy and its bullet origin 4 pixels left, along with
            // stopY's row offset until the enemy has stopped.
            X = (int) (Math.cos(background.angle * 0.0174532925) * background.speed);
            Y = -(int) (Math.sin(background.angle * 0.0174532925) * background.speed);
            enemy1_x -= X;
            enemy1_y -= Y;
            bullet_x = enemy1_x + Enemy1.getWidth() / 2 - Bullet.getWidth() / 2;
            bullet_y = enemy1_y - Bullet.getHeight();
            if (isStop == false) {
                stopY -= Y;
            }

        } else if (background.MoveBgUp == true) {
            X = (int) (Math.cos(background.angle * 0.0174532925) * background.speed);
            Y = -(int) (Math.sin(background.angle * 0.0174532925) * background.speed);
            enemy1_x += X;
            enemy1_y += Y;
            bullet_x = enemy1_x + Enemy1.getWidth() / 2 - Bullet.getWidth() / 2;
            bullet_y = enemy1_y - Bullet.getHeight();
            if (isStop == false) {
                stopY += Y;
            }

        }
    }

    public void Bullet(Graphics g) {
        Bullet.setPosition(bullet_x, bullet_y);
        Bullet.paint(g);
        // The bullet rises by its own width each frame until it reaches the ship's bottom edge. It
        // is then put back at the enemy, so it keeps firing in a loop while the enemy stays
        // stopped.
        if (bullet_y > Ship.Ship.getY() + Ship.Ship.getHeight() - Bullet.getHeight()) {  // up
            bullet_y -= Bullet.getWidth();
        } else {
            bullet_x = enemy1_x + Enemy1.getWidth() / 2 - Bullet.getWidth() / 2;
            bullet_y = enemy1_y - Bullet.getHeight();
        }
    }

    public void collision() {
        // Pixel-level test against the helicopter's bullet; MIDP's collidesWith ignores invisible
        // sprites, so a hidden enemy cannot score twice before it respawns.
        if (Enemy1.collidesWith(gc.heli_object.Bulet, true)) {
            if (MyGameCanvas.MusicOn == 1 && ApplicationMidlet.isSoundOn) {
                gc.soundobject.playMusicBlast();
            }
            gc.heli_object.Bulet.setVisible(false);
            gc.heli_object.Heli_Blast = true;
            Enemy1.setVisible(false);
            Bullet.setVisible(false);
            // Centres the helicopter's blast sprite on the enemy.
            gc.heli_object.blast_x = enemy1_x + Enemy1.getWidth() / 2 - gc.heli_object.Blast.getWidth() / 2;
            gc.heli_object.blast_y = enemy1_y + Enemy1.getHeight() / 2 - gc.heli_object.Blast.getHeight() / 2;
            enemy_died = true;
            ResultPage.score += 50;
            Bullet.setVisible(false);
        }
    }

    public void SetValuesAfterCollision() {
        if (enemy_died) {
            // After 500 counted calls, clears the dead flag and respawns through setValues, which
            // makes Enemy1 visible again.
            if (timer1 < 500) {
                timer1++;
            } else {
                timer1 = 0;
                enemy_died = false;
                setValues();
            }
        }
    }
}
