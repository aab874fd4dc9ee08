/*
 * Holds the player's ship sprite, moves it along with the scrolling background, tests it against
 * the four enemies' bullets and plays a short explosion where each hit landed. Position, sprites
 * and timers are static, so other classes such as the minimap read them directly. Each frame Draw
 * paints, moves, tests hits and then paints active blasts, so a move shows on the next frame and
 * blasts cover the ship. The blast array must exist before LoadBlast fills it, and the ship sprite
 * before setInitial reads its height.
 */
package QuabeVo;

import SoltaVel.ApplicationMidlet;
import SoltaVel.Constants;
import SoltaVel.LoadingCanvas;
import SoltaVel.MyGameCanvas;
import SoltaVel.ResultPage;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Ship
  {
    MyGameCanvas gc;
    Image ship;
    Image blast;

    /**
     * Set on any hit; nothing here clears it.
     */
    public static boolean blink_Bar = false;
    public static int ship_x , ship_y;
    public static int X,Y;
    public static int timer1,timer2,timer3,timer4;
    public static Sprite Ship,Blast;

    public static int ScreenW = Constants.CANVAS_WIDTH;
    public static int ScreenH = Constants.CANVAS_HEIGHT;

    /**
     * Becomes true on the first move; setInitial does not clear it.
     */
    public boolean movement_start = false;
    public boolean Heli_Blast1 = false;   
    public boolean Heli_Blast2 = false;
    public boolean Heli_Blast3 = false;
    public boolean Heli_Blast4 = false;
    /**
     * Slots 0 to 3 hold the hit points for the down, up, right and left bullets, in the order
     * Collision tests them.
     */
    public int[] blast_x,blast_y;
    public Sprite[] blast_sprite;

    public Ship(MyGameCanvas Gc)
    {
    	gc=Gc;
        blast_sprite = new Sprite[4];
        LoadBlast();
    	LoadImage();
    	setInitial();
    }

    public void setInitial(){
      timer1 = 0;timer2 = 0;timer3 = 0;timer4 = 0;
      Heli_Blast1 = false; Heli_Blast2 = false; Heli_Blast3 = false; Heli_Blast4 = false;
      blast_x = new int[4];
      blast_y = new int[4];
      ship_x = ScreenW/2;
      // Inside this class the name Ship means the static sprite field. The left edge sits at
      // mid-width while the sprite is centred vertically: a screen 320 high with a sprite 120 high
      // gives 100.
      ship_y = ScreenH/2 - Ship.getHeight()/2;
    }

    public void LoadImage(){
      int tempX = (int)(MyGameCanvas.tempScreenW * 0.5);
      // The ship is a square half of tempScreenW on a side, 120 for 240.
      int tempY = (int)(MyGameCanvas.tempScreenW * 0.5);
      try {
       ship = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/ship.png"), tempX, tempY);
      } catch (IOException ex) {
        ex.printStackTrace();
      }
      Ship = new Sprite(ship);
    }

    // The blast sprite sheet has 3 frames in a single row
    public void LoadBlast(){  
      int maxCol = 3;
      // The sheet holds 3 frames, so its width is a multiple of 3 and getWidth()/3 is whole. A
      // base of 50 gives a 150-wide sheet with 50-pixel frames.
      int tempX = ((int)(MyGameCanvas.tempScreenW * 0.20833333333333337));
      tempX *= maxCol;
      int tempY = (int)(MyGameCanvas.tempScreenW * 0.20833333333333337);
        try {
          blast = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/Blast.png"), tempX, tempY);
        } catch (IOException ex) {
          ex.printStackTrace();
        }
        Blast = new Sprite(blast,blast.getWidth()/3,blast.getHeight());
        for(int i = 0; i<blast_sprite.length;i++){
          // All four slots hold one shared Sprite, so each BlastN call repositions it before
          // painting, and two active blasts in one frame advance its animation twice.
          blast_sprite[i] = Blast;
        }
    }

    public void Draw(Graphics g){
      drawShip(g);
      move();
      Collision(g);
      if(Heli_Blast1)  Blast1(g);
      if(Heli_Blast2)  Blast2(g);
      if(Heli_Blast3)  Blast3(g);
      if(Heli_Blast4)  Blast4(g);
    }

    public void drawShip(Graphics g){
      Ship.setPosition(ship_x,ship_y);
      Ship.paint(g);
    }

    public void move(){
      // Down is tested first, so if both flags are set only the down branch runs.
      if(background.MoveBgDown){
    	movement_start = true;
    	// The angle is in degrees, turned into radians by the pi/180 factor. Results are truncated
    	// toward zero, so an axis whose share is under one pixel does not move. At angle 0 and
    	// speed 4, X is 4 and Y is 0, so MoveBgUp adds 4 to ship_x.
    	X = (int)(Math.cos(background.angle * 0.0174532925) * background.speed);
        Y = -(int)(Math.sin(background.angle * 0.0174532925) * background.speed);
        ship_x -= X;
        ship_y -= Y;
      }else if(background.MoveBgUp){
    	movement_start = true;
    	X = (int)(Math.cos(background.angle * 0.0174532925) * background.speed);
        Y = -(int)(Math.sin(background.angle * 0.0174532925) * background.speed);
        ship_x += X;
        ship_y += Y;
      }
    }

    public void Collision(Graphics g){
      // Each bullet is tested on its own with pixel-level collision, so two hits in one call take
      // two lives, and each hit records that bullet's position for its blast.
      if(Ship.collidesWith(gc.enemy_down_object.Bullet, true)){
        ResultPage.life--;
        blink_Bar = true;
        if(MyGameCanvas.MusicOn == 1  && ApplicationMidlet.isSoundOn) {gc.soundobject.playMusicBlast();}
        Heli_Blast1 = true;
        blast_x[0] = gc.enemy_down_object.Bullet.getX();
        blast_y[0] = gc.enemy_down_object.Bullet.getY();
      }
      
      if(Ship.collidesWith(gc.enemy_up_object.Bullet, true)){
        ResultPage.life--;
        blink_Bar = true;
        if(MyGameCanvas.MusicOn == 1  && ApplicationMidlet.isSoundOn) {gc.soundobject.playMusicBlast();}
        Heli_Blast2 = true;
        blast_x[1] = gc.enemy_up_object.Bullet.getX();
        blast_y[1] = gc.enemy_up_object.Bullet.getY();
      }
      
      if(Ship.collidesWith(gc.enemyright_object.Bullet, true)){
          ResultPage.life--;
          blink_Bar = true;
          if(MyGameCanvas.MusicOn == 1  && ApplicationMidlet.isSoundOn) {gc.soundobject.playMusicBlast();}
          Heli_Blast3 = true;
          blast_x[2] = gc.enemyright_object.Bullet.getX();
          blast_y[2] = gc.enemyright_object.Bullet.getY();
        }
         if(Ship.collidesWith(gc.enemy_left_object.Bullet, true)){
          ResultPage.life--;
          if(MyGameCanvas.MusicOn == 1  && ApplicationMidlet.isSoundOn) {gc.soundobject.playMusicBlast();}
          blink_Bar = true;
          Heli_Blast4 = true;
          blast_x[3] = gc.enemy_left_object.Bullet.getX();
          blast_y[3] = gc.enemy_left_object.Bullet.getY();
        }
    }

    public void Blast1(Graphics g){
      blast_sprite[0].nextFrame();
      blast_sprite[0].setPosition(blast_x[0],blast_y[0]);
      blast_sprite[0].paint(g);
      // The timer runs from 0 to 5, so a blast is painted on six calls in a row before its flag
      // clears. A new hit while it runs moves the blast but does not restart the count.
      if(timer1 < 5)  timer1++;
      else{  Heli_Blast1 = false; timer1 = 0; }
    }

    public void Blast2(Graphics g){
      blast_sprite[1].nextFrame();
      blast_sprite[1].setPosition(blast_x[1],blast_y[1]);
      blast_sprite[1].paint(g);
      if(timer2 < 5)  timer2++;
      else{  Heli_Blast2 = false; timer2 = 0; }
    }

    public void Blast3(Graphics g){
      blast_sprite[2].nextFrame();
      blast_sprite[2].setPosition(blast_x[2],blast_y[2]);
      blast_sprite[2].paint(g);
      if(timer3 < 5)  timer3++;
      else{  Heli_Blast3 = false; timer3 = 0; }
    }
    public void Blast4(Graphics g){
      blast_sprite[3].nextFrame();
      blast_sprite[3].setPosition(blast_x[3],blast_y[3]);
      blast_sprite[3].paint(g);
      if(timer4 < 5)  timer4++;
      else{  Heli_Blast4 = false; timer4 = 0; }
    }
  }
