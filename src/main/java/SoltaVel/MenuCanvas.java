package SoltaVel;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.GetAddsData;

/**
 * Main menu canvas. It routes painting, keys and touches by Currentscreen to the menu itself or to
 * the help, about and disclaimer screens, and holds the two ad banners that every screen shows.
 */
public class MenuCanvas extends Canvas {

    ApplicationMidlet AppMidlet;
    Timer Timer;
    /**
     * addImg1 is the top banner and addImg the bottom one. addURL is the link that OK and taps on
     * either banner open; addURL1 goes with the bottom banner.
     */
    public static Image addImg, addImg1;
    public static String addURL = "", addURL1 = "";
    /**
     * On screens 320 px tall or less, both ad strips shift 15 px toward the edge, as in
     * MyGameCanvas.
     */
    public static int AdsHeightDisplacement = 0;
    public static int MScreen = 1, HScreen = 2, AScreen = 3, DScreen = 4;
    public static int Currentscreen = MScreen;
    /**
     * The placeholder banner shown until an ad comes.
     */
    public Image tempImg;
    HelpScreen helpScreen;
    Aboutscreen aboutScreen;
    DisclamerScreen disclamerScreen;
    int ScreenW = Constants.CANVAS_WIDTH, ScreenH = Constants.CANVAS_HEIGHT;
    String[] MenuItems = {"Start Game", "Help", "About", "Disclaimer", "Exit"};
    Font MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    /**
     * 0 is the top banner, 1 to MaxMenuItem the items and MaxMenuItem + 1 the bottom banner.
     */
    int selectedMenu = 1;
    int MaxMenuItem = MenuItems.length;
    int ItemH = MenuFont.getHeight() + 10;
    int ItemsTop = ScreenH / 2 - MaxMenuItem * ItemH / 2;

