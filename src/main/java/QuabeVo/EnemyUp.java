/*
 * Runs one enemy that spawns at a random height above the ship, steps down to a random stop row,
 * then fires a bullet straight down over and over. Draw is the per-frame entry point: it paints
 * the enemy, moves it and its bullet only when play is running, and then always checks for a hit
 * and counts down the respawn. The enemy shares state through statics on Ship, background,
 * Helicopter, MyGameCanvas and ResultPage. A hit from the helicopter's bullet starts the blast,
 * adds score and hides the enemy until setValues respawns it.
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

public class EnemyUp {

    MyGameCanvas gc;
    // all boolean
    public boolean bool_stop = true;
    /**
     * Set once the stop row is reached, so scrolling no longer shifts stopY.
     */
    public boolean isStop = false;
    //All Images
    Image enemy1;
    Image bullet;
    // all sprite
    public Sprite Enemy1, Bullet;
    //all x & y
    public int enemy1_x, enemy1_y, stopY;
    public int X, Y;
    public int bullet_x, bullet_y;
    //all ints
    public int timer1 = 0;
    public static int ScreenW = Constants.CANVAS_WIDTH;
    public static int ScreenH = Constants.CANVAS_HEIGHT;
    /**
     * Frame counter between descent steps; move resets it to 1 on each step.
     */
    int timer;
    //all static
    public static boolean enemy_died = false;

    /**
     * loadImage must run first, because setinitial uses the Bullet and Enemy1 sprites it builds.
     */
    public EnemyUp(MyGameCanvas GC) {
        gc = GC;
        loadImage();
        setinitial();
    }
    //all methode

    /**loadimage defines how to load image*/
    public void loadImage() {
        // Square single-frame image sized from tempScreenW, e.g. 240 gives 70 px.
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

    /**setinitial defines how to set initial value*/
    public void setinitial() {
        timer = 1;
        isStop = false;
        Bullet.setVisible(false);
        timer1 = 0;
        enemy_died = false;
        // The ship is placed before setValues, which places the enemy relative to the ship.
        Ship.ship_x = ScreenW / 2;
        Ship.ship_y = ScreenH / 2 - Ship.Ship.getHeight() / 2;
        setValues();
        bool_stop = true;

    }

    /**setValues defines how to set values*/
    public void setValues() {
        bool_stop = true;
        isStop = false;
        Enemy1.setVisible(true);
        enemy1_x = Ship.ship_x + Ship.Ship.getWidth() / 2 - Enemy1.getWidth() / 2;
        // The spawn range ends where the stop range begins, so the enemy starts above its stop
        // row. For example, ship_y 140, ship height 40, ScreenH 320 and background height 10 give
        // spawn 16 to 90 and stop 90 to 130.
        enemy1_y = randam(Ship.ship_y - Ship.Ship.getHeight() - ScreenH / 5 - 2 * background.bgSprite1.getHeight(), Ship.ship_y - Ship.Ship.getHeight() - background.bgSprite1.getHeight());
        stopY = randam(Ship.ship_y - Ship.Ship.getHeight() - background.bgSprite1.getHeight(), Ship.ship_y - background.bgSprite1.getHeight());
    }

    /**randam defines how to find randam number*/
    public static int randam(int startValue, int endValue) {
        Random random = new Random();
        int no = Math.abs(random.nextInt());
        // Adds the remainder of a random value over the span, e.g. bounds 10 and 40 with 95 give
        // 10 + 95 % 30 = 15; endValue must differ from startValue.
        return startValue + no % (endValue - startValue);
    }

    /**Draw defines how to draw object*/
    public void Draw(Graphics g) {
        drawEnemy(g);
        // The enemy is still painted in these states, but it neither moves nor fires.
        if (gc.heli_object.Heli_Blast || MyGameCanvas.boolPause || MyGameCanvas.Counter_On != 0 || MyGameCanvas.boolReady || ResultPage.boolgameOver || enemy_died) {
            //do nothing
        } else {
            move();
            if (bool_stop || background.MoveBgDown || background.MoveBgUp || enemy_died) {
                //do nothing
            } else {
                Bullet(g);
            }
        }
        // These run even while paused, so the death countdown keeps running.
        collision();
        SetValuesAfterCollision();

    }

    /**drawEnemy defines how to draw enemies*/
    public void drawEnemy(Graphics g) {
        Enemy1.setPosition(enemy1_x, enemy1_y);
        Enemy1.paint(g);
    }

    /**move defines how to move object*/
    public void move() {
        // Once the enemy has stopped and the background is not scrolling, neither branch runs and
        // the enemy holds its place.
        if (background.MoveBgDown || background.MoveBgUp || bool_stop == false) {
            if (background.MoveBgDown) {
                // 0.0174532925 converts degrees to radians
                X = (int) (Math.cos(background.angle * 0.0174532925) * background.speed);
                Y = -(int) (Math.sin(background.angle * 0.0174532925) * background.speed);

                enemy1_x = enemy1_x - X;
                enemy1_y = enemy1_y - Y;
                bullet_x = enemy1_x + Enemy1.getWidth() / 2 - Bullet.getWidth() / 2;
                bullet_y = enemy1_y + Enemy1.getHeight() + Bullet.getHeight();
                // Before the stop, stopY moves with the scroll so the target row stays fixed
                // against the background.
                if (isStop == false) {
                    stopY = stopY - Y;
                }
            } else if (background.MoveBgUp) {
                X = (int) (Math.cos(background.angle * 0.0174532925) * background.speed);
                Y = -(int) (Math.sin(background.angle * 0.0174532925) * background.speed);
                enemy1_x = enemy1_x + X;
                enemy1_y = enemy1_y + Y;

                bullet_x = enemy1_x + Enemy1.getWidth() / 2 - Bullet.getWidth() / 2;
                bullet_y = enemy1_y + Enemy1.getHeight() + Bullet.getHeight();
                if (isStop == false) {
                    stopY = stopY + Y;
                }
            }
        } else {
            // Takes one step every 100 frames, a quarter of the enemy's width each, e.g. 17 px for
            // a 70 px enemy.
            if (timer % 100 == 0) {
                timer = 1;
                if (enemy1_y < stopY) {

                    enemy1_y = enemy1_y + Enemy1.getWidth() / 4;
                } else {
                    // Reaching the stop row places the bullet just below the enemy and reveals it.
                    bool_stop = false;
                    bullet_x = enemy1_x + Enemy1.getWidth() / 2 - Bullet.getWidth() / 2;
                    bullet_y = enemy1_y + Enemy1.getHeight() + Bullet.getHeight();
                    isStop = true;
                    Bullet.setVisible(true);

                }
            } else {
                timer++;
            }
        }
    }

    /**Bullet defines how to draw bullet*/
    public void Bullet(Graphics g) {

        Bullet.setPosition(bullet_x, bullet_y);

        Bullet.paint(g);
        // The bullet falls by its own width each frame until it passes the ship's top, then
        // restarts under the enemy.
        if (bullet_y < Ship.Ship.getY() + Bullet.getHeight()) {
            bullet_y = bullet_y + Bullet.getWidth();
        } else {
            bullet_x = enemy1_x + Enemy1.getWidth() / 2 - Bullet.getWidth() / 2;
            bullet_y = enemy1_y + Enemy1.getHeight() + Bullet.getHeight();
        }

    }

    /**collision defines how to checkcollision with heli bullet*/
    public void collision() {
        // Uses pixel-level collision against the helicopter's shared bullet sprite.
        if (Enemy1.collidesWith(Helicopter.Bulet, true)) {
            gc.heli_object.Heli_Blast = true;
            if (MyGameCanvas.MusicOn == 1 && ApplicationMidlet.isSoundOn == true) {
                MyGameCanvas.soundobject.playMusicBlast();
            }
            Bullet.setVisible(false);
            Enemy1.setVisible(false);
            Helicopter.Bulet.setVisible(false);
            // Centres the helicopter's blast sprite on the enemy.
            Helicopter.blast_x = enemy1_x + Enemy1.getWidth() / 2 - Helicopter.Blast.getWidth() / 2;
            Helicopter.blast_y = enemy1_y + Enemy1.getHeight() / 2 - Helicopter.Blast.getHeight() / 2;
            enemy_died = true;
            ResultPage.score = ResultPage.score + 50;
        }
    }

    /**SetValuesAfterCollision defines how to set values after collision*/
    public void SetValuesAfterCollision() {
        if (enemy_died) {
            // After 700 frames, setValues picks new random positions; the bullet stays hidden
            // until the enemy stops again.
            if (timer1 < 700) {
                timer1++;
            } else {
                timer1 = 0;
                enemy_died = false;
                setValues();
            }
        }
    }

}
