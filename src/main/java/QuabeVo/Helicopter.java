/*
 * Runs the player helicopter: a 3x12 sprite sheet holds twelve headings of three animation frames
 * each. moveLeft and moveRight step the heading by 30 degrees in background.angle and choose its
 * frame band, and frameset loops through that band. Draw paints the bullet if it has been fired,
 * then the sprite for the character chosen in CharacterSelection.MenuStage, then the blast when
 * Heli_Blast is set. The bullet and blast sprites and their positions are static, so EnemyUp reads
 * and moves them directly. The constructor loads the images before setInitial, which reads sprite
 * sizes.
 */
package QuabeVo;

import SoltaVel.CharacterSelection;
import SoltaVel.Constants;
import SoltaVel.LoadingCanvas;
import SoltaVel.MyGameCanvas;
import SoltaVel.ResultPage;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Helicopter {

    MyGameCanvas gc;
    /* All image object*/
    Image heli;
    Image heli2;
    Image heli3;
    Image bullet;
    Image blast;
    /*all Sprites */
    public static Sprite Helicopter;
    /**
     * Static so enemy classes can test hits against it and hide it.
     */
    public static Sprite Bulet;
    public static Sprite Blast;
    public static Sprite Helicopter2;
    public static Sprite Helicopter3;
    /*All ints */
    public int frameno = 0;
    public int X, Y, speed;
    public static int ScreenW = Constants.CANVAS_WIDTH;
    public static int ScreenH = Constants.CANVAS_HEIGHT;
    public int heli_x, heli_y;
    public static int bullet_x, bullet_y;
    public static int blast_x, blast_y;
    /**
     * initial and max bound the frames that frameset loops through, and value is the first frame
     * of the current heading.
     */
    public int initial;
    public int max;
    public int value;
    /*All float*/
    public float angle;
    /*all booleans*/
    public boolean RightMove = false;
    public boolean LeftMove = false;
    public boolean bullet_Move = false;
    /**
     * Set by an enemy hit; Blast clears it after its countdown.
     */
    public boolean Heli_Blast = false;
    /* other static*/
    public static int timer;

    public Helicopter(MyGameCanvas Gc) {
        gc = Gc;
        loadImage();
        setInitial();
    }

    public void setInitial() {
        frameno = 0;
        X = 0;
        Heli_Blast = false;
        Y = 0;
        Bulet.setVisible(false);
        blast_x = 0;
        blast_y = 0;
        bullet_Move = false;
        // Bullet step per frame, e.g. a 50 px frame gives 7 px.
        speed = Helicopter.getWidth() / 7;
        RightMove = false;
        heli_x = ScreenW / 2 - Helicopter.getWidth() / 2;
        heli_y = ScreenH / 2 - Helicopter.getHeight() / 2;
        bullet_x = heli_x + Helicopter.getWidth() / 2 - Bulet.getWidth() / 2;
        bullet_y = heli_y + Helicopter.getHeight() / 2 - Bulet.getHeight() / 2;
        LeftMove = false;
        initial = 0;
        max = 2;
        value = 0;
    }

    /** loadImage defines how to load images every stage */
    public void loadImage() {
        int maxCol = 3;
        int maxRow = 12;
        // Each frame is about 5/24 of tempScreenW, e.g. 240 gives 50, so the sheet is 150x600.
        // Multiplying by 3 and 12 keeps the frame size an exact divisor, as the Sprite
        // constructor requires.
        int Tempx = (int) (MyGameCanvas.tempScreenW * 0.20833333333333337);
        int Tempy = (int) (MyGameCanvas.tempScreenW * 0.20833333333333337);
        Tempx = Tempx * maxCol;
        Tempy = Tempy * maxRow;
        // Height of a single frame, so the blast is one row of three frames, e.g. 150x50.
        int TempY = (int) (MyGameCanvas.tempScreenW * 0.20833333333333337);


        try {
            heli = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/heli.png"), Tempx, Tempy);
            blast = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/Blast.png"), Tempx, TempY);

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // 3 columns by 12 rows make 36 frames, numbered 0 to 35 row by row.
        Helicopter = new Sprite(heli, heli.getWidth() / 3, heli.getHeight() / 12);
        Blast = new Sprite(blast, blast.getWidth() / 3, blast.getHeight());
        loadHelicopter2();
        loadHelicopter3();
        loadBulet();
    }

    public void loadHelicopter2() {
        int maxCol = 3;
        int maxRow = 12;
        int Tempx = (int) (MyGameCanvas.tempScreenW * 0.20833333333333337);
        int Tempy = (int) (MyGameCanvas.tempScreenW * 0.20833333333333337);
        Tempx = Tempx * maxCol;
        Tempy = Tempy * maxRow;

        try {
            heli2 = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/character2.png"), Tempx, Tempy);

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        Helicopter2 = new Sprite(heli2, heli.getWidth() / 3, heli2.getHeight() / 12);
    }

    public void loadBulet() {
        int maxCol = 4;
        int maxRow = 1;
        // Four bullet frames side by side, e.g. 240 gives 10 px frames on a 40x10 strip.
        int Tempx = (int) (MyGameCanvas.tempScreenW * 0.04166666666666666);
        int Tempy = (int) (MyGameCanvas.tempScreenW * 0.04166666666666666);
        Tempx = Tempx * maxCol;
        Tempy = Tempy * maxRow;
        try {
            bullet = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/bullet1.png"), Tempx, Tempy);

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        Bulet = new Sprite(bullet, bullet.getWidth() / 4, bullet.getHeight());
    }

    public void loadHelicopter3() {
        int maxCol = 3;
        int maxRow = 12;
        int Tempx = (int) (MyGameCanvas.tempScreenW * 0.20833333333333337);
        int Tempy = (int) (MyGameCanvas.tempScreenW * 0.20833333333333337);
        Tempx = Tempx * maxCol;
        Tempy = Tempy * maxRow;

        try {
            heli3 = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/character3.png"), Tempx, Tempy);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        Helicopter3 = new Sprite(heli3, heli3.getWidth() / 3, heli3.getHeight() / 12);
    }

    public void Draw(Graphics g) {
        // Drawing the bullet first lets the helicopter paint over it.
        if (bullet_Move) {
            Bullet(g);
        }
        drawHeli(g);
        if (ResultPage.boolexit || MyGameCanvas.boolPause || MyGameCanvas.Counter_On != 0 || ResultPage.boolgameOver) {
            //do nothing
        } else {
            frameset();
        }
        if (Heli_Blast) {
            Blast(g);
        }
    }

    public void drawHeli(Graphics g) {
        // Only stages 1 to 3 are drawn; any other value draws no helicopter.
        if (CharacterSelection.MenuStage == 1) {
            Helicopter.setFrame(frameno);
            Helicopter.setPosition(heli_x, heli_y);
            Helicopter.paint(g);
        } else if (CharacterSelection.MenuStage == 2) {
            Helicopter2.setFrame(frameno);
            Helicopter2.setPosition(heli_x, heli_y);
            Helicopter2.paint(g);
        } else if (CharacterSelection.MenuStage == 3) {
            Helicopter3.setFrame(frameno);
            Helicopter3.setPosition(heli_x, heli_y);
            Helicopter3.paint(g);
        }

    }
    /*
     * this function is responsible for heli moving right direction
     */

    public void moveRight() {
        // value is the first frame of the current heading, from 0 to 33 in steps of 3. Wrapping
        // from 33 resets to 0 at angle 90. The angle is not normalised, which cos and sin
        // tolerate.
        if (value == 33) {
            value = 0;
            frameno = 0;
            initial = 0;
            max = 2;
            background.angle = 90f;

        } else if (value <= 30) {
            // For example, value 3 becomes 6, so frameset loops 6, 7, 8, and the heading turns 30
            // degrees.
            value = value + 3;
            frameno = value;
            initial = frameno;
            max = value + 2;
            background.angle = background.angle - 30f;

        }
    }

    /**
     * this function is responsible for heli moving left direction
     */
    public void moveLeft() {

        // Wrapping from 0 sets 33 at angle 120, which matches angle = 90 - 10 x value modulo 360.
        if (value == 0) {
            value = 33;
            frameno = 33;
            max = 35;
            initial = 33;
            background.angle = 120f;
        } else if (value >= 3) {
            // Steps one heading back, e.g. 9 becomes 6 with frames 6 to 8 and the angle raised by
            // 30.
            value = value - 3;
            frameno = value;
            initial = frameno;
            max = value + 2;
            background.angle = background.angle + 30f;

        }
    }

    public void Bullet(Graphics g) {
        Bulet.nextFrame();
        Bulet.setPosition(bullet_x, bullet_y);
        Bulet.paint(g);
        // While the bullet is on screen it moves along angle; e.g. angle 90 and speed 7 give X 0
        // and Y -7, straight up.
        if (bullet_x > 0 && bullet_x < ScreenW && bullet_y > 0 && bullet_y < ScreenH) {
            // 0.0174532925 converts degrees to radians
            X = (int) (Math.cos(angle * 0.0174532925) * speed);
            Y = -(int) (Math.sin(angle * 0.0174532925) * speed);
            bullet_x = bullet_x + X;
            bullet_y = bullet_y + Y;


        } else {

            // Off screen, the bullet is hidden and reset to the helicopter's centre until it is
            // fired again.
            Bulet.setVisible(false);
            bullet_x = heli_x + Helicopter.getWidth() / 2 - Bulet.getWidth() / 2;
            bullet_y = heli_y + Helicopter.getHeight() / 2 - Bulet.getHeight() / 2;
            bullet_Move = false;
        }
    }

    public void Blast(Graphics g) {
        Blast.nextFrame();
        Blast.setPosition(blast_x, blast_y);
        Blast.paint(g);
        // With timer starting at 0, the blast is painted 11 times, cycling its three frames,
        // before Heli_Blast clears.
        if (timer < 10) {
            timer++;
        } else {
            Heli_Blast = false;
            timer = 0;
        }
    }

    public void frameset() {
        // Loops inside the heading's band, e.g. initial 6 and max 8 give 6, 7, 8, 6.
        if (frameno < max) {
            frameno++;
        } else {
            frameno = initial;
        }
    }
}
