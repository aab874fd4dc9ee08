/*
 * Full-screen ad canvas shown either before the main app starts or before it stops, depending on
 * isOnStart. AdsForm asks GetAddsData for a banner on a separate thread and starts a 500 ms timer.
 * While waiting, paint scrolls a text message and animates a loading sprite. The AddsResponce
 * callbacks then either install Click and Option commands around the received image, or, with no
 * image or an error, start or stop the app at once. Option swaps in a single Skip or Exit command,
 * and the timer task ends the wait after 30 ticks either way.
 */
package SoltaVel;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class WrapperAd extends Canvas implements AddsResponce, CommandListener {

    public static GetAddsData getAds;
    Image addImg = null;
    Command click, exit, skip, optionSkip, optionExit;
    String addURL;
    String loadingdata = "Brightleaf Games believes in rapid, iterative customer driven development. "
            + "Please download and try our products! As we are continually updating our products "
            + "we welcome your suggestions. Send feedback to support@brightleaf.example";
    /**
     * true means the fallback is starting the main app; false means stopping the MIDlet.
     */
    boolean isOnStart = true;
    ApplicationMidlet aMidlet;
    /**
     * Read at construction, then refreshed by sizeChanged and by each AdsForm call.
     */
    int ScreenW = getWidth(), ScreenH = getHeight();
    Timer Wrappertimer;
    Font WrapperFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    int count = 0;
    /**
     * Starts three quarters across the screen and moves left by a twelfth of the screen width on
     * each timer tick.
     */
    public int moveX = ScreenW * 3 / 4;

    public void sizeChanged(final int width, final int height) {
        ScreenH = height;
        ScreenW = width;
    }
    private Image imgLoading;
    public Sprite spriteLoading;
    /**
     * Twelve frames, matching the twelve columns loading() cuts from the strip.
     */
    int sequence[] = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};

    public WrapperAd(ApplicationMidlet appMidlet) {
        this.aMidlet = appMidlet;
        loading();
    }

    /**
     * Scales the strip so each frame is about 0.146 of the screen width and the whole strip twelve
     * frames wide; on a 240×320 screen that gives 35-pixel frames, a 420-pixel strip and a height
     * of 35. Any exception leaves imgLoading and spriteLoading unset.
     */
    void loading() {
        int Tempx_ = 0, Tempy_ = 0;
        try {
            Tempx_ = (int) (ScreenW * 0.14583333333333334);
            Tempx_ = Tempx_ * 12;
            Tempy_ = (int) (ScreenH * 0.109375);
            imgLoading = LoadingCanvas.scaleImage(Image.createImage("/res/loading.png"), Tempx_, Tempy_);
            spriteLoading = new Sprite(imgLoading, imgLoading.getWidth() / 12, imgLoading.getHeight());
            spriteLoading.setFrameSequence(sequence);
        } catch (Exception ex) {
        }
    }

    public void AdsForm(boolean AdPosition) {
        // count is cleared so the 30-tick timeout starts over for each request.
        count = 0;
        ScreenW = getWidth();
        ScreenH = getHeight();
        isOnStart = AdPosition;
        getAds = new GetAddsData(aMidlet, Constants.MLID, ScreenW, ScreenH, this, Constants.AppStore, "true");
        getAds.getAdsBannerInThread();
        startTimer();
    }

    protected void paint(Graphics g) {

        // One store value gets dark text on white, and every other value gets light text on black.
        if (Constants.AppStore.equals("nokia1")) {
            g.setColor(255, 255, 255);
        } else {
            g.setColor(0, 0, 0);
        }
        g.fillRect(0, 0, ScreenW, ScreenH);
        g.setFont(WrapperFont);
        if (Constants.AppStore.equals("nokia1")) {
            g.setColor(0, 0, 0);
        } else {
            g.setColor(255, 255, 255);
        }
        if (addImg != null) {
            g.drawImage(addImg, ScreenW / 2, ScreenH / 2, Graphics.VCENTER | Graphics.HCENTER);
        } else {
            g.drawString(loadingdata, moveX, ScreenH / 3, Graphics.TOP | Graphics.LEFT);

            // imgLoading's width divided by 24 is half of one frame, so this centres a single
            // frame horizontally.
            spriteLoading.setPosition(ScreenW / 2 - imgLoading.getWidth() / 24, ScreenH / 2 - imgLoading.getHeight() / 2);
            spriteLoading.paint(g);
        }
    }

    protected void pointerPressed(int x, int y) {
        // Touches open the ad only once an image has arrived.
        if (addImg != null && x < getWidth() && y < getHeight()) {
            openWrapperAd();
        }
        repaint();
    }

    public void startTimer() {
        // Only one timer runs at a time; its first tick comes after 500 ms, then every 500 ms.
        if (Wrappertimer == null) {
            Wrappertimer = new Timer();
            Wrappertimer.schedule(new WrapperAnimation(this), 500, 500);
        }
    }

    void endTimer() {
        if (Wrappertimer != null) {
            Wrappertimer.cancel();
            Wrappertimer = null;
        }
    }

    /**
     * Clears every command this class may have added, so only the current step's commands remain.
     */
    public void removeCommands() {
        try {
            removeCommand(click);
            removeCommand(optionSkip);
            removeCommand(skip);
            removeCommand(optionExit);
            removeCommand(exit);

        } catch (Exception ex) {
            System.out.println("Exception in showOptionMenu " + ex);
        }
    }

    void ShowStartAd() {
        // serviceRepaints paints the ad image before the new commands appear.
        repaint();
        serviceRepaints();
        removeCommands();
        click = new Command("Click", Command.OK, 1);
        optionSkip = new Command("Option", Command.OK, 2);
        addCommand(click);
        addCommand(optionSkip);
        setCommandListener(WrapperAd.this);
    }

    void ShowEndAd() {
        repaint();
        serviceRepaints();
        removeCommands();
        click = new Command("Click", Command.OK, 1);
        optionExit = new Command("Option", Command.OK, 2);
        addCommand(click);
        addCommand(optionExit);
        setCommandListener(WrapperAd.this);
    }

    /**
     * Skip leads to starting the main app; the Exit command added by showOptionExit leads to
     * midpStop.
     */
    void showOptionSkip() {
        repaint();
        serviceRepaints();
        removeCommands();
        skip = new Command("Skip", Command.CANCEL, 3);
        addCommand(skip);
        setCommandListener(WrapperAd.this);
    }

    void showOptionExit() {
        repaint();
        serviceRepaints();
        removeCommands();
        exit = new Command("Exit", Command.EXIT, 3);
        addCommand(exit);
        setCommandListener(WrapperAd.this);
    }

    public void adsReceived(Vector ads) {
        // Element 0 is the banner image and element 1 is its link.
        addImg = (Image) ads.elementAt(0);
        addURL = (String) ads.elementAt(1);
        if (addImg != null) {
            if (isOnStart) {
                ShowStartAd();
            } else {
                ShowEndAd();
            }
            // Ending the timer in both branches keeps WrapperAnimation's timeout from acting after
            // a result has arrived.
            endTimer();
        } else {
            if (isOnStart) {
                aMidlet.startMainApp();
            } else {
                aMidlet.midpStop();
            }
            endTimer();
        }
    }

    /**
     * The error code is not used; an error takes the same path as a missing image.
     */
    public void adsReceivedError(int errorCode) {
        if (isOnStart) {
            aMidlet.startMainApp();
        } else {
            aMidlet.midpStop();
        }
        endTimer();
    }

    public void commandAction(Command c, Displayable d) {
        // Commands are matched by reference against the current fields, so only commands created
        // by the latest Show or option method match.
        if (c == click) {
            openWrapperAd();
        }
        if (c == optionSkip) {
            showOptionSkip();
        }
        if (c == optionExit) {
            showOptionExit();
        }
        if (c == skip) {
            aMidlet.startMainApp();
        }
        if (c == exit) {
            aMidlet.midpStop();
        }
    }

    public void openWrapperAd() {
        try {
            // Hands the ad link to the platform to open.
            aMidlet.platformRequest(addURL);
        } catch (ConnectionNotFoundException ex) {
            System.out.println("Exception commandAction : " + ex);
        }
    }
}
