/*
 * Runs the in-game canvas: it owns the scaled images, the player, enemy, background, map and
 * result objects, and a timer that runs a GameAnimation task every 90 ms. paint dispatches on the
 * static CurrentScreen value to the character-selection menu, the game scene or a full-screen ad,
 * and the key and pointer handlers dispatch the same way. Game state is shared through static
 * flags (boolPause, boolReady, Counter_On and the ResultPage flags) that gate movement and firing.
 * setInitials must run after loadImages and after every game object exists, because it resets all
 * of them. Ad banners at the top and bottom are filled in through the AddsResponce callbacks.
 */
package SoltaVel;

import QuabeVo.EnemyDown;
import QuabeVo.EnemyLeft;
import QuabeVo.EnemyRight;
import QuabeVo.EnemyUp;
import QuabeVo.Helicopter;
import QuabeVo.MapForMovement;
import QuabeVo.Ship;
import QuabeVo.background;

import java.io.IOException;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import src.com.moonglabs.adslib.AddsResponce;

public class MyGameCanvas extends Canvas implements AddsResponce {

    public static Font ResultFont
            = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    ApplicationMidlet AppMidlet;
    Timer Timer;
    public static int key_Press = 0;
    public static Sound soundobject;
    public Ship shipobject;
    public Helicopter heli_object;
    public EnemyDown enemy_down_object;
    public EnemyUp enemy_up_object;
    public EnemyRight enemyright_object;
    public MapForMovement map_object;
    public CharacterSelection characterSelectionObject;
    FullScreenAd fsa;
    ResultPage resultpageobject;
    /**
     * Fixed canvas size taken from Constants; every layout value below is scaled from these, and
     * sizeChanged compares the real size against the same constants.
     */
    public static int ScreenW = Constants.CANVAS_WIDTH, ScreenH = Constants.CANVAS_HEIGHT;
    public int frameno = 0;
    /**
     * Vertical shift of the ad bands: 15 on screens at most 320 tall. This moves the top band's
     * lower edge from 50 to 35 and the bottom band's upper edge from ScreenH - 50 to ScreenH - 35.
     */
    public static int AdsHeightDisplacement = 0;
    /**
     * Keyboard focus on the game screen: 0 is the top ad, MaxMenuItem (1) is the game itself and
     * MaxMenuItem + 1 is the bottom ad. HandleUp and HandleDown keep it within
     * selectedMenuMinValue..selectedMenuMaxValue.
     */
    public static int selectedMenu = 1;
    /**
     * Portrait-ordered size, with the shorter side as width, passed to the full-screen ad loader.
     */
    public static int tempScreenW = 0;
    public static int tempScreenH = 0;
    int count4 = 0;
    int MaxMenuItem = 1;
    public static Image imgControl;
    public static Image imgbg;
    public static Image imgReady;
    public static Image counter;
    public Sprite soundsprite;
    public Sprite Counter;
    Image[] imageEx = new Image[2];
    /**
     * Set false by sizeChanged when the canvas leaves its expected size. While it is false, paint
     * shows only the orientation message, and keyPressed, keyReleased and pointerReleased ignore
     * input.
     */
    public static boolean screen_size = true;
    /**
     * Values for CurrentScreen; paint draws content only for GScreen, FSAScreen and
     * CharacterScreen.
     */
    public static int GScreen = 1;
    public static int RScreen = 2;
    public static int FSAScreen = 3;
    public static int CharacterScreen = 4;
    /**
     * 1 while music is on; MusicOnOff and the speaker tap keep it opposite to frameno, the speaker
     * sprite frame.
     */
    public static int MusicOn = 1;
    /**
     * 1 while the start countdown sprite is shown and advanced by CounterStop; movement and firing
     * are ignored while it is 1.
     */
    public static int Counter_On = 0;
    public static int CurrentScreen = MyGameCanvas.GScreen;
    public static int x1 = 0;
    public static int x2 = 0;
    /**
     * Index 0 is the top ad slot and index 1 the bottom slot. Each flag both draws that banner and
     * lets selectedMenu reach that slot.
     */
    public static boolean isAdsOn[] = {true, true};
    public InAppPurchase InApp;
    public EnemyLeft enemy_left_object;
    public static Image selectlevel;
    int selectedMenuMinValue, selectedMenuMaxValue;
    public static boolean boolgamebegin = true;
    public static boolean boolPause = false;
    /**
     * While true, the ready banner is drawn, the countdown is held, and movement, firing and
     * gameplay taps are ignored; showReady clears it after 20 calls.
     */
    public static boolean boolReady = false;
    private int readyCount = 0;
    public static Image imgwin;
    public static Image imgscoreboard;
    public static Image imgPause;
    public static Image imgovr;
    public static Image button;
    public static Image sound;
    public static Image tempImg;
    public static Image up;
    public static Image down;
    MyGameCanvas gc;
    background bgobject;
    /**
     * timer counts CounterStop calls across the whole countdown; timer1 counts calls within one
     * sprite frame.
     */
    private int timer;
    private int timer1;

