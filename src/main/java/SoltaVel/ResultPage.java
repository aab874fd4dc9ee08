/*
 * Draws the in-game status each frame (a life bar and the score) and runs the end-of-game sequence
 * through static flags that other classes also read and write. When life reaches zero, check_Life
 * sets boolgameOver. Gameover then shows the win or game-over image for 30 calls. After that,
 * fullscreenads switches to the full-screen ad screen, or, if no ad image exists, sets boolexit so
 * result saves the score and draws the scoreboard. Scores persist through rms_counter, and
 * resetValues returns the flags, counters and life to their starting values between games.
 */
package SoltaVel;

import QuabeVo.Ship;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/*
 * This class is used to display the score, the power bar and general messages
 * like gameover, win and ads
 */

public class ResultPage {

    public static int ScreenW = Constants.CANVAS_WIDTH;
    public static int ScreenH = Constants.CANVAS_HEIGHT;
    public static Font ResultFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    public static Font ScoreFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
    public static boolean boolexit = false;
    public static int MAXscore = 0, score = 0;
    /**
     * counter1 counts the frames the end image has been shown (up to 30), and counter2 counts the
     * calls that try to show the full-screen ad (up to 20).
     */
    public static int counter1 = 0, counter2 = 0;//used for waiting
    public static int coin;
    public static boolean boolgameOver = false,
            boolfullscreenads = false, boolgameWin = false,
            gameover_on = false;
    private int count;
    ApplicationMidlet appmidlet;
    /**
     * life is both the remaining life and the pixel width of the filled bar, so its start value,
     * half the screen width, exactly fills the bar's outline.
     */
    public static int life = ScreenW / 2;//Portal Life
    static public int timer = 0;
    static public boolean bool_Stop;
    public static int time;
    public static int time_timer;
    /*
     * constructor of this class
     */

    public ResultPage() {


        resetValues();
    }

    /*
     *reset values
     */
    public void resetValues() {
    time_timer=1;
    time=100;
    timer=0;
        
        boolgameWin = false;
        bool_Stop = false;
        life = ScreenW / 2;

        boolexit = false;
        boolfullscreenads = false;
        MAXscore = 0;
        score = 0;
        counter1 = 0;
        counter2 = 0;
        count = 0;
        boolgameOver = false;
    }

    /**
     * Runs once per frame. app is stored first because check_Life calls appmidlet. Gameover runs
     * before fullscreenads, so the switch to ads happens in the same call that ends the end image.
     */
    public void result(Graphics g, ApplicationMidlet app) {
        appmidlet = app;
        check_Life();
        Draw_Port_Power_Level(g);
        drawScore(g);
        Gameover(g);
        fullscreenads();
        setScore();
        if (boolexit) {
            // setScore has already raised MAXscore to at least the stored high score, so this
            // writes only when the score matches or beats it, under a key separate from HighScore.
            if (score >= MAXscore) {
                MAXscore = score;
                rms_counter.Set("MAXscore", MAXscore + "");
            }
            MyGameCanvas.isAdsOn[0] = true;
            MyGameCanvas.isAdsOn[1] = true;
            exit(g);
        }
    }

    public void drawScore(Graphics g) {
        g.setFont(ScoreFont);
        g.setColor(255, 0, 0);
        g.drawString(" Score :  ", ScreenW / 2, 50, Graphics.TOP | Graphics.LEFT);
        // The value starts five sixths across the screen: 200 on a 240-pixel-wide screen.
        g.drawString(score + " ", ScreenW - (ScreenW / 6), 50, Graphics.TOP | Graphics.LEFT);
    }

