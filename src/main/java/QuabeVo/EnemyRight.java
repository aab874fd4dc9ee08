/*
 * Runs one enemy that spawns to the right of the player's ship, slides left every frame to a
 * random stop column, then fires a bullet leftward at the ship over and over. Each frame, Draw
 * paints the enemy and moves it and its bullet when play is running. It then checks for a hit from
 * the helicopter's bullet and counts down the respawn delay. Background scrolling shifts the
 * enemy, its bullet origin and, before it stops, its stop column. The class relies on static state
 * in Ship, background, MyGameCanvas and ResultPage, and on loadImage running before setinitial.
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

public class EnemyRight {

    MyGameCanvas gc;
    public boolean bool_stop = true;
    public boolean isStop = false;
    Image enemy1;
    Image bullet;
    public Sprite Enemy1, Bullet;
    /**
     * stop_X is the column where the enemy halts and begins firing.
     */
    public int enemy1_x, enemy1_y, stop_X, X, Y;
    public int bullet_x, bullet_y;
    /**
     * Counts frames since the enemy died; it respawns after 300.
     */
    public int timer1 = 0;
    public static int ScreenW = Constants.CANVAS_WIDTH;
    public static int ScreenH = Constants.CANVAS_HEIGHT;
    /**
     * Static, so it is shared by every EnemyRight instance.
     */
    public static boolean enemy_died = false;

    public EnemyRight(MyGameCanvas GC) {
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
        // Mirrors and rotates the bullet sprite, since it travels horizontally to the left.
        Bullet.setTransform(Sprite.TRANS_MIRROR_ROT90);
    }

    public void setinitial() {
        timer1 = 0;
        enemy_died = false;
        Bullet.setVisible(false);
        bool_stop = true;
        // Re-centres the ship first, because setValues measures the spawn ranges from its
        // position.
        Ship.ship_x = ScreenW / 2;
        Ship.ship_y = ScreenH / 2 - Ship.Ship.getHeight() / 2;
        setValues();
    }

    public void setValues() {
        bool_stop = true;
        isStop = false;
        Enemy1.setVisible(true);
        // The start column is at least two tiles plus a ship width right of ship_x. The stop
        // column is under one and a quarter tiles plus a ship width, so the enemy always starts
        // right of where it stops.
        enemy1_x = randam(Ship.ship_x + Ship.Ship.getWidth() + background.bgSprite1.getWidth() + background.bgSprite1.getWidth(),
                Ship.ship_x + Ship.Ship.getWidth() + 2 * background.bgSprite1.getWidth() + background.bgSprite1.getWidth() / 3);
        // The enemy row lies within the ship's height, so the ship must be taller than the enemy
        // sprite.
        enemy1_y = randam(Ship.ship_y, Ship.ship_y + Ship.Ship.getHeight() - Enemy1.getHeight());
        stop_X = randam(Ship.ship_x + Ship.Ship.getWidth() + background.bgSprite1.getWidth(),
                Ship.ship_x + Ship.Ship.getWidth() + background.bgSprite1.getWidth() + background.bgSprite1.getWidth() / 4);
    }

    /**
     * Returns st plus a random offset below end minus st; end must exceed st.
     */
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
            // There is no frame timer here, so the enemy moves a quarter of its width on every
            // call, e.g. 17 pixels for a 70-pixel sprite.
            if (enemy1_x > stop_X) {
                enemy1_x -= Enemy1.getWidth() / 4;
            } else {
                Bullet.setVisible(true);
                bool_stop = false;
                // The bullet starts at the enemy's left edge, centred on it vertically.
                bullet_x = enemy1_x;
                bullet_y = enemy1_y + Enemy1.getHeight() / 2 - Bullet.getHeight() / 2;
                isStop = true;
            }
        } else if (background.MoveBgDown == true) {
            // At angle 0 and speed 4, X is 4 and Y is 0, so MoveBgDown shifts the enemy and,
            // before it stops, stop_X 4 pixels left.
            X = (int) (Math.cos(background.angle * 0.0174532925) * background.speed);
            Y = -(int) (Math.sin(background.angle * 0.0174532925) * background.speed);
            enemy1_x -= X;
            enemy1_y -= Y;
            bullet_x = enemy1_x;
            bullet_y = enemy1_y + Enemy1.getHeight() / 2 - Bullet.getHeight() / 2;
            if (isStop == false) {
                stop_X -= X;
            }

        } else if (background.MoveBgUp == true) {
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
        // The bullet moves left by its own width each frame until it passes the ship's horizontal
        // centre, then is reset to the enemy.
        if (bullet_x > Ship.Ship.getX() + Ship.Ship.getWidth() / 2) {
            bullet_x -= Bullet.getWidth();
        } else {
            bullet_x = enemy1_x;
            bullet_y = enemy1_y + Enemy1.getHeight() / 2 - Bullet.getHeight() / 2;
        }
    }

    public void collision() {
        // collidesWith ignores hidden sprites, so the kill, score and blast below fire once per
        // life.
        if (Enemy1.collidesWith(gc.heli_object.Bulet, true)) {
            Bullet.setVisible(false);
            if (MyGameCanvas.MusicOn == 1 && ApplicationMidlet.isSoundOn) {
                gc.soundobject.playMusicBlast();
            }
            gc.heli_object.Bulet.setVisible(false);
            gc.heli_object.Heli_Blast = true;
            Enemy1.setVisible(false);
            gc.heli_object.blast_x = enemy1_x + Enemy1.getWidth() / 2 - gc.heli_object.Blast.getWidth() / 2;
            gc.heli_object.blast_y = enemy1_y + Enemy1.getHeight() / 2 - gc.heli_object.Blast.getHeight() / 2;
            enemy_died = true;
            ResultPage.score += 50;
        }
    }

    public void SetValuesAfterCollision() {
        if (enemy_died) {
            // After 300 counted calls, clears the dead flag and respawns the enemy at fresh random
            // positions.
            if (timer1 < 300) {
                timer1++;
            } else {
                timer1 = 0;
                enemy_died = false;
                setValues();
            }
        }
    }
}
