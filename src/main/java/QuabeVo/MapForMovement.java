/*
 * Draws a small radar-style minimap in the top-left corner: an animated background strip, two
 * crosshair lines through the centre, a green mark for the ship and a red mark for each enemy not
 * yet dead, then the map image over them. Each mark's position is the map centre plus a world
 * coordinate divided by a multiple of the helicopter sprite's height. A mark is drawn only while
 * it stays short of the map's right or bottom edge. Images must load before setInitials, which
 * reads the map's width.
 */
package QuabeVo;

import SoltaVel.Constants;
import SoltaVel.LoadingCanvas;
import SoltaVel.MyGameCanvas;
import SoltaVel.ResultPage;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class MapForMovement
  {
	  
	MyGameCanvas gc;
    Image map,mapback, Tag;
    public Sprite Mapback;
    
    public static int map_shipx,map_shipy;
    
    public static int X, Y;
    public static int x , y;
    
    public static int ScreenW = Constants.CANVAS_WIDTH;
    public static int ScreenH = Constants.CANVAS_HEIGHT;
    
    int timer = 1, speed;        

    public MapForMovement(MyGameCanvas GC)
    {
    	gc=GC;
    	loadImages();
    	setInitials();
    }

    //------------Loading Images---------------------
    public void loadImages(){
      
      try {
       // The map is a square a quarter of tempScreenW on a side, so 240 gives 60 by 60; the
       // crosshair and every bound below rely on it being square.
       map = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/map.png"), (int)(MyGameCanvas.tempScreenW * 0.25), (int)(MyGameCanvas.tempScreenW * 0.25));
       Tag = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/cost1.png"), (int)(MyGameCanvas.tempScreenW * 0.20833333333333337), (int)(MyGameCanvas.tempScreenW * 0.20833333333333337));
      } catch (IOException ex) {
        // A failed load only prints the trace and leaves the image null.
        ex.printStackTrace();
      }
      loadMapSprite();
    }

    // The map background sprite sheet has 8 frames in a single row
    public void loadMapSprite(){
      // The sheet is 8 frames wide, so each frame matches the map size. The width is a multiple of
      // 8, so getWidth()/8 divides evenly; 240 gives 60, then a 480-wide sheet of
      // 60-pixel frames.
      int scale_x = (int)(MyGameCanvas.tempScreenW * 0.25),scale_y = (int)(MyGameCanvas.tempScreenW * 0.25);
      scale_x *= 8;
      
      try {
        mapback = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/map_sprite.png"), scale_x, scale_y);
      } catch (IOException ex) {
        ex.printStackTrace();
      }
      // Each frame is an eighth of the scaled sheet's width at full height; nextFrame wraps back
      // to the first frame after the eighth.
      Mapback = new Sprite(mapback,mapback.getWidth()/8,mapback.getHeight());
    }

    public void setInitials()
      {
        timer = 1;
        // x starts at the map's horizontal centre, 30 for a 60-wide map.
        x = map.getWidth()/2;
        y = 0;
        speed = 2;
        // These copy Ship's static position as it stands at this call, so they only reflect the
        // ship's start if Ship has already set it.
        map_shipx = Ship.ship_x/4;
        map_shipy = Ship.ship_y/4;        
      }

    public void Draw(Graphics g){
    	// The background goes first, the lines and marks over it, and the map image last, so the
    	// image lies on top of them all.
    	drawMapBack(g);
      g.setColor(26, 56, 67);
      // Both lines use the width on both axes, which works because the map is square; they cross
      // at its centre.
      g.drawLine(map.getWidth()/2,0, map.getWidth()/2, map.getWidth());
      g.drawLine(0, map.getWidth()/2, map.getWidth(), map.getWidth()/2);
      drawShipCordinates(g);
      if(!EnemyUp.enemy_died)
        drawEnemyUp(g);
      if(!EnemyDown.enemy_died)
        drawEnemyDown(g);
      if(!EnemyRight.enemy_died)
        drawEnemyRight(g);
      if(!EnemyLeft.enemy_died)
        drawEnemyLeft(g);
      drawMap(g);
    }

    public void drawMap(Graphics g){
      g.drawImage(map, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    public void drawMapBack(Graphics g){
      // The strip only animates during play; while paused, exiting, at game over or with a nonzero
      // counter, it keeps its current frame.
      if(!ResultPage.boolexit && !MyGameCanvas.boolPause && MyGameCanvas.Counter_On == 0 && !ResultPage.boolgameOver)
        Mapback.nextFrame();                
      Mapback.setPosition(0, 0);
      Mapback.paint(g);
    }

    public void drawShipCordinates(Graphics g){
      g.setColor(0, 255, 0);
      // x is the centre plus ship_x over twice the helicopter height, and y is the centre plus
      // ship_y over the height itself. For a 60 map, height 30, ship_x 120 and ship_y 150, this
      // gives 32 and 35, both under 55, so a 2 by 5 mark is drawn. Only the upper edge is tested.
      if(map.getWidth()/2 + (gc.shipobject.ship_x/(2*gc.heli_object.Helicopter.getHeight())) < map.getWidth() - 5 &&  map.getWidth()/2 + (gc.shipobject.ship_y/gc.heli_object.Helicopter.getHeight()) < map.getWidth() - 5){
    	g.drawRect(map.getWidth()/2+(gc.shipobject.ship_x/(2*gc.heli_object.Helicopter.getHeight())), map.getWidth()/2+(gc.shipobject.ship_y/gc.heli_object.Helicopter.getHeight()), 2, 5);
    	g.fillRect(map.getWidth()/2+(gc.shipobject.ship_x/(2*gc.heli_object.Helicopter.getHeight())), map.getWidth()/2+(gc.shipobject.ship_y/gc.heli_object.Helicopter.getHeight()), 2, 5);
      }
    }
    public void drawEnemyUp(Graphics g){
      g.setColor(255, 0, 0);
      // Same mapping as the ship, but with a 5 by 2 mark, and y is bounded by the map's height,
      // which equals its width here.
      if(map.getWidth()/2 + (gc.enemy_up_object.enemy1_x/(2*gc.heli_object.Helicopter.getHeight())) < map.getWidth() - 5 &&  map.getWidth()/2 + (gc.enemy_up_object.enemy1_y/gc.heli_object.Helicopter.getHeight()) < map.getHeight() - 5){
    	g.drawRect(map.getWidth()/2+(gc.enemy_up_object.enemy1_x/(2*gc.heli_object.Helicopter.getHeight())), map.getWidth()/2+(gc.enemy_up_object.enemy1_y/gc.heli_object.Helicopter.getHeight()), 5, 2);
    	g.fillRect(map.getWidth()/2+(gc.enemy_up_object.enemy1_x/(2*gc.heli_object.Helicopter.getHeight())), map.getWidth()/2+(gc.enemy_up_object.enemy1_y/gc.heli_object.Helicopter.getHeight()), 5, 2);
      }
    }
    public void drawEnemyDown(Graphics g){
      g.setColor(255, 0, 0);
      // Here x is bounded by the height, and y may reach within 3 pixels of the bottom instead of
      // 5.
      if(map.getWidth()/2  + (gc.enemy_down_object.enemy1_x/(2*gc.heli_object.Helicopter.getHeight())) < map.getHeight() - 5 &&  map.getWidth()/2 + (gc.enemy_down_object.enemy1_y/gc.heli_object.Helicopter.getHeight()) < map.getHeight() - 3){
    	g.drawRect(map.getWidth()/2+(gc.enemy_down_object.enemy1_x/(2*gc.heli_object.Helicopter.getHeight())), map.getWidth()/2+(gc.enemy_down_object.enemy1_y/gc.heli_object.Helicopter.getHeight()), 5, 2);
    	g.fillRect(map.getWidth()/2+(gc.enemy_down_object.enemy1_x/(2*gc.heli_object.Helicopter.getHeight())), map.getWidth()/2+(gc.enemy_down_object.enemy1_y/gc.heli_object.Helicopter.getHeight()), 5, 2);
      }
    }
    public void drawEnemyRight(Graphics g){
      g.setColor(255, 0, 0);
      // The right and left enemies swap the divisors: x is divided by the height and y by twice
      // it.
      if(map.getWidth()/2 +    (gc.enemyright_object.enemy1_x/gc.heli_object.Helicopter.getHeight()) < map.getWidth() - 5 &&  map.getWidth()/2 +  ( gc.enemyright_object.enemy1_y/(2* gc.heli_object.Helicopter.getHeight())) < map.getHeight() - 3){
    	g.drawRect(map.getWidth()/2+(gc.enemyright_object.enemy1_x/gc.heli_object.Helicopter.getHeight()), map.getWidth()/2+(gc.enemyright_object.enemy1_y/(2* gc.heli_object.Helicopter.getHeight())), 5, 2);
    	g.fillRect(map.getWidth()/2+(gc.enemyright_object.enemy1_x/gc.heli_object.Helicopter.getHeight()), map.getWidth()/2+(gc.enemyright_object.enemy1_y/(2* gc.heli_object.Helicopter.getHeight())), 5, 2);
      }
    }
    public void drawEnemyLeft(Graphics g){
      g.setColor(255, 0, 0);
      if(map.getWidth()/2 +    (gc.enemy_left_object.enemy1_x/gc.heli_object.Helicopter.getHeight()) < map.getWidth() - 5 &&  map.getWidth()/2 +  ( gc.enemy_left_object.enemy1_y/(2* gc.heli_object.Helicopter.getHeight())) < map.getHeight() - 3){
    	g.drawRect(map.getWidth()/2+(gc.enemy_left_object.enemy1_x/gc.heli_object.Helicopter.getHeight()), map.getWidth()/2+(gc.enemy_left_object.enemy1_y/(2* gc.heli_object.Helicopter.getHeight())), 5, 2);
    	g.fillRect(map.getWidth()/2+(gc.enemy_left_object.enemy1_x/gc.heli_object.Helicopter.getHeight()), map.getWidth()/2+(gc.enemy_left_object.enemy1_y/(2* gc.heli_object.Helicopter.getHeight())), 5, 2);
      }
    }
  }