    /**
     * Runs every frame. For example, with "120" stored, a score of 150 makes MAXscore 150 and
     * writes "150", while a score of 90 leaves MAXscore at 120 and writes nothing. Unparsable text
     * keeps the previous MAXscore.
     */
    void setScore() {
        // Get returns "" when no record holds the key and null when the record store fails;
        // both start from 0.
        String str1 = rms_counter.Get("HighScore");

        if (str1 == null || str1.length() == 0) {
            MAXscore = 0;
        } else {
            try {
                MAXscore = Integer.parseInt(str1);
            } catch (NumberFormatException ne) {
            }

        }

        // A zero or missing high score is also overwritten, even by a score of 0, which creates
        // the record on the first run.
        if (MAXscore <= score || MAXscore == 0) {
            MAXscore = score;
            rms_counter.Set("HighScore", MAXscore + "");
        }
    }

    /**
     * Centres the scoreboard image. The best score sits a quarter of the image height below centre
     * and the current score a ninth above it: with a 180-pixel image, at +45 and −20.
     */
    public void exit(Graphics g) {
        MyGameCanvas.selectedMenu = 0;
        g.setFont(ResultFont);
        g.setColor(89, 45, 0);

        g.drawImage(MyGameCanvas.imgscoreboard, ScreenW / 2, ScreenH / 2, Graphics.VCENTER | Graphics.HCENTER);
        g.drawString(MAXscore + "", ScreenW / 2, ScreenH / 2 + MyGameCanvas.imgscoreboard.getHeight() / 4, Graphics.TOP | Graphics.HCENTER);
        g.drawString(score + "", ScreenW / 2, ScreenH / 2 - MyGameCanvas.imgscoreboard.getHeight() / 9, Graphics.TOP | Graphics.HCENTER);
    }

    public void fullscreenads() {
        if (boolfullscreenads) {
            MyGameCanvas.boolgamebegin = false;
            // Acts for only 20 calls after the flag is set; when no ad image is loaded, boolexit
            // makes result draw the scoreboard in this same call.
            if (counter2 < 20) {
                counter2++;
                if (FullScreenAd.addImg != null) {
                    MyGameCanvas.CurrentScreen = MyGameCanvas.FSAScreen;
                } else {
                    boolexit = true;
                }
            }
        }
    }

    public void drawGameover(Graphics g) {
        g.drawImage(MyGameCanvas.imgovr, ScreenW / 2, ScreenH / 3, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void Gameover(Graphics g) {
        if (boolgameOver) {
            if (counter1 < 30) {
                if (boolgameWin == true) {
                    drawGameWin(g);
                } else {
                    drawGameover(g);
                }
                counter1++;
            } else {
                boolgameOver = false;
                boolfullscreenads = true;
            }
        }
    }

    public void drawGameWin(Graphics g) {
        g.drawImage(MyGameCanvas.imgwin, ScreenW / 2, ScreenH / 3, Graphics.HCENTER | Graphics.VCENTER);
    }

    public void Draw_Port_Power_Level(Graphics g) {
        // The blink flag is consumed here, so the bar turns white for exactly one frame per
        // request.
        if (Ship.blink_Bar) {
            Ship.blink_Bar = false;
            g.setColor(255, 255, 255);
        } else {
            g.setColor(255, 0, 0);
        }
        // The bar sits at a quarter of the screen width, 60 pixels above the bottom plus the ad
        // offset, 10 pixels tall; on a 240-pixel-wide screen it starts at x 60 and fills its
        // 120-pixel outline at full life.
        g.fillRect(ScreenW / 4, ScreenH - 50 + MyGameCanvas.AdsHeightDisplacement-10, life, 10);

        g.setColor(0, 0, 0);
        g.drawRect(ScreenW / 4, ScreenH - 50 +MyGameCanvas.AdsHeightDisplacement - 10, ScreenW / 2, 10);
    }

    public void check_Life() {
        if (life <= 0) {
            // Life stays at or below zero on later frames, so these guards make checkRateMe run
            // only once per game over.
            if (!boolgameOver && !boolfullscreenads) {
                boolgameOver = true;
                appmidlet.checkRateMe();
            }
        }
    }
}
