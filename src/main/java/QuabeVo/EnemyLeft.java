/*
 * Runs one enemy that spawns to the left of the player's ship, steps rightward to a random stop
 * column, then fires a bullet horizontally at the ship over and over. Draw runs each frame: it
 * paints the enemy, moves it and its bullet while the game flags allow, then checks for a hit and
 * counts down the respawn delay. While the background scrolls, the enemy and its bullet origin
 * shift with it, and so does the stop column until the enemy has stopped. The class shares static
 * state with Ship, background, MyGameCanvas and ResultPage, and the constructor loads the sprites
 * before setinitial uses them.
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

public class EnemyLeft {

    MyGameCanvas gc;
    public boolean bool_stop = true;
    public boolean isStop = false;
    Image enemy1;
    Image bullet;
    public Sprite Enemy1, Bullet;
    /**
     * stop_X is the column where the enemy halts and begins firing; X and Y hold the last scroll
     * vector.
     */
    public int enemy1_x, enemy1_y, stop_X, X, Y;
    public int bullet_x, bullet_y;
    public int timer = 1;
    /**
     * Counts frames since the enemy died; it respawns after 600.
     */
    public int timer1 = 0;
    public static int ScreenW = Constants.CANVAS_WIDTH;
    public static int ScreenH = Constants.CANVAS_HEIGHT;
    /**
     * Static, so it is shared by every EnemyLeft instance.
     */
    public static boolean enemy_died = false;

    public EnemyLeft(MyGameCanvas GC) {
        this.gc = GC;
        loadImage();
        setinitial();
    }

    public void loadImage() {
        int Tempx = (int) (MyGameCanvas.tempScreenW * 0.2916666666666667);
        int Tempy = (int) (MyGameCanvas.tempScreenW * 0.2916666666666667);
        try {
            bullet = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/bullet.png"), (int) (ScreenW * 0.04166666666666666), (int) (ScreenH * 0.0625));
            enemy1 = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/enemydown.png"), Tempx, Tempy);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        Enemy1 = new Sprite(enemy1);
        Bullet = new Sprite(bullet);
        // Turns the bullet sprite 90 degrees, since this bullet travels horizontally.
        Bullet.setTransform(Sprite.TRANS_ROT90);
    }

    public void setinitial() {
        // timer starts at 1 here, so the first step comes on the 50th call to move.
        timer = 1;
        isStop = false;
        timer1 = 0;
        enemy_died = false;
        Bullet.setVisible(false);
        bool_stop = true;
        // Re-centres the ship before setValues, because the spawn ranges are measured from its
        // position.
        Ship.ship_x = ScreenW / 2;
        Ship.ship_y = ScreenH / 2 - Ship.Ship.getHeight() / 2;
        setValues();
    }

    public void setValues() {
        isStop = false;
        Enemy1.setVisible(true);
        bool_stop = true;
        // The start column falls between ship_x minus a ship width and two and a half tiles, and
        // ship_x minus two tiles.
        enemy1_x = randam(Ship.ship_x - Ship.Ship.getWidth() - 2 * background.bgSprite1.getWidth() - background.bgSprite1.getWidth() / 2,
                Ship.ship_x - 2 * background.bgSprite1.getWidth());
        Bullet.setVisible(false);
        // The enemy row lies within the ship's vertical span. The ship must be taller than the
        // enemy, or randam gets an empty or negative range.
        enemy1_y = randam(Ship.ship_y, Ship.ship_y + Ship.Ship.getHeight() - Enemy1.getHeight());
        // The stop column lies between one and one and a half tiles plus a ship width left of
        // ship_x.
        stop_X = randam(Ship.ship_x - Ship.Ship.getWidth() - background.bgSprite1.getWidth(),
                Ship.ship_x - Ship.Ship.getWidth() - background.bgSprite1.getWidth() / 2);
    }

    public static int randam(int st, int end) {
        Random random = new Random();
        int no = Math.abs(random.nextInt());
        return st + no % (end - st);
    }

    public void Draw(Graphics g) {
        drawEnemy(g);
        if (gc.heli_object.Heli_Blast == false && MyGameCanvas.boolPause == false && MyGameCanvas.Counter_On == 0 && MyGameCanvas.boolReady == false && ResultPage.boolgameOver == false && enemy_died == false) {
            move();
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
            // timer is reset to 1 after each step, so the enemy steps right once every 50 calls.
            if (timer % 50 == 0) {
                timer = 1;
                if (enemy1_x < stop_X) {
                    enemy1_x += Enemy1.getWidth() / 4;
                } else {
                    Bullet.setVisible(true);
                    bool_stop = false;
                    // The bullet starts at the enemy's left edge, centred on it vertically.
                    bullet_x = enemy1_x;
                    bullet_y = enemy1_y + Enemy1.getHeight() / 2 - Bullet.getHeight() / 2;
                    isStop = true;
                }
            } else {
                timer++;
            }
        } else if (background.MoveBgDown == true && MyGameCanvas.boolReady == false && MyGameCanvas.CurrentScreen == MyGameCanvas.GScreen) {
            // At angle 0 and speed 4, X is 4 and Y is 0, so MoveBgDown moves the enemy, its bullet
            // origin and, until it stops, stop_X 4 pixels left.
            X = (int) (Math.cos(background.angle * 0.0174532925) * background.speed);
            Y = -(int) (Math.sin(background.angle * 0.0174532925) * background.speed);
            enemy1_x -= X;
            enemy1_y -= Y;
            bullet_x = enemy1_x;
            bullet_y = enemy1_y + Enemy1.getHeight() / 2 - Bullet.getHeight() / 2;
            if (isStop == false) {
                stop_X -= X;
            }

        } else if (background.MoveBgUp == true && MyGameCanvas.boolReady == false && MyGameCanvas.CurrentScreen == MyGameCanvas.GScreen) {
            X = (int) (Math.cos(background.angle * 0.0174532925) * background.speed);
            Y = -(int) (Math.sin(background.angle * 0.0174532925) * background.speed);
            enemy1_x += X;
            enemy1_y += Y;
            bullet_x = enemy1_x;
            bullet_y = enemy1_y + Enemy1.getHeight() / 2 - Bullet.getHeight() / 2;
            if (isStop == false) {
                stop_X += X;
            }

        }
    }

    public void Bullet(Graphics g) {
        Bullet.setPosition(bullet_x, bullet_y);
        Bullet.paint(g);
        // The bullet moves right by its own width each frame while it is left of the ship's x plus
        // one bullet width. It is then reset to the enemy, so it fires in a loop.
        if (bullet_x < Ship.Ship.getX() + Bullet.getWidth()) {
            bullet_x += Bullet.getWidth();
        } else {
            bullet_x = enemy1_x;
            bullet_y = enemy1_y + Enemy1.getHeight() / 2 - Bullet.getHeight() / 2;
        }
    }

    public void collision() {
        // collidesWith skips invisible sprites, so once Enemy1 is hidden it cannot be hit again
        // before it respawns.
        if (Enemy1.collidesWith(gc.heli_object.Bulet, true)) {
            gc.heli_object.Bulet.setVisible(false);
            gc.heli_object.Heli_Blast = true;
            Enemy1.setVisible(false);
            gc.heli_object.blast_x = enemy1_x + Enemy1.getWidth() / 2 - gc.heli_object.Blast.getWidth() / 2;
            gc.heli_object.blast_y = enemy1_y + Enemy1.getHeight() / 2 - gc.heli_object.Blast.getHeight() / 2;
            enemy_died = true;
            // Each kill adds 50 to the shared score.
            ResultPage.score += 50;
            if (MyGameCanvas.MusicOn == 1 && ApplicationMidlet.isSoundOn) {
                gc.soundobject.playMusicBlast();
            }
        }
    }

    public void SetValuesAfterCollision() {
        if (enemy_died) {
            // After 600 counted calls, clears the dead flag and respawns the enemy at fresh random
            // positions.
            if (timer1 < 600) {
                timer1++;
            } else {
                timer1 = 0;
                enemy_died = false;
                setValues();
            }
        }
    }
}
