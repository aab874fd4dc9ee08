package SoltaVel;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Loading screen shown once the start-up ad is done. LoadingAnimation fills the bar tick by tick,
 * and a full bar opens the main menu. It also holds the image helpers every screen uses.
 */
public class LoadingCanvas extends Canvas {

    ApplicationMidlet AppMidlet;
    Timer Timer;
    public static Image back;
    int ScreenW = Constants.CANVAS_WIDTH, ScreenH = Constants.CANVAS_HEIGHT;
    /**
     * Ticks of LoadingAnimation; the menu opens after MaxProgress of them.
     */
    int progress = 0;
    int MaxProgress = 20;

    public LoadingCanvas(ApplicationMidlet appMidlet) {
        AppMidlet = appMidlet;
        this.setFullScreenMode(true);
        try {
            // The back button is drawn at the bottom-right corner of every screen.
            back = scaleImage(Image.createImage("/res/back.png"), ScreenW / 6, ScreenH / 16);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Nearest-pixel resize to exactly w x h. The alpha channel is kept, so transparent parts stay
     * transparent for drawing and for pixel-level collisions.
     */
    public static Image scaleImage(Image src, int w, int h) {
        int srcW = src.getWidth(), srcH = src.getHeight();
        int[] srcRGB = new int[srcW * srcH];
        src.getRGB(srcRGB, 0, srcW, 0, 0, srcW, srcH);
        int[] rgb = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                rgb[y * w + x] = srcRGB[(y * srcH / h) * srcW + x * srcW / w];
            }
        }
        return Image.createRGBImage(rgb, w, h, true);
    }

    protected void showNotify() {
        startTimer();
    }

    public void startTimer() {
        if (Timer == null) {
            Timer = new Timer();
            Timer.schedule(new LoadingAnimation(this), 100, 90);
        }
    }

    void endTimer() {
        if (Timer != null) {
            Timer.cancel();
            Timer = null;
        }
    }

    public void mypaint() {
        progress++;
        repaint();
        if (progress >= MaxProgress) {
            endTimer();
            AppMidlet.StartMenuScreen();
        }
    }

    protected void paint(Graphics g) {
        g.setColor(25, 25, 25);
        g.fillRect(0, 0, ScreenW, ScreenH);
        g.setColor(255, 255, 255);
        g.drawString("Loading...", ScreenW / 2, ScreenH / 2 - 20, Graphics.HCENTER | Graphics.BOTTOM);
        g.drawRect(ScreenW / 4, ScreenH / 2, ScreenW / 2, 10);
        g.fillRect(ScreenW / 4, ScreenH / 2, ScreenW / 2 * progress / MaxProgress, 10);
    }
}