    public MenuCanvas(ApplicationMidlet appMidlet) {
        AppMidlet = appMidlet;
        this.setFullScreenMode(true);
        if (ScreenH <= 320) {
            AdsHeightDisplacement = 15;
        } else {
            AdsHeightDisplacement = 0;
        }
        try {
            tempImg = LoadingCanvas.scaleImage(Image.createImage("/res/banner.png"), ScreenW, 50 - AdsHeightDisplacement);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        helpScreen = new HelpScreen(this);
        aboutScreen = new Aboutscreen(this);
        disclamerScreen = new DisclamerScreen(this);
        startTimer();
    }

    /**
     * Animation repaints on every tick and asks for new banners every 25 ticks, whatever screen
     * is shown.
     */
    public void startTimer() {
        if (Timer == null) {
            Timer = new Timer();
            Timer.schedule(new Animation(this), 100, 90);
        }
    }

    public void mypaint() {
        repaint();
    }

    /**
     * The game canvas receives the banner and fills addImg and addImg1 with it.
     */
    public void getAdd() {
        new GetAddsData(AppMidlet, Constants.MLID, ScreenW, 50 - AdsHeightDisplacement, AppMidlet.GC, Constants.AppStore, "false").getAdsBannerInThread();
    }

    void openTopURl() {
        try {
            AppMidlet.platformRequest(addURL);
        } catch (Exception ee) {
        }
    }

    protected void paint(Graphics g) {
        g.setColor(100, 149, 237);
        g.fillRect(0, 0, ScreenW, ScreenH);
        // The banners go first, so the back button that each screen draws stays on top.
        drawAdd(g);
        if (Currentscreen == HScreen) {
            helpScreen.draw(g);
        } else if (Currentscreen == AScreen) {
            aboutScreen.draw(g);
        } else if (Currentscreen == DScreen) {
            disclamerScreen.draw(g);
        } else {
            drawMenu(g);
        }
    }

    void drawMenu(Graphics g) {
        g.setFont(MenuFont);
        for (int i = 1; i <= MaxMenuItem; i++) {
            int y = ItemsTop + (i - 1) * ItemH;
            if (selectedMenu == i) {
                g.setColor(246, 234, 46);
                g.fillRect(ScreenW / 6, y, ScreenW * 2 / 3, ItemH - 2);
            }
            g.setColor(25, 25, 25);
            g.drawString(MenuItems[i - 1], ScreenW / 2, y + 5, Graphics.TOP | Graphics.HCENTER);
        }
    }

    /**
     * A 2 px yellow bar marks a selected banner, as in MyGameCanvas.
     */
    private void drawAdd(Graphics g) {
        try {
            if (Currentscreen == MScreen && selectedMenu == 0) {
                g.setColor(246, 234, 46);
                g.fillRect(0, 50 - AdsHeightDisplacement, ScreenW, 2);
            }
            if (Currentscreen == MScreen && selectedMenu == MaxMenuItem + 1) {
                g.setColor(246, 234, 46);
                g.fillRect(0, ScreenH - 50 - 2 + AdsHeightDisplacement, ScreenW, 2);
            }
            g.drawImage(addImg1, 0, 50 - AdsHeightDisplacement, Graphics.BOTTOM | Graphics.LEFT);
            g.drawImage(addImg, 0, ScreenH - 50 + AdsHeightDisplacement, Graphics.TOP | Graphics.LEFT);
        } catch (Exception e) {
        }
    }

    protected void keyPressed(int keyCode) {
        if (Currentscreen == HScreen) {
            helpScreen.keyPressed(keyCode);
        } else if (Currentscreen == AScreen) {
            aboutScreen.keyPressed(keyCode);
        } else if (Currentscreen == DScreen) {
            disclamerScreen.keyPressed(keyCode);
        } else {
            keyPresssedMenu(keyCode);
        }
        repaint();
    }

    public void keyPresssedMenu(int keyCode) {
        switch (keyCode) {
            case Constants.UP_KEY:
                selectedMenu--;
                if (selectedMenu < 0) {
                    selectedMenu = MaxMenuItem + 1;
                }
                break;
            case Constants.DOWN_KEY:
                selectedMenu++;
                if (selectedMenu > MaxMenuItem + 1) {
                    selectedMenu = 0;
                }
                break;
            case Constants.OK_KEY:
                HandelOKKey();
                break;
            default:
                break;
        }
    }

    /**
     * Both banners open the ad link. Exit shows the end ad, which then ends the MIDlet.
     */
    private void HandelOKKey() {
        if (selectedMenu == 0 || selectedMenu == MaxMenuItem + 1) {
            openTopURl();
        } else if (selectedMenu == 1) {
            AppMidlet.StartGameScreen();
        } else if (selectedMenu == 2) {
            Currentscreen = HScreen;
        } else if (selectedMenu == 3) {
            Currentscreen = AScreen;
        } else if (selectedMenu == 4) {
            Currentscreen = DScreen;
        } else if (selectedMenu == 5) {
            AppMidlet.wrapperAd.AdsForm(false);
            Display.getDisplay(AppMidlet).setCurrent(AppMidlet.wrapperAd);
        }
    }

    protected void pointerPressed(int x, int y) {
        if (Currentscreen == HScreen) {
            helpScreen.pointerPressed(x, y);
        } else if (Currentscreen == AScreen) {
            aboutScreen.pointerPressed(x, y);
        } else if (Currentscreen == DScreen) {
            disclamerScreen.pointerPressed(x, y);
        }
    }

    /**
     * On the menu a tap selects the banner or item under it and acts on it as OK does.
     */
    protected void pointerReleased(int x, int y) {
        if (Currentscreen == HScreen) {
            helpScreen.pointerReleased(x, y);
        } else if (Currentscreen == AScreen) {
            aboutScreen.pointerReleased(x, y);
        } else if (Currentscreen == DScreen) {
            disclamerScreen.pointerReleased(x, y);
        } else if (y < 50 - AdsHeightDisplacement) {
            selectedMenu = 0;
            HandelOKKey();
        } else if (y >= ScreenH - 50 + AdsHeightDisplacement) {
            selectedMenu = MaxMenuItem + 1;
            HandelOKKey();
        } else if (y >= ItemsTop && y < ItemsTop + MaxMenuItem * ItemH) {
            selectedMenu = (y - ItemsTop) / ItemH + 1;
            HandelOKKey();
        }
        repaint();
    }
}
