/*
 * Draws scrolling help text between a top and a bottom ad band, with divider lines and a back
 * icon. Keys and touches either open the top ad's URL through MC or return MC to the menu screen.
 * getTextRows wraps text to a pixel width and treats a "!" right after a space as a forced line
 * break.
 */
package SoltaVel;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class HelpScreen {

    public MenuCanvas MC;
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    int Helpj, Helpy;
    int ReduceHieghtBy = 0;
    /**
     * Each " !" marks where a new row must start; the "!" itself is not drawn.
     */
    String HelpText ="How to use application : " +
            "!1.Select start game to  begin. " +
            "!2.Change your track and find enemy according to Rada r. " +
            "!3.Change your direction using 4 or 6 key/Touch left/right side of soldie r. " +
            "!4.Press 2 or 8 for moving forward or backwar d. " +
            "!5.Shoot enemies using 5 key or touch on soldier. ";
    String[] Helparray;
    Font HelpFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);

    public HelpScreen(MenuCanvas MC) {
        this.MC = MC;
    }

    void draw(Graphics g) {
        // Wrapping uses DisclamerScreen's routine and is redone on every draw.
        Helparray = DisclamerScreen.getTextRows(HelpText, HelpFont, screenW);
        // Rows restart at y 55 on each draw; scrolling comes only from ReduceHieghtBy.
        Helpy = 55;
        Helpj = 0;
        g.setFont(HelpFont);
        g.setColor(25, 25, 25);
        // The clip keeps the text inside the band between the ads: it starts at
        // 55-AdsHeightDisplacement and is shortened by that amount at both ends.
        g.setClip(0, 55-MC.AdsHeightDisplacement, screenW, screenH - 2 * (55-MC.AdsHeightDisplacement));
        while (Helpj < Helparray.length) {
            g.drawString(Helparray[Helpj], 2, (Helpy - ReduceHieghtBy), Graphics.LEFT | Graphics.TOP);
            Helpy = Helpy + HelpFont.getHeight();
            Helpj++;
        }
        // After the loop Helpy is the bottom of the last row. If that passes the bottom band, the
        // text scrolls up 5 pixels per draw until its end rises above the top band, then jumps
        // back to the start. For example, with ScreenH 320, no displacement and 20 rows of 16
        // pixels, Helpy is 375, which is greater than 270, so the offset grows until it exceeds
        // 320, about 65 draws.
        if ((Helpy) > (screenH - 50+MC.AdsHeightDisplacement)) {
            ReduceHieghtBy = ReduceHieghtBy + 5;
            if (Helpy - ReduceHieghtBy < 55-MC.AdsHeightDisplacement) {
                ReduceHieghtBy = 0;
                Helpy = 55;
            }
        }
        // The full clip is restored so the divider lines and the back icon are not cut off.
        g.setClip(0, 0, screenW, screenH);
        drawAdd(g);
        drawBack(g);
    }

    private void drawAdd(Graphics g) {
        try{
            // A yellow line marks the top ad band and a black line the bottom one, each drawn only
            // when that ad image exists; any exception is swallowed.
            if (MC.addImg != null) {
                g.setColor(246, 234, 46);
                g.fillRect(0, 50-MC.AdsHeightDisplacement, screenW, 2);
            }
            if (MC.addImg1!= null) {
                g.setColor(0, 0, 0);
                g.fillRect(0, (screenH - 50)+MC.AdsHeightDisplacement - 2, screenW, 2);
            }
        }
        catch(Exception ee){}
    }
    void drawBack(Graphics g) {
        // The icon's top-left corner is computed so that the icon sits flush in the bottom-right
        // corner.
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    void loadImage() {
    }

    protected void keyPressed(int keyCode) {
        switch (keyCode) {
            case Constants.RIGHT_SOFT_KEY:
                HandleRight();
                break;
            case Constants.LEFT_SOFT_KEY:
                HandleLeft();
                break;
            case Constants.OK_KEY:
                HandelOKKey();
                break;
           
            case Constants.DOWN_KEY:
                HandleDown();
                break;

            case Constants.UP_KEY:
                HandleUp();
                break;

            default:
                break;

        }
    }

    private void HandleUp() {
        
    }

    private void HandleDown() {
    }

    private void HandelOKKey() {
        MC.openTopURl();
    }

    private void HandleLeft() {
    }

    /**
     * The right soft key returns to the menu; OK opens the top URL; the other keys do nothing.
     */
    private void HandleRight() {
        MC.Currentscreen = MC.MScreen;
    }

    void calculateSelectionitem(int x, int y) {
        if (y < 50) {
            System.out.println("Top ADS");
        }

        else if (y >= (screenH - 50)) {
            System.out.println("Bottum ADS");
        }
        
    }

    protected void pointerPressed(int x, int y) {
        calculateSelectionitem(x, y);
    }

    protected void pointerReleased(int x, int y) {
        // A release in the bottom 50-pixel band, outside the back icon's corner, acts as OK; so
        // does one in the top 50 pixels. With a 240-wide, 320-high screen and a 40-by-40 icon,
        // (100, 300) acts as OK, while (220, 300) fails both clauses and falls through to the
        // back-icon test.
        if ((x > 0 && x < screenW) && (y > screenH - 50 && y < screenH - LoadingCanvas.back.getHeight())
                || (x > 0 && x < (screenW - LoadingCanvas.back.getWidth()) && y > screenH - 50 && y < screenH)) {

            keyPressed(Constants.OK_KEY);
        } else if (x > 0 && x < screenW && y > 0 && y < 50) {
            keyPressed(Constants.OK_KEY);
        } else if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
            MC.Currentscreen = MC.MScreen;
        }
    }

    protected void pointerDragged(int x, int y) {
    }

    /**
     * Splits text at spaces and adds words to a row until the row's width plus one space per gap
     * would exceed width. Then it starts a new row with the word that did not fit. A word wider
     * than width still gets its own row. Empty text yields an empty array.
     */
    public static String[] getTextRows(String text, Font font, int width) {
        char spaceChar = ' ';
        String ispaceChar = "";
        String temp = "!";
        Vector rowsVector = new Vector();
        StringBuffer currentRowText = new StringBuffer();
        int prevIndex = 0;
        int currIndex = text.indexOf(spaceChar);
        if (currIndex == -1) {
            currIndex = text.length();
        }
        int rowWidth = 0;
        int tokenWidth = 0;
        int spacingWidth = font.stringWidth(" ");
        String currentToken = null;
        while (currIndex != -1) {
            currentToken = text.substring(prevIndex, currIndex);
            // The "!" look-ahead is the character after the space, or none at the end.
            ispaceChar = currIndex + 1 < text.length() ? text.substring((currIndex + 1), (currIndex + 2)) : "";

            ispaceChar.trim();
            tokenWidth = font.stringWidth(currentToken);
            rowWidth += tokenWidth;
            if (currentRowText.length() > 0) {
                rowWidth += spacingWidth;
            }
            if ((currentRowText.length() > 0
                    && rowWidth > width)
                    || temp.equalsIgnoreCase(ispaceChar)) {
                // The last word did not fit, or a "!" line break follows;
                // flush the current row
                if (temp.equalsIgnoreCase(ispaceChar)) {
                    currentRowText.append(currentToken);
                }
                rowsVector.addElement(currentRowText.toString());
                currentRowText.setLength(0);
                if (!temp.equalsIgnoreCase(ispaceChar)) {
                    currentRowText.append(currentToken);
                }
                // After a forced break the new row starts empty; otherwise it starts with the word
                // that overflowed.
                rowWidth = temp.equalsIgnoreCase(ispaceChar) ? 0 : tokenWidth;
            } else {
                // The current word did fit
                if (currentRowText.length() > 0) {
                    currentRowText.append(spaceChar);
                }
                currentRowText.append(currentToken);
            }
            if (currIndex == text.length()) {
                // There is no more text left
                break;
            }
            // If ! comes than add next index after next index other wise just next index
            if (temp.equalsIgnoreCase(ispaceChar)) {
                // Skips both the space and the "!" so the marker never reaches a row; for "ab !cd"
                // this gives the rows "ab" and "cd".
                prevIndex = currIndex + 2;
            } else {
                prevIndex = currIndex + 1;
            }
            currIndex = text.indexOf(spaceChar, prevIndex);
            if (currIndex == -1) {
                // There are no more blanks left, so simply get the rest of the text
                currIndex = text.length();
            }



        }

        // Flush the last line
        if (currentRowText.length() > 0) {
            rowsVector.addElement(currentRowText.toString());
        }
        // Copy the rows into the result
        String[] result = new String[rowsVector.size()];
        rowsVector.copyInto(result);
        return result;
    }
}