    /**
     * Order matters here. fsa is created before loadImages because loadImages loads its images.
     * The Counter sprite and all game objects must exist before setInitials resets them. The
     * animation timer starts only once everything is built. On 240x320 the displacement is 15 and
     * the portrait size stays 240x320; on 320x240 the portrait size becomes 240x320.
     */
    MyGameCanvas(ApplicationMidlet appMidlet, InAppPurchase inApp) {
        InApp = inApp;
        this.setFullScreenMode(true);

        AppMidlet = appMidlet;
        if (ScreenH <= 320) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }

        if (ScreenW < ScreenH) {
            tempScreenW = ScreenW;
            tempScreenH = ScreenH;
        } else {
            tempScreenW = ScreenH;
            tempScreenH = ScreenW;
        }
        fsa = new FullScreenAd(AppMidlet);
        // Sound is created only when sound is enabled at this point; otherwise this constructor
        // leaves soundobject unset.
        if (ApplicationMidlet.isSoundOn) {
            soundobject = new Sound();
        }
        loadImages();
        resultpageobject = new ResultPage();
        heli_object = new Helicopter(this);
        bgobject = new background(this);
        shipobject = new Ship(this);
        enemy_down_object = new EnemyDown(this);
        enemy_up_object = new EnemyUp(this);
        enemy_left_object = new EnemyLeft(this);
        enemyright_object = new EnemyRight(this);
        map_object = new MapForMovement(this);
        characterSelectionObject = new CharacterSelection(this, InApp);
        setInitials();
        startTimer();
        selectedMenuMinMaxValue();
    }

    /**
     * Puts a fresh round back on the character screen. It clears every shared flag and counter,
     * focuses the game slot (selectedMenu 1), shows the speaker as on (frame 0) and rewinds the
     * countdown sprite to its first shown frame, 2. It then resets each game object. Called by the
     * constructor and whenever the player backs out of the game screen.
     */
    public void setInitials() {
        key_Press = 0;
        selectedMenu = 1;
        timer1 = 1;
        timer = 1;
        Counter_On = 0;
        MusicOn = 1;
        frameno = 0;
        boolgamebegin = true;
        CurrentScreen = MyGameCanvas.CharacterScreen;
        boolPause = false;
        readyCount = 0;
        boolReady = false;
        resultpageobject.resetValues();
        bgobject.setInitial();
        characterSelectionObject.ResetObject();
        shipobject.setInitial();
        enemy_down_object.setinitial();
        enemy_left_object.setinitial();
        enemy_up_object.setinitial();
        enemyright_object.setinitial();
        Counter.setFrame(2);
        map_object.setInitials();
        heli_object.setInitial();
    }

    /**
     * Any size other than the expected constants, such as 320x240 on a 240x320 layout, marks the
     * screen unusable until the original size returns.
     */
    protected void sizeChanged(int w, int h) {

        if (w != Constants.CANVAS_WIDTH || h != Constants.CANVAS_HEIGHT) {
            screen_size = false;
        } else {
            screen_size = true;
        }
    }

    public void checkPurchaseStatus() {

    }

    /**
     * Scales each image from fractions of the canvas; on 240x320 the scoreboard becomes 240x261
     * and the ready, pause and game-over banners become 200x80. A failed load prints the trace and
     * skips the remaining images in the try block, but the ad, sprite and control loaders below
     * still run.
     */
    public void loadImages() {
        try {
            imgscoreboard = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/score.png"), ScreenW, (int) ((0.8166666666666667) * ScreenH));
            imgbg = LoadingCanvas.scaleImage(Image.createImage("/res/item/background/bg.png"), ScreenW, ScreenH);
            imgReady = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/ready.png"), (int) ((0.8333333333333334) * ScreenW), (int) ((0.25) * ScreenH));
            imgPause = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/pause.png"), (int) ((0.8333333333333334) * ScreenW), (int) ((0.25) * ScreenH));
            imgovr = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/gameover.png"), (int) ((0.8333333333333334) * ScreenW), (int) ((0.25) * ScreenH));
            imgwin = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/gamewin.png"), 200, 80);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        fsa.LoadImages(this.tempScreenW, this.tempScreenH);
        loadSoundSprite();
        loadCounterSprite();
        loadUpDownControls();
    }

    public void loadUpDownControls() {
        // Each arrow is one eighth of the canvas in each direction, which gives 30x40 on 240x320.
        int scale_x = (int) (ScreenW * 0.125);
        int scale_y = (int) (0.125 * ScreenH);
        try {
            up = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/up.png"), scale_x, scale_y);
            down = LoadingCanvas.scaleImage(Image.createImage("/res/item/decorator/down.png"), scale_x, scale_y);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * The counter image is a strip of three equal frames. On 240x320 each frame is 100 wide
     * (0.4167 * 240), so the strip is scaled to 300x100 and the Sprite splits it by width / 3.
     * Frame 2 is shown first, and CounterStop steps toward frame 0.
     */
    void loadCounterSprite() {
        int Tempx_ = 0;
        int Tempy_ = 0;
        try {
            Tempx_ = (int) (ScreenW * (0.4166666666666667));
            Tempx_ = Tempx_ * 3;
            Tempy_ = (int) (ScreenH * (0.3125));
            counter = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/Counter.png"), Tempx_, Tempy_);
        } catch (Exception e) {
        }
        Counter = new Sprite(counter, counter.getWidth() / 3, counter.getHeight());

    }

    /**
     * Two-frame speaker strip: frame 0 shows sound on and frame 1 shows it off. On 240x320 each
     * frame is 32x16, so the strip is scaled to 64x16 and split in half.
     */
    void loadSoundSprite() {
        int Tempx_ = 0;
        int Tempy_ = 0;
        try {
            Tempx_ = (int) (ScreenW * (0.13333333333333333));
            Tempx_ = Tempx_ * 2;
            Tempy_ = (int) (ScreenH * (0.05));
            sound = LoadingCanvas.scaleImage(Image.createImage("/res/item/gameobject/sound.png"), Tempx_, Tempy_);
        } catch (Exception e) {
        }
        soundsprite = new Sprite(sound, sound.getWidth() / 2, sound.getHeight());
    }

    /**
     * Drawn by paint instead of the game while screen_size is false; the text positions are fixed
     * pixel offsets and are not scaled.
     */
    private void showisOrientationChange(Graphics g) {
        int W = getWidth(), H = getHeight();
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, W, H);
        g.setColor(255, 255, 255);
        g.drawString("screen orientation change", W / 2, 55, Graphics.TOP | Graphics.HCENTER);
        g.drawString("is not supported", W / 2, 75, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Please switch back to", W / 2, 95, Graphics.TOP | Graphics.HCENTER);
        g.drawString("previous screen orientation", W / 2, 115, Graphics.TOP | Graphics.HCENTER);
    }

    /**
     * With MaxMenuItem 1 and both ad slots on, focus cycles through 0, 1 and 2. Turning off the
     * top slot raises the minimum to 1, and turning off the bottom slot lowers the maximum to 1.
     */
    void selectedMenuMinMaxValue() {
        if (isAdsOn[0]) {
            selectedMenuMinValue = 0;
        } else {
            selectedMenuMinValue = 1;
        }
        if (isAdsOn[1]) {
            selectedMenuMaxValue = MaxMenuItem + 1;
        } else {
            selectedMenuMaxValue = MaxMenuItem;
        }
    }

    public void drawReady(Graphics g) {
        g.drawImage(imgReady, ScreenW / 2, ScreenH / 2, Graphics.VCENTER | Graphics.HCENTER);

    }

    /**
     * The Timer field stays set after cancel, so startTimer will not create a new timer for this
     * canvas.
     */
    void endTimer() {
        Timer.cancel();
    }

    /**
     * Pauses the game whenever the canvas is hidden on the game screen, so play resumes only after
     * the player unpauses.
     */
    protected void hideNotify() {
        super.hideNotify();
        if (MyGameCanvas.CurrentScreen == MyGameCanvas.GScreen) {
            MyGameCanvas.boolPause = true;
        }
    }

    /**
     * Clears to dark grey and clips drawing to the fixed canvas size before dispatching on
     * CurrentScreen; any other screen value, such as RScreen, leaves only the cleared background.
     */
    protected void paint(Graphics g) {
        if (!screen_size) {
            showisOrientationChange(g);
            return;
        }
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, ScreenW, ScreenH);
        g.setClip(0, 0, ScreenW, ScreenH);
        g.setColor(255, 255, 255);
        if (CurrentScreen == CharacterScreen) {
            bgobject.drawTiles(g);
            characterSelectionObject.drawMenuImage(g);
        } else if (CurrentScreen == GScreen) {
            drawGameSection(g);

        } else if (CurrentScreen == FSAScreen) {
            g.drawImage(imgbg, ScreenW / 2, ScreenH / 2, Graphics.VCENTER | Graphics.HCENTER);
            fsa.DrawFullScreenAd(g);
        }

    }

    /**
     * Layers are drawn back to front: background, player and enemies, ready banner or countdown,
     * touch arrows, result page, pause banner, ad bands, map, speaker, and last the back button so
     * nothing covers it. The countdown is advanced from here, so it moves once per painted game
     * frame.
     */
    public void drawGameSection(Graphics g) {
        bgobject.Draw(g);
        if (boolgamebegin) {
            shipobject.Draw(g);
            enemy_down_object.Draw(g);
            enemy_up_object.Draw(g);
            enemy_left_object.Draw(g);
            enemyright_object.Draw(g);
            heli_object.Draw(g);
            if (boolReady) {
                drawReady(g);
            }


            if (Counter_On == 1) {
                drawCounter(g);
                CounterStop();
            }
            // The arrows appear only when the character screen has enabled touch control.
            if (characterSelectionObject.booltouch_enable)
               drawControls(g);
        }
        resultpageobject.result(g, AppMidlet);
        if (boolPause) {
            drawPause(g);
        }
        drawAdd(g);
        // The map is hidden once the game is over or exiting; the speaker is hidden only while
        // exiting.
        if (!ResultPage.boolgameOver && !ResultPage.boolexit) {
            map_object.Draw(g);
        }

        if (!ResultPage.boolexit) {
            this.drawSpeaker(g);
        }
        drawBack(g);
    }

    /**
     * The up arrow sits at the left and the down arrow at the right, with lower edges 50 pixels
     * above the screen bottom so they stay clear of the bottom ad band. calculateSelectionitem
     * tests the same rectangles.
     */
    public void drawControls(Graphics g) {
        g.drawImage(this.up, 0, ScreenH - 50 - down.getHeight(), Graphics.TOP | Graphics.LEFT);
        g.drawImage(this.down, ScreenW - up.getWidth(), ScreenH - 50 - down.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    public void drawSpeaker(Graphics g) {
        this.soundsprite.setFrame(frameno);
        soundsprite.setPosition(0, ScreenH - soundsprite.getHeight());
        soundsprite.paint(g);
    }

    public void drawCounter(Graphics g) {
        this.Counter.setPosition(ScreenW / 2 - this.Counter.getWidth() / 2, ScreenH / 2 - this.Counter.getHeight() / 2);
        this.Counter.paint(g);
    }

    /**
     * setInitials starts timer and timer1 at 1 with frame 2. timer1 climbs to 10, and the call
     * that finds it at 10 steps the sprite back, so steps happen on calls 10 and 20. Once timer
     * reaches 29 after 28 calls, the next call ends the countdown and rewinds to frame 2. That
     * reset puts timer at 0, so later countdowns run one call longer than the first. Nothing
     * advances while the ready banner is up.
     */
    public void CounterStop() {
        if ((Counter_On == 1) && (boolReady) == false) {
            // step the countdown sprite back one frame every 10 ticks
            if (timer < 29)
            {
                if (timer1 % 10 == 0) {
                    timer1 = 1;
                    if (Counter.getFrame() > 0) {
                        Counter.prevFrame();
                    }
                } else {
                    timer1++;
                }
                timer++;
            } else {
                Counter_On = 0;
                timer = 0;
                timer1 = 1;
                Counter.setFrame(2);
            }
        }
    }

    /**
     * The back button sits in the bottom-right corner; pointerPressed tests the same corner.
     */
    public void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, ScreenW - LoadingCanvas.back.getWidth(), ScreenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);

    }

    /**
     * Skipped while exiting, so the pause banner does not cover the exit result.
     */
    public void drawPause(Graphics g) {
        if (ResultPage.boolexit == false) {
            g.drawImage(imgPause, ScreenW / 2, ScreenH / 2, Graphics.VCENTER | Graphics.HCENTER);
        }
    }

    /**
     * Counts calls while the ready banner is up. On the 20th call it hides the banner and resets
     * the count, which lets the countdown in CounterStop proceed.
     */
    public void showReady() {
        if (boolReady) {
            readyCount++;
        }
        if (readyCount == 20) {
            boolReady = false;
            readyCount = 0;
        }
    }

    /**
     * The yellow bar marks keyboard focus: a 2-pixel line along the top band's lower edge for slot
     * 0, and a band-sized bar at the bottom for slot MaxMenuItem + 1. The top band draws addImg1
     * and the bottom band draws addImg. Any exception, such as a missing ad image, ends the method
     * silently and skips whatever drawing remains.
     */
    private void drawAdd(Graphics g) {
        try {
            if (selectedMenu == 0) {
                g.setColor(246, 234, 46);
                g.fillRect(0, 50 - AdsHeightDisplacement, MenuCanvas.addImg.getWidth(), 2);
            }
            if (selectedMenu == MaxMenuItem + 1) {
                g.setColor(246, 234, 46);
                g.fillRect(0, ScreenH - 50 - 2 + AdsHeightDisplacement, MenuCanvas.addImg1.getWidth(), MenuCanvas.addImg1.getHeight());
            }
            if (isAdsOn[0]) {
                g.drawImage(MenuCanvas.addImg1, 0, 50 - AdsHeightDisplacement, Graphics.BOTTOM | Graphics.LEFT);
            }

            if (isAdsOn[1]) {
                g.drawImage(MenuCanvas.addImg, 0, ScreenH - 50 + AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Dispatches to the handler for the current screen and repaints after every key, whether or
     * not the key changed anything.
     */
    protected void keyPressed(int keyCode) {
        if (screen_size) {

            if (CurrentScreen == GScreen) {
                keyPresssedMenu(keyCode);
            } else if (CurrentScreen == FSAScreen) {
                fsa.keyPressed(keyCode);
            } else if (CurrentScreen == CharacterScreen) {
                characterSelectionObject.keyPresssedMenu(keyCode);
            }
            repaint();
        }
    }

    /**
     * Toggles between frameno 0 with MusicOn 1 and frameno 1 with MusicOn 0; the speaker sprite
     * frame follows frameno.
     */
    public void MusicOnOff() {
        if (frameno == 0) {
            frameno = 1;
            MusicOn = 0;
        } else if (frameno == 1) {
            frameno = 0;
            MusicOn = 1;
        }
    }

    /**
     * When reached from keyPressed, CurrentScreen is GScreen, so the right soft key takes the else
     * branch: it returns to character selection and resets the round. Movement keys act only when
     * the game is not paused, counting down, showing ready or over. Scroll keys only set a flag on
     * press; keyReleasedMenu or PointerRealeseMenu clears it, so the flag stays set while the key
     * or arrow is held.
     */
    public void keyPresssedMenu(int keyCode) {
        switch (keyCode) {
            case Constants.OK_KEY:
                HandelOKKey();
                break;
            case Constants.RIGHT_SOFT_KEY:
                if (CurrentScreen == MyGameCanvas.CharacterScreen && !ResultPage.boolexit) {
                    AppMidlet.StartMenuScreen();
                } else {
                    CurrentScreen = MyGameCanvas.CharacterScreen;
                    boolReady = false;
                    setInitials();
                }
                break;
            case Constants.UP_KEY:
                HandleUp();
                break;
            case Constants.DOWN_KEY:
                HandleDown();
                break;
            case Constants.TWO_KEY:
                if (boolPause == false && Counter_On == 0 && boolReady == false && ResultPage.boolgameOver == false) {
                    // 2 and T set MoveBgDown, 8 and B set MoveBgUp, 4 and F move left, 6 and H move
                    // right. keyReleasedMenu() clears the scroll flags again.
                    bgobject.MoveBgDown = true;
                }
                break;
            case Constants.EIGHT_KEY:
                if (boolPause == false && Counter_On == 0 && boolReady == false && ResultPage.boolgameOver == false) {
                    bgobject.MoveBgUp = true;
                }
                break;
            case Constants.EIGHTASB_KEY:
                if (boolPause == false && Counter_On == 0 && boolReady == false && ResultPage.boolgameOver == false) {
                    bgobject.MoveBgUp = true;
                }
                break;
            case Constants.TWOAST_KEY:
                if (boolPause == false && Counter_On == 0 && boolReady == false && ResultPage.boolgameOver == false) {
                    bgobject.MoveBgDown = true;
                }
                break;
            case Constants.FOUR_KEY:
                if (boolPause == false && Counter_On == 0 && boolReady == false && ResultPage.boolgameOver == false) {
                    heli_object.moveLeft();
                }
                break;
            case Constants.SIX_KEY:
                if (boolPause == false && Counter_On == 0 && boolReady == false && ResultPage.boolgameOver == false) {
                    heli_object.moveRight();
                }
                break;
            case Constants.FOURASF_KEY:
                if (boolPause == false && Counter_On == 0 && boolReady == false && ResultPage.boolgameOver == false) {
                    heli_object.moveLeft();
                }
                break;
            case Constants.SIXASH_KEY:
                if (boolPause == false && Counter_On == 0 && boolReady == false && ResultPage.boolgameOver == false) {
                    heli_object.moveRight();
                }
                break;
            default:
                break;
        }
    }

    /**
     * These actions happen on release: the left soft key toggles music, the scroll keys clear
     * their flags, and key 5 or its alternate fires. A shot is taken only when no bullet is
     * already moving, and it copies the background's angle at that moment.
     */
    protected void keyReleasedMenu(int key) {
        switch (key) {
            case Constants.LEFT_SOFT_KEY:
                this.MusicOnOff();
                break;
            case Constants.TWO_KEY:
                bgobject.MoveBgDown = false;
                break;
            case Constants.EIGHT_KEY:
                bgobject.MoveBgUp = false;
                break;
            case Constants.EIGHTASB_KEY:
                bgobject.MoveBgUp = false;
                break;
            case Constants.TWOAST_KEY:
                bgobject.MoveBgDown = false;
                break;
            case Constants.FIVE_KEY:
                if (boolPause == false && Counter_On == 0 && boolReady == false && ResultPage.boolgameOver == false && heli_object.bullet_Move == false) {
                    heli_object.bullet_Move = true;
                    heli_object.Bulet.setVisible(true);
                    heli_object.angle = bgobject.angle;
                }
                break;
            case Constants.FIVEASG_KEY:
                if (boolPause == false && Counter_On == 0 && boolReady == false && ResultPage.boolgameOver == false && heli_object.bullet_Move == false) {
                    heli_object.bullet_Move = true;
                    heli_object.Bulet.setVisible(true);
                    heli_object.angle = bgobject.angle;
                }
                break;
            default:
                break;
        }
    }

    /**
     * With both ads on, moving from 1 to 2 pauses the game, moving past the maximum pauses and
     * wraps to 0, and moving from 0 back to 1 unpauses and starts the countdown. Leaving the game
     * slot pauses only on the game screen, while reaching it always unpauses.
     */
    private void HandleDown() {
        selectedMenu++;
        if (selectedMenu != MaxMenuItem && MyGameCanvas.CurrentScreen == MyGameCanvas.GScreen) {
            MyGameCanvas.boolPause = true;
        }
        if (selectedMenu == MaxMenuItem) {
            MyGameCanvas.boolPause = false;
            MyGameCanvas.Counter_On = 1;
        }
        if (selectedMenu > selectedMenuMaxValue) {
            selectedMenu = selectedMenuMinValue;
        }
    }

    /**
     * Mirror of HandleDown: from 1 to 0 pauses, from 0 to -1 pauses and wraps to
     * selectedMenuMaxValue, and returning to 1 unpauses and starts the countdown.
     */
    private void HandleUp() {
        selectedMenu--;
        if (selectedMenu != MaxMenuItem && MyGameCanvas.CurrentScreen == MyGameCanvas.GScreen) {
            MyGameCanvas.boolPause = true;
        }
        if (selectedMenu == MaxMenuItem) {
            MyGameCanvas.boolPause = false;
            MyGameCanvas.Counter_On = 1;
        }
        if (selectedMenu < selectedMenuMinValue) {
            selectedMenu = selectedMenuMaxValue;
        }
    }

    /**
     * OK on either ad slot opens the top ad URL; on the game slot it only clears the pause.
     */
    private void HandelOKKey() {
        if (selectedMenu == 0) {
            openTopURl();
        } else if (selectedMenu == MaxMenuItem + 1) {
            openTopURl();
        } else
        {
            MyGameCanvas.boolPause = false;
        }
    }

    /**
     * Releases are handled only for the game and character screens; the full-screen ad gets key
     * presses and pointer releases but no key releases.
     */
    protected void keyReleased(int keyCode) {
        if (screen_size) {
            if (CurrentScreen == GScreen) {
                keyReleasedMenu(keyCode);
            } else if (CurrentScreen == CharacterScreen) {
                characterSelectionObject.keyReleasedMenu(keyCode);
            }
        }
    }

    /**
     * Hit tests run in priority order, so only the first matching region acts: the back-button
     * corner, the top ad band, the bottom ad band right of the speaker, the speaker itself, then
     * gameplay. The speaker sits bottom-left inside the bottom band, so the x test on that band
     * keeps speaker taps from opening the ad. Speaker bounds are strict, so a tap exactly on its
     * edge does nothing.
     */
    protected void pointerPressed(int x, int y) {
        if (x > ScreenW - LoadingCanvas.back.getWidth() && y > ScreenH - LoadingCanvas.back.getHeight()) {
            if (CurrentScreen == MyGameCanvas.CharacterScreen && !ResultPage.boolexit) {
                AppMidlet.StartMenuScreen();
            } else {
                CurrentScreen = MyGameCanvas.CharacterScreen;
                boolReady = false;
                setInitials();
            }
        } else if (y < 50 - AdsHeightDisplacement) {
            System.out.println("Top ADS");
            openTopURl();
        } else if (y >= ScreenH - 50 + AdsHeightDisplacement && x > soundsprite.getX() + soundsprite.getWidth()) {
            System.out.println("Bottum ADS");
            openBottumURl();
        } else if (x > soundsprite.getX() && x < soundsprite.getX() + soundsprite.getWidth() && frameno == 0 && y > soundsprite.getY() && y < soundsprite.getY() + soundsprite.getHeight()) {
            frameno = 1;
            MusicOn = 0;
        } else if (x > soundsprite.getX() && x < soundsprite.getX() + soundsprite.getWidth() && frameno == 1 && y > soundsprite.getY() && y < soundsprite.getY() + soundsprite.getHeight()) {
            frameno = 0;
            MusicOn = 1;
        }
        else if (MyGameCanvas.CurrentScreen == GScreen && boolReady == false) {
            calculateSelectionitem(x, y);
        }

    }

    /**
     * Maps a tap to the key it imitates. A tap left or right of the helicopter moves it when the
     * tap's y lies in a band from one helicopter height above heli_y to two heights below; with
     * heli_y 100 and height 20, that band is y 81..139. The arrow test is a separate if, so one
     * tap can both move the helicopter and set a scroll flag.
     */
    void calculateSelectionitem(int x, int y) {
        if (x < heli_object.heli_x && y > heli_object.heli_y - heli_object.Helicopter.getHeight() && y < heli_object.heli_y + 2 * heli_object.Helicopter.getHeight()) {
            keyPresssedMenu(Constants.FOUR_KEY);
        } else if (x > heli_object.heli_x + heli_object.Helicopter.getWidth() && y > heli_object.heli_y - heli_object.Helicopter.getHeight() && y < heli_object.heli_y + 2 * heli_object.Helicopter.getHeight()) {
            keyPresssedMenu(Constants.SIX_KEY);
        }
        // A tap on the left arrow acts as key 2 and one on the right arrow as key 8.
        if (x > 0 && x < up.getWidth() && y > ScreenH - 50 - down.getHeight() && y < ScreenH - 50) {
            keyPresssedMenu(Constants.TWO_KEY);
        } //down
        else if (x > ScreenW - down.getWidth() && x < ScreenW && y > ScreenH - 50 - down.getHeight() && y < ScreenH - 50) {
            keyPresssedMenu(Constants.EIGHT_KEY);
        }
    }

    /**
     * On the game screen, a release in the middle area between the ad bands while paused unpauses
     * the game and starts the countdown. Counter_On is then 1, so that same release does not reach
     * PointerRealeseMenu and cannot also fire.
     */
    protected void pointerReleased(int x, int y) {
        if (screen_size) {
            if (MyGameCanvas.CurrentScreen == GScreen) {
                if (x > 0 && x < ScreenW && y > MenuCanvas.addImg.getHeight() && y < ScreenH - MenuCanvas.addImg.getHeight() && boolPause) {
                    MyGameCanvas.boolPause = false;
                    if (CurrentScreen == MyGameCanvas.GScreen && boolReady == false) {
                        MyGameCanvas.Counter_On = 1;
                    }
                }
                if (CurrentScreen == MyGameCanvas.GScreen && Counter_On == 0 && boolReady == false) {
                    PointerRealeseMenu(x, y);
                }
            } else if (CurrentScreen == CharacterScreen) {
                characterSelectionObject.pointerReleasedMenu(x, y);
            } else if (CurrentScreen == FSAScreen) {
                fsa.pointerReleased(x, y);
            }

        }

    }

    /**
     * Ends any arrow scroll started by calculateSelectionitem, clearing only one flag per release.
     * It then fires when the release lands strictly inside the helicopter, under the same
     * conditions as key 5.
     */
    public void PointerRealeseMenu(int x, int y) {
        if (bgobject.MoveBgDown) {
            bgobject.MoveBgDown = false;
        } else if (bgobject.MoveBgUp) {
            bgobject.MoveBgUp = false;
        }

        if (x > heli_object.heli_x && x < heli_object.heli_x + heli_object.Helicopter.getWidth() && y > heli_object.heli_y && y < heli_object.heli_y + heli_object.Helicopter.getHeight()) {
            if (boolPause == false && Counter_On == 0 && boolReady == false && ResultPage.boolgameOver == false && heli_object.bullet_Move == false) {
                heli_object.bullet_Move = true;
                heli_object.Bulet.setVisible(true);
                heli_object.angle = bgobject.angle;
            }
        }
    }

    /**
     * Pauses the game before handing the bottom ad URL to the platform; any failure of
     * platformRequest is ignored and the game stays paused.
     */
    void openBottumURl() {
        if (CurrentScreen == MyGameCanvas.GScreen) {
            MyGameCanvas.boolPause = true;
        }
        try {
            AppMidlet.platformRequest(MenuCanvas.addURL1);
        } catch (Exception ee) {
        }
    }

    /**
     * Works like openBottumURl but with the top ad URL, which both ad slots use from the OK key.
     */
    void openTopURl() {
        if (CurrentScreen == MyGameCanvas.GScreen) {
            MyGameCanvas.boolPause = true;
        }

        try {
            AppMidlet.platformRequest(MenuCanvas.addURL);
        } catch (Exception ee) {
        }
    }

    /**
     * Takes the ad image from element 0 and its URL from element 1, and uses the same ad for both
     * bands. A null image is replaced by tempImg and the fixed fallback address, then the canvas
     * repaints to show the new banners.
     */
    public void adsReceived(Vector vector) {
        MenuCanvas.addImg = (Image) vector.elementAt(0);
        MenuCanvas.addURL = (String) vector.elementAt(1);
        MenuCanvas.addImg1 = (Image) vector.elementAt(0);
        MenuCanvas.addURL1 = (String) vector.elementAt(1);

        if (MenuCanvas.addImg == null) {
            MenuCanvas.addImg = tempImg;
            MenuCanvas.addURL = "http://www.studio.example/";
        }
        if (MenuCanvas.addImg1 == null) {
            MenuCanvas.addImg1 = tempImg;
            MenuCanvas.addURL1 = "http://www.studio.example/";
        }
        repaint();
    }

    /**
     * On failure both bands get tempImg and the fallback address; unlike adsReceived, no repaint
     * is requested, so the change shows on the next paint.
     */
    public void adsReceivedError(int i) {
        try {
            MenuCanvas.addImg1 = MenuCanvas.addImg = tempImg;
            MenuCanvas.addURL = "http://www.studio.example/";
            MenuCanvas.addURL1 = "http://www.studio.example/";
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The null check keeps a second call from scheduling another GameAnimation task; the first run
     * comes 100 ms after start and then every 90 ms.
     */
    public void startTimer() {
        if (Timer == null) {
            Timer = new Timer();
            Timer.schedule(new GameAnimation(this), 100, 90);
        }
    }
}
