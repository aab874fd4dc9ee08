/*
 * Runs the character selection screen, where a three-frame menu sprite shows which of three
 * helicopter characters is current. Left/right keys or arrow taps cycle that frame, and OK either
 * starts the game or, for a locked character, begins an in-app purchase. The constructor loads
 * every image and reads the two unlock values through rms_counter. drawMenuImage then paints the
 * menu panel, the animated character with its lock and buy/play button, the arrows and the ad bars
 * on each call. selectedMenu, shared by the key handlers, decides whether OK acts on the top ad,
 * the characters or the bottom ad.
 */
package SoltaVel;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class CharacterSelection {

    /**
     * Set when the buy/play button is tapped and cleared by ResetObject.
     */
    public boolean booltouch_enable = false;
    /**
     * Flags for the top [0] and bottom [1] ad bars; each flag also decides whether selectedMenu
     * can reach the matching ad row, 0 or MaxMenuItem + 1.
     */
    public static boolean[] isAdsOn = {true, true};
    public Image Heli1, Heli2, Heli3;
    public Image pricetag;
    public Image levellock2, levellock3, buy;
    public Sprite Heli_1, Heli_2, Heli_3;
    public Sprite LevelLock2, LevelLock3, BUY;
    public boolean heli1 = true;
    public boolean heli2 = false;
    public boolean heli3 = false;
    /**
     * Copied from Constants when this class is initialised, so later changes to the Constants
     * values do not reach these fields.
     */
    public static int ScreenW = Constants.CANVAS_WIDTH,
            ScreenH = Constants.CANVAS_HEIGHT;
    MyGameCanvas gc;
    private InAppPurchase inApp;
    /**
     * Holds 1, 2 or 3 (the menu frame + 1) after OK on a character, and 0 after ResetObject.
     */
    public static int MenuStage = 0;
    public Image menu;
    public Image left;
    public Image right;
    public static Sprite menuSprite;
    int selectedMenuMinValue,  selectedMenuMaxValue;
    /**
     * selectedMenu is the focused row: 0 is the top ad, 1 up to MaxMenuItem is the character area,
     * and MaxMenuItem + 1 is the bottom ad.
     */
    public static int selectedMenu = 1,  MaxMenuItem = 1;
    /*
     * Purchase state of the second and third characters, stored in the record store
     */
    public int NoOfCharacter;
    public int NoOfCharacter1;
    /**
     * Counts draw calls from 1 to 3 so that Frameset advances the character animation on every
     * third call.
     */
    public int timer = 1;

    /**
     * The order matters: loadImagesMenu creates menuSprite, which ResetObject then sets to frame
     * 0. loadHeli must run before any call to DrawHeli.
     */
    public CharacterSelection(MyGameCanvas gc, InAppPurchase inapp) {
        this.gc = gc;
        this.inApp = inapp;
        loadImagesMenu();
        loadImages();
        setPurchase();
        setPurchase3();
        loadBuyPlay();
        ResetObject();
        selectedMenuMinMaxValue();
        loadHeli();
    }

    /**
     * Sets the wrap bounds used by HandleUp and HandleDown. With both ads on and MaxMenuItem 1 the
     * range is 0 to 2. With both off it is 1 to 1, so up and down leave selectedMenu at 1.
     */
    void selectedMenuMinMaxValue() {
        if (isAdsOn[0] == true) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAdsOn[1] == true) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    public void loadImagesMenu() {
        /*
         * Loading the background image
         */
        try {
            // The strip holds three frames side by side, one per character. At 240x320 each frame
            // is 150x150 and the whole strip is 450x150.
            int scale_x = ScreenW * 60 / 96;
            scale_x = scale_x * 3;
            int scale_y = ScreenH * 45 / 96;
            menu = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/menu.png"), scale_x, scale_y);

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // The frame width is a third of the scaled image, so frames 0, 1 and 2 select the first,
        // second and third character in DrawHeli.
        menuSprite = new Sprite(menu, menu.getWidth() / 3, menu.getHeight());
        loadLeftRightControls();
    }

    public void loadHeli() {

        // Six frames, each as wide as one menu frame, make every strip 900x150 at 240x320.
        int scale_x = ScreenW * 60 / 96;
        scale_x = scale_x * 6;
        int scale_y = ScreenH * 45 / 96;
        try {
            Heli1 = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/1.png"), scale_x, scale_y);
            Heli2 = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/2.png"), scale_x, scale_y);
            Heli3 = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/3.png"), scale_x, scale_y);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        // Each helicopter strip holds six animation frames
        Heli_1 = new Sprite(Heli1, Heli1.getWidth() / 6, Heli1.getHeight());
        Heli_2 = new Sprite(Heli2, Heli2.getWidth() / 6, Heli2.getHeight());
        Heli_3 = new Sprite(Heli3, Heli3.getWidth() / 6, Heli3.getHeight());


    }

    public void loadLeftRightControls() {
        // At 240x320 both arrows are scaled to 30x40. The two share one size, which
        // pointerReleasedMenu relies on when it tests both hit areas with the left image's
        // dimensions.
        int scale_x = ScreenW * 12 / 96;
        int scale_y = ScreenH * 12 / 96;

        try {

            left = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/left.png"), scale_x, scale_y);
            right = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/right.png"), scale_x, scale_y);
        } catch (IOException ex) {
            ex.printStackTrace();
        }


    }

    /**
     * Returns the screen to the first character, with the character row focused and the animation
     * counter restarted; menuSprite must already exist.
     */
    public void ResetObject() {
        booltouch_enable = false;
        MenuStage = 0;
        menuSprite.setFrame(0);
        selectedMenu = 1;
        heli1 = true;
        heli2 = false;
        heli3 = false;
        timer = 1;
    }

    public void loadImages() {
        // Width is computed before doubling: at tempScreenW 240 this gives 30 * 2 = 60 by 30, so
        // each lock image holds two 30x30 frames. Both sizes come from the width, so the frames
        // stay square.
        int Tempx = MyGameCanvas.tempScreenW * 12 / 96 * 2;
        int TempY = MyGameCanvas.tempScreenW * 12 / 96;
        try {

            levellock2 = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/l2.png"), Tempx, TempY);
            levellock3 = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/3l.png"), Tempx, TempY);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        LevelLock2 = new Sprite(levellock2, levellock2.getWidth() / 2, levellock2.getHeight());
        LevelLock3 = new Sprite(levellock3, levellock3.getWidth() / 2, levellock3.getHeight());
    }

    public void loadBuyPlay() {
        // At 240x320 the strip is 120x30, split into two 60x30 frames.
        int Tempx = ScreenW * 24 / 96;
        Tempx = Tempx * 2;
        int TempY = ScreenH * 9 / 96;

        try {
            buy = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/buy.png"), Tempx, TempY);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        // Two frames: buy (0) and play (1)
        BUY = new Sprite(buy, buy.getWidth() / 2, buy.getHeight());

    }

    public void DrawHeli(Graphics g) {
        // The menu frame picks which character is shown. Each character is centred using the menu
        // frame's size, so it lines up with the panel.
        if (menuSprite.getFrame() == 0) {
            Heli_1.setPosition(ScreenW / 2 - menuSprite.getWidth() / 2, ScreenH / 2 - menuSprite.getHeight() / 2);
            Heli_1.paint(g);
            // The first character needs no purchase, so its button shows the play frame.
            BUY.setFrame(1);
            // Centred horizontally, with its bottom edge at ScreenH - 50 + AdsHeightDisplacement.
            BUY.setPosition(ScreenW / 2 - BUY.getWidth() / 2, ScreenH - 50 + MenuCanvas.AdsHeightDisplacement - BUY.getHeight());
            BUY.paint(g);
        } else if (menuSprite.getFrame() == 1) {
            Heli_2.setPosition(ScreenW / 2 - menuSprite.getWidth() / 2, ScreenH / 2 - menuSprite.getHeight() / 2);
            Heli_2.paint(g);
            // Any value other than 2 draws the lock at the character's bottom-right corner and
            // selects the buy frame. That includes 1, written on first launch, and 0, left by an
            // unparsable stored value.
            if (NoOfCharacter != 2) {
                LevelLock2.setPosition(Heli_2.getX() + Heli_2.getWidth() - LevelLock2.getWidth(), Heli_2.getY() + Heli_2.getHeight() - LevelLock2.getHeight());
                LevelLock2.paint(g);
                BUY.setFrame(0);
            } else if (NoOfCharacter == 2) {
                BUY.setFrame(1);
            }
            BUY.setPosition(ScreenW / 2 - BUY.getWidth() / 2, ScreenH - 50 + MenuCanvas.AdsHeightDisplacement - BUY.getHeight());
            BUY.paint(g);
        }
        if (menuSprite.getFrame() == 2) {
            Heli_3.setPosition(ScreenW / 2 - menuSprite.getWidth() / 2, ScreenH / 2 - menuSprite.getHeight() / 2);
            Heli_3.paint(g);
            // Same check for the third character, which counts as unlocked only when
            // NoOfCharacter1 is 3.
            if (NoOfCharacter1 != 3) {
                LevelLock3.setPosition(Heli_3.getX() + Heli_3.getWidth() - LevelLock2.getWidth(), Heli_3.getY() + Heli_3.getHeight() - LevelLock2.getHeight());
                LevelLock3.paint(g);
                BUY.setFrame(0);
            } else if (NoOfCharacter1 == 3) {
                BUY.setFrame(1);
            }
            BUY.setPosition(ScreenW / 2 - BUY.getWidth() / 2, ScreenH - 50 + MenuCanvas.AdsHeightDisplacement - BUY.getHeight());
            BUY.paint(g);

        }
        // Runs after every draw, so the animation speed follows the paint rate.
        Frameset();
    }

/**
 * Starting from 1, the first two calls see timer at 1 and 2 and only increment it. On the third
 * call timer is 3, so it resets to 1 and all three sprites step one frame; Sprite.nextFrame wraps
 * from the last frame back to 0.
 */
public void Frameset()
{	
	if (timer % 3 == 0)
	{
		timer = 1;
	    Heli_1.nextFrame();
	    Heli_2.nextFrame();
	    Heli_3.nextFrame();
	}
	else
	{
	    timer++;
	}
}

    /**
     * Paint order sets the layering: the menu panel first, then the character with its lock and
     * button on top, then the arrows, the ads and the back button.
     */
    public void drawMenuImage(Graphics g) {
        menuSprite.setPosition(ScreenW / 2 - menuSprite.getWidth() / 2, ScreenH / 2 - menuSprite.getHeight() / 2);
        menuSprite.paint(g);
        DrawHeli(g);

        drawControls(g);
        drawAdd(g);
        gc.drawBack(g);
    }

    public void drawControls(Graphics g) {
        g.drawImage(left, 0, ScreenH / 2 - left.getHeight() / 2, Graphics.LEFT | Graphics.TOP);
        g.drawImage(right, ScreenW - right.getWidth(), ScreenH / 2 - left.getHeight() / 2, Graphics.LEFT | Graphics.TOP);
    }

    /**
     * A tap on either edge arrow steps menuSprite, which wraps at both ends. A tap on the button
     * sets booltouch_enable and is handled as the OK key, so its effect still depends on
     * selectedMenu.
     */
    public void pointerReleasedMenu(int x, int y) {
        if ((x > 0 && x < left.getWidth()) && (y > ScreenH / 2 - left.getHeight() / 2 && y < ScreenH / 2 + left.getHeight() / 2)) {
            menuSprite.prevFrame();
        }
        if ((x > ScreenW - left.getWidth() && x < ScreenW) && (y > ScreenH / 2 - left.getHeight() / 2 && y < ScreenH / 2 + left.getHeight() / 2)) {
            menuSprite.nextFrame();
        }
        if (x > BUY.getX() && x < BUY.getX() + BUY.getWidth() && y > BUY.getY() && y < BUY.getY() + BUY.getHeight()) {
            booltouch_enable = true;
            keyPresssedMenu(Constants.OK_KEY);
        }

    }

    public void setPurchase() {
        // An empty string from rms_counter means nothing is stored yet, so the locked value 1 is
        // written back. A stored non-numeric value is ignored and leaves NoOfCharacter at its
        // previous value, which is 0 when called from the constructor.
        String str1 = rms_counter.Get("NoOfCharacter");

        if (str1.length() == 0) {
            NoOfCharacter = 1;
            rms_counter.Set("NoOfCharacter", NoOfCharacter + "");
        } else {
            try {
                NoOfCharacter = Integer.parseInt(str1);
            } catch (NumberFormatException e) {
            }

        }
        System.out.println("NoOfCharacter = " + NoOfCharacter);
    }

    public void setPurchase3() {

        // Same scheme as setPurchase, for the third character under its own key.
        String str1 = rms_counter.Get("NoOfCharacter1");

        if (str1.length() == 0) {
            NoOfCharacter1 = 1;
            rms_counter.Set("NoOfCharacter1", NoOfCharacter1 + "");
        } else {
            try {
                NoOfCharacter1 = Integer.parseInt(str1);
            } catch (NumberFormatException e) {
            }

        }
        System.out.println("NoOfCharacter1 = " + NoOfCharacter1);
    }

    /**
     * Sets the value that DrawHeli and HandleOkForCharacterSelection treat as unlocked, and stores
     * it through rms_counter, where setPurchase reads it back on the next construction.
     */
    public void SetValueAfterIAPForSecondChar() {
        NoOfCharacter = 2;
        rms_counter.Set("NoOfCharacter", NoOfCharacter + "");
    }

    /**
     * Counterpart for the third character; here the unlocked value is 3, not 2.
     */
    public void SetValueAfterIAPForThirdChar() {
        NoOfCharacter1 = 3;
        rms_counter.Set("NoOfCharacter1", NoOfCharacter1 + "");
    }

    /**
     * Up and down move selectedMenu between the ad rows and the character row. The right soft key
     * leaves for the main menu through the midlet.
     */
    public void keyPresssedMenu(int keyCode) {
        switch (keyCode) {

            case Constants.OK_KEY:

                HandelOKKey();
                break;


            case Constants.DOWN_KEY:
                HandleDown();
                break;

            case Constants.UP_KEY:
                HandleUp();
                break;

            case Constants.RIGHT_SOFT_KEY:

                gc.AppMidlet.StartMenuScreen();
                break;



            default:
                break;
        }

    }

    /**
     * Left and right act on key release, not press, stepping the character with wrap-around.
     */
    protected void keyReleasedMenu(int key) {
        switch (key) {
            case Constants.RIGHT_KEY:
                menuSprite.nextFrame();

                break;


            case Constants.LEFT_KEY:
                menuSprite.prevFrame();

                break;
        }
    }

    /**
     * Maps the shown frame to a stage. Frame 0 gives stage 1 and starts the game. Frames 1 and 2
     * start it only if their character is unlocked; otherwise they call initTest and then
     * purchaseStart with that character's product code. A failing purchase start is only logged,
     * so the screen stays as it is.
     */
    public void HandleOkForCharacterSelection() {

        MenuStage = menuSprite.getFrame() + 1;
        if (MenuStage == 1) {

            MyGameCanvas.CurrentScreen = MyGameCanvas.GScreen;
            MyGameCanvas.boolReady = true;


        } else if (MenuStage == 2) {


            if (NoOfCharacter == 2) {

                MyGameCanvas.CurrentScreen = MyGameCanvas.GScreen;
                MyGameCanvas.boolReady = true;

            } else {


                try {
                    this.inApp.initTest();
                    this.inApp.purchaseStart("1243673");

                } catch (Exception e) {
                    System.out.println("Exception in Initialization In app Payment -- - - -" + e);

                }
            }


        } else if (MenuStage == 3) {

            if (NoOfCharacter1 == 3) {
                MyGameCanvas.CurrentScreen = MyGameCanvas.GScreen;
                MyGameCanvas.boolReady = true;
            } else {
                try {

                    this.inApp.initTest();
                    this.inApp.purchaseStart("1243674");

                } catch (Exception e) {
                    System.out.println("Exception in Initialization In app Payment -- - - -" + e);

                }
            }


        }

    }

    /**
     * Wraps from the last row to the first: with bounds 0 to 2, pressing down at 2 gives 0.
     */
    private void HandleDown() {
        selectedMenu++;
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    /**
     * Wraps the other way: with both ads on, pressing up at 0 gives 2.
     */
    private void HandleUp() {
        selectedMenu--;
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    /**
     * Both ad rows open a link through the canvas; any other row goes to the character OK
     * handling.
     */
    private void HandelOKKey() {
        if (selectedMenu == 0) {
            gc.openTopURl();
        } else if (selectedMenu == MaxMenuItem + 1) {
            gc.openTopURl();
        } else {
            HandleOkForCharacterSelection();
        }
    }

    /**
     * Draws a yellow highlight for the focused ad row, then the ad images. The top image hangs
     * above y = 50 through its BOTTOM anchor, and the bottom one starts at ScreenH - 50 through
     * its TOP anchor, both shifted by AdsHeightDisplacement. Any exception, such as one from an ad
     * image that is not loaded, is swallowed, so gc.drawBack still runs.
     */
    private void drawAdd(Graphics g) {
        try {
            if (selectedMenu == 0) {
                g.setColor(246, 234, 46);
                g.fillRect(0, 50 - MyGameCanvas.AdsHeightDisplacement, MenuCanvas.addImg.getWidth(), 2);
            }
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(246, 234, 46);
                g.fillRect(0, ScreenH - 50 - 2 + MyGameCanvas.AdsHeightDisplacement, MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
            }
            if (isAdsOn[0] == true) {
                g.drawImage(MenuCanvas.addImg1, 0, 50 - MyGameCanvas.AdsHeightDisplacement, Graphics.BOTTOM | Graphics.LEFT);
            }
            if (isAdsOn[1] == true) {
                g.drawImage(MenuCanvas.addImg, 0, ScreenH - 50 + MyGameCanvas.AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
            }
        } catch (Exception e) {
        }
    }
}
