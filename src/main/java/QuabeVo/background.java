/*
 * Draws a scrolling backdrop made of a 7 by 7 grid of square tiles and moves it along the
 * helicopter's heading. The constructor sizes the tile to the shorter screen side and loads and
 * scales the tile image. setInitial then copies the tile map into temp, centres the grid and
 * resets motion. Each Draw call paints every cell marked 1 at the grid origin (x, startl) and
 * then, depending on two static flags, moves that origin one step with MoveUp or MoveDown. Most
 * state is static, so every instance shares the grid position, speed, angle and flags.
 */
package QuabeVo;

import SoltaVel.Constants;
import SoltaVel.LoadingCanvas;
import SoltaVel.MyGameCanvas;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class background
{

        /**
         * Game canvas whose heli_object.Helicopter image width sets the scroll step, so it must be
         * fully built before setInitial runs.
         */
        MyGameCanvas GC;
	/**
	 * background1 holds the tile image after it is scaled to tileSize, and the sprite below is
	 * built from it.
	 */
	public static Image background,background1;               //    Background IMages
        public static int ScreenW=Constants.CANVAS_WIDTH,ScreenH=Constants.CANVAS_HEIGHT,tileSize;
        public static Sprite  bgSprite1;
	/**
	 * X and Y hold the horizontal and vertical parts of the last step. speed is the step length in
	 * pixels and drops to 0 whenever a move is blocked by its limit.
	 */
	public static int bg_x, bg_y, X , Y , speed;
	public int count;

	/**
	 * x and startl are the screen position of the grid's top-left tile. rowno, colno, tempx and
	 * tempy are the loop cursors of drawTiles and are overwritten on every draw. temp is the
	 * working copy of the map that drawTiles reads.
	 */
	public static int rowno,colno,max_rows,max_cols,tempx,tempy,startl,x,temp[][];

        public int start_x,end_x;
        public static boolean MoveBgDown=false;
	public static boolean MoveBgUp=false;
        /**
         * Tile map where a 1 means paint a tile in that cell and any other value leaves the cell
         * empty. It is never drawn directly, because setInitial copies it into temp.
         */
        public static int tiles[][]={
            {1,1,1,1,1,1,1},
            {1,1,1,1,1,1,1},
            {1,1,1,1,1,1,1},
            {1,1,1,1,1,1,1},
            {1,1,1,1,1,1,1},
            {1,1,1,1,1,1,1},
            {1,1,1,1,1,1,1},

        };
        /**
         * Heading in degrees, compared exactly against multiples of 30 by MoveUp and MoveDown,
         * each with one alternate form such as 90 and 450. Any other value makes both methods
         * leave the grid and speed unchanged.
         */
        public static float angle;
        public background(MyGameCanvas GC){
            start_x = 0;
            this.GC=GC;
            // Picks the shorter side so the square tile fits the screen both ways, e.g. 240 on a
            // 240 by 320 screen.
            if(ScreenW<ScreenH)
                tileSize=ScreenW;
            else
                tileSize=ScreenH;
            // The order matters here: loadImages needs tileSize, and setInitial reads the sprite's
            // size.
            loadImages();
            setInitial();
    }
    public void setInitial(){
         MoveBgDown=false;
	 MoveBgUp=false;
         // Allocates a fresh array on each call, so a restart discards any edits made to the
         // previous temp.
         temp = new int[7][7];
         Filltemp(tiles);
         rowno=0;
         colno=0;
         max_cols=7;
         max_rows=7;
         // Centres the 7-wide grid by placing its left edge three and a half tiles left of the
         // screen centre. For a 240 by 320 screen with a 240 pixel tile, x = 120 - (720 + 120) =
         // -720.
         x=(ScreenW/2)-(3*bgSprite1.getWidth()+(bgSprite1.getWidth()/2));
         // On the same screen, startl = 160 - (720 + 120) = -680.
         startl=(ScreenH/2)-(3*bgSprite1.getHeight()+(bgSprite1.getHeight()/2));
         // Sets the step to a fifth of the helicopter image width, e.g. 8 pixels for an image 40
         // pixels wide.
         speed=GC.heli_object.Helicopter.getWidth()/5;

     // Starts with the heading straight up, which both move methods handle in their 90 or 450
     // branch.
     angle=90.0f;
    }
    /**
     * Copies a 7 by 7 block into temp cell by cell, so later changes to temp leave the source
     * untouched. src must be at least 7 by 7, or indexing throws.
     */
    void Filltemp(int src[][])
     {
         for(int i=0;i<7;i++)
            {
	        for(int j=0;j<7;j++)
		{
                    this.temp[j][i]=src[j][i];
                }

	    }
    }
     public void  loadImages(){
         try {
                // The image is scaled to tileSize in both directions, so the tile is square. This
                // is why getWidth and getHeight give the same value in the limits below.
                background1=LoadingCanvas.scaleImage(Image.createImage("/res/item/background/bg.png"), tileSize, tileSize);
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        // The frame size equals the whole image, so the sprite has a single frame. If loading
        // failed, background1 keeps its earlier value, which is null on the first load.
        bgSprite1=new Sprite(background1,background1.getWidth(),background1.getHeight());
     }
    public void Draw(Graphics g)
    {
         drawTiles(g);
    }
        
    /**
     * Paints the grid column by column. rowno walks across and adds the tile width to tempx, while
     * colno walks down and adds the tile height to tempy, so temp is indexed column first. The
     * move step comes after painting, so its effect shows on the next frame.
     */
    public void drawTiles(Graphics g)
    {
        tempx=x;
        tempy=startl;
        for(rowno=0;rowno<max_rows;rowno++)
	{
	    for(colno=0;colno<max_cols;colno++)
	    {
		if(temp[rowno][colno]==1)
                {
                     bgSprite1.setPosition(tempx, tempy);
                     bgSprite1.paint(g);
                }
                tempy+=bgSprite1.getHeight();
	    }
            // Returns to the grid's top edge before starting the next column.
            tempy=startl;
            tempx+=bgSprite1.getWidth();
	}
        // MoveBgDown triggers MoveUp and MoveBgUp triggers MoveDown. MoveBgDown is checked first,
        // so it wins when both flags are set.
        if(MoveBgDown)    //up
        {
            MoveUp();
        }
        else if(MoveBgUp)  //down
        {
            MoveDown();
        }
    }
    /**
     * Moves the origin back along the heading using X = (int)(speed*cos) and Y =
     * -(int)(speed*sin), then x -= X and startl -= Y. At angle 0 with speed 8, X is 8 and Y is 0,
     * so the grid slides 8 pixels left. At 90, Y is -8, so startl grows by 8. The cast truncates
     * toward zero, so 8*sin 60 = 6.93 becomes 6.
     */
    public void MoveUp()
    { 
        // Each branch lets the step happen only while the origin is inside a limit measured in
        // tile sizes. The check comes before the step, so the origin can pass the limit by up to
        // one step. speed is recomputed on each allowed step, so it recovers after a block.
        if (angle == 90.0 || angle == 450) {
            // With a 240 pixel tile the limit is -120. Starting from -680 and rising 8 per step,
            // startl stops once it reaches -120.
            if (startl < -bgSprite1.getHeight() / 2) {
                speed = GC.heli_object.Helicopter.getWidth() / 5;
                // Multiplying by 0.0174532925 converts degrees to radians before calling cos and
                // sin.
                X = (int) (speed * Math.cos(angle * 0.0174532925));
                Y = -(int) (speed * Math.sin(angle * 0.0174532925));
                x -= X;
                startl -= Y;
            } else {
                speed = 0;
            }
        } else if (angle == 60 || angle == 420) {
            if (x > -((4 * bgSprite1.getWidth()) + bgSprite1.getWidth() / 3) && startl < -20) {
                speed = GC.heli_object.Helicopter.getWidth() / 5;
                X = (int) (speed * Math.cos(angle * 0.0174532925));
                Y = -(int) (speed * Math.sin(angle * 0.0174532925));
                x -= X;
                startl -= Y;
            } else {
                speed = 0;
            }
        } else if (angle == 30 || angle == 390) {
            if (x > -((6 * bgSprite1.getWidth()) - bgSprite1.getWidth() / 3) && startl < -bgSprite1.getHeight()) {
                speed = GC.heli_object.Helicopter.getWidth() / 5;
                X = (int) (speed * Math.cos(angle * 0.0174532925));
                Y = -(int) (speed * Math.sin(angle * 0.0174532925));

                x -= X;
                startl -= Y;
            } else {
                speed = 0;
            }
        } else if (angle == 0 || angle == 360) {
            if (x > (-((6 * bgSprite1.getWidth()) - bgSprite1.getWidth() / 3))) {
                speed = GC.heli_object.Helicopter.getWidth() / 5;
                X = (int) (speed * Math.cos(angle * 0.0174532925));
                Y = -(int) (speed * Math.sin(angle * 0.0174532925));
                x -= X;
                startl -= Y;
            } else {
                speed = 0;
            }
        } else if (angle == -30 || angle == 330) {

            if (x > -((5 * bgSprite1.getWidth()) + bgSprite1.getWidth() / 2) && startl > (- ((4*bgSprite1.getHeight())+bgSprite1.getHeight()/2)) ) {
                speed = GC.heli_object.Helicopter.getWidth() / 5;
                X = (int) (speed * Math.cos(angle * 0.0174532925));
                Y = -(int) (speed * Math.sin(angle * 0.0174532925));
                x -= X;
                startl -= Y;
            } else {
                speed = 0;
            }
        } else if (angle == -60 || angle == 300) {
            if (x > -((4 * bgSprite1.getHeight()) + bgSprite1.getHeight() / 2) && startl > -((5 * bgSprite1.getHeight()) + bgSprite1.getHeight() / 3)) {
                speed = GC.heli_object.Helicopter.getWidth() / 5;
                X = (int) (speed * Math.cos(angle * 0.0174532925));
                Y = -(int) (speed * Math.sin(angle * 0.0174532925));
                x -= X;
                startl -= Y;
            } else {
                speed = 0;
            }
        }else if (angle == -90 || angle == 270) {
            // At -90 or 270 only startl changes, because Y is 8 for speed 8 and MoveUp subtracts
            // it. With a 240 pixel tile the lower limit is -(1440 - 120) = -1320.
            if (startl > -((6 * bgSprite1.getHeight()) - bgSprite1.getHeight() / 2)) {
                speed = GC.heli_object.Helicopter.getWidth() / 5;
                X = (int) (speed * Math.cos(angle * 0.0174532925));
                Y = -(int) (speed * Math.sin(angle * 0.0174532925));
                x -= X;
                startl -= Y;
            } else {
                speed = 0;
            }
        } else if (angle == -120 || angle == 240) {
            if (x < -((bgSprite1.getWidth()) + bgSprite1.getWidth() / 2) && startl > (-((5 * bgSprite1.getHeight()) + bgSprite1.getHeight() / 3))) {
                speed = GC.heli_object.Helicopter.getWidth() / 5;
                X = (int) (speed * Math.cos(angle * 0.0174532925));
                Y = -(int) (speed * Math.sin(angle * 0.0174532925));
                x -= X;
                startl -= Y;
            } else {
                speed = 0;
            }
        } else if (angle == -150 || angle == 210) {
            if (x < -(bgSprite1.getWidth() / 2) && startl > -((4 * bgSprite1.getHeight()) + bgSprite1.getHeight() / 2)) {
                speed = GC.heli_object.Helicopter.getWidth() / 5;
                X = (int) (speed * Math.cos(angle * 0.0174532925));
                Y = -(int) (speed * Math.sin(angle * 0.0174532925));
                x -= X;
                startl -= Y;
            } else {
                speed = 0;
            }
        } else if (angle == -180 || angle == 180) {
            // The limit here is a twentieth of a tile, so with a 240 pixel tile leftward travel
            // stops once x is -12 or more.
            if (x < -(bgSprite1.getWidth() / 20)) {
                speed = GC.heli_object.Helicopter.getWidth() / 5;
                X = (int) (speed * Math.cos(angle * 0.0174532925));
                Y = -(int) (speed * Math.sin(angle * 0.0174532925));
                x -= X;
                startl -= Y;
            } else {
                speed = 0;
            }
        } else if (angle == 150 || angle == -210) {
            if (x < -(bgSprite1.getWidth() / 4) && startl < -bgSprite1.getHeight()) {
                speed = GC.heli_object.Helicopter.getWidth() / 5;
                X = (int) (speed * Math.cos(angle * 0.0174532925));
                Y = -(int) (speed * Math.sin(angle * 0.0174532925));
                x -= X;
                startl -= Y;
            } else {
                speed = 0;
            }
        } else if (angle == 120 || angle == -240) {
            if (x < -((bgSprite1.getWidth() + bgSprite1.getWidth() / 2)) && startl < -10) {
                speed = GC.heli_object.Helicopter.getWidth() / 5;
                X = (int) (speed * Math.cos(angle * 0.0174532925));
                Y = -(int) (speed * Math.sin(angle * 0.0174532925));
                x -= X;
                startl -= Y;
            } else {
                speed = 0;
            }
        }
    }
    /**
     * Mirrors MoveUp by adding the same step, so the grid moves forward along the heading. At
     * angle 0 with speed 8, x grows by 8 and the grid slides right. Each branch has its own
     * limits, which differ from MoveUp's.
     */
    public void MoveDown()
    {
         if (angle == 90.0 || angle == 450) {
            if (startl > -((5 * bgSprite1.getWidth()) + bgSprite1.getWidth() / 2)) {
                speed = GC.heli_object.Helicopter.getWidth() / 5;
                X = (int) (speed * Math.cos(angle * 0.0174532925));
                Y = -(int) (speed * Math.sin(angle * 0.0174532925));
                x += X;
                startl += Y;
            } else {
                speed = 0;
            }
        } else if (angle == 60 || angle == 420) {
            if (x < -((bgSprite1.getWidth() + bgSprite1.getWidth() / 3)) && startl > (-((5 * bgSprite1.getWidth()) + bgSprite1.getWidth() / 2))) {
                speed = GC.heli_object.Helicopter.getWidth() / 5;
                X = (int) (speed * Math.cos(angle * 0.0174532925));
                Y = -(int) (speed * Math.sin(angle * 0.0174532925));
                x += X;
                startl += Y;
            } else {
                speed = 0;
            }
        } else if (angle == 30 || angle == 390) {
            if (x < -(bgSprite1.getWidth() / 4) && startl > -((4 * bgSprite1.getHeight()) + bgSprite1.getWidth() / 3)) {
                speed = GC.heli_object.Helicopter.getWidth() / 5;
                X = (int) (speed * Math.cos(angle * 0.0174532925));
                Y = -(int) (speed * Math.sin(angle * 0.0174532925));
                x += X;
                startl += Y;
                // Prints a fixed text on every allowed step at this heading.
                System.out.println("value of ");
            } else {
                speed = 0;
            }
        } else if (angle == 0 || angle == 360) {
            // With a 240 pixel tile the bound is -24, so x keeps rising only while it is below
            // -24.
            if (x < -((bgSprite1.getWidth()) / 10)) {
                speed = GC.heli_object.Helicopter.getWidth() / 5;
                X = (int) (speed * Math.cos(angle * 0.0174532925));
                Y = -(int) (speed * Math.sin(angle * 0.0174532925));
                x += X;
                startl += Y;
            } else {
                speed = 0;
            }
        } else if (angle == -30 || angle == 330) {
            if (x < (-(bgSprite1.getWidth() / 3)) && startl < (-(bgSprite1.getWidth() + bgSprite1.getWidth() / 2))) {
                speed = GC.heli_object.Helicopter.getWidth() / 5;
                X = (int) (speed * Math.cos(angle * 0.0174532925));
                Y = -(int) (speed * Math.sin(angle * 0.0174532925));
                x += X;
                startl += Y;
            } else {
                speed = 0;
            }
        } else if (angle == -60 || angle == 300) {
            if (x < -((bgSprite1.getWidth() + bgSprite1.getWidth() / 2)) && startl < (-(bgSprite1.getWidth() / 4))) {
                speed = GC.heli_object.Helicopter.getWidth() / 5;
                X = (int) (speed * Math.cos(angle * 0.0174532925));
                Y = -(int) (speed * Math.sin(angle * 0.0174532925));
                x += X;
                startl += Y;
            } else {
                speed = 0;
            }
        } else if (angle == -90 || angle == 270) {
            // At -90 or 270, Y = -(int)(8*sin 270) = 8 with speed 8, so startl grows by 8 a step
            // until it reaches -20 or more.
            if (startl < -(20)) {
                speed = GC.heli_object.Helicopter.getWidth() / 5;
                X = (int) (speed * Math.cos(angle * 0.0174532925));
                Y = -(int) (speed * Math.sin(angle * 0.0174532925));
                x += X;
                startl += Y;
            } else {
                speed = 0;
            }
        } else if (angle == -120 || angle == 240) {
            if (x > -((4 * bgSprite1.getWidth()) + bgSprite1.getWidth() / 2) && startl < (-20)) {
                speed = GC.heli_object.Helicopter.getWidth() / 5;
                X = (int) (speed * Math.cos(angle * 0.0174532925));
                Y = -(int) (speed * Math.sin(angle * 0.0174532925));
                x += X;
                startl += Y;
            } else {
                speed = 0;
            }
        } else if (angle == -150 || angle == 210) {
            if (x > -((6 * bgSprite1.getWidth()) - bgSprite1.getHeight() / 3) && startl < -bgSprite1.getHeight()) {
                speed = GC.heli_object.Helicopter.getWidth() / 5;
                X = (int) (speed * Math.cos(angle * 0.0174532925));
                Y = -(int) (speed * Math.sin(angle * 0.0174532925));
                x += X;
                startl += Y;
            } else {
                speed = 0;
            }
        } else if (angle == -180 || angle == 180) {
            // Uses the tile height inside a horizontal limit, which gives the same value because
            // the tile is square.
            if (x > -((6 * bgSprite1.getWidth()) - bgSprite1.getHeight() / 3)) {
                speed = GC.heli_object.Helicopter.getWidth() / 5;
                X = (int) (speed * Math.cos(angle * 0.0174532925));
                Y = -(int) (speed * Math.sin(angle * 0.0174532925));
                x += X;
                startl += Y;
            } else {
                speed = 0;
            }
        } else if (angle == 150 || angle == -210) {
            if (x > -((6 * bgSprite1.getWidth()) - bgSprite1.getHeight() / 2) && startl > (-((4 * bgSprite1.getWidth()) + bgSprite1.getHeight() / 6))) {
                speed = GC.heli_object.Helicopter.getWidth() / 5;
                X = (int) (speed * Math.cos(angle * 0.0174532925));
                Y = -(int) (speed * Math.sin(angle * 0.0174532925));
                x += X;
                startl += Y;
            } else {
                speed = 0;
            }
        } else if (angle == 120 || angle == -240) {
            if (x > (-((4 * bgSprite1.getWidth()) + bgSprite1.getHeight() / 3)) && startl > (-((5 * bgSprite1.getWidth()) + bgSprite1.getHeight() / 2))) {
                speed = GC.heli_object.Helicopter.getWidth() / 5;
                X = (int) (speed * Math.cos(angle * 0.0174532925));
                Y = -(int) (speed * Math.sin(angle * 0.0174532925));
                x += X;
                startl += Y;
            } else {
                speed = 0;
            }
        }
    }
}
