/*
 * Shows a fixed disclaimer paragraph, wrapped to the screen width, below the top ad band, with
 * yellow separator lines and a back button. draw rebuilds the rows with getTextRows on every call.
 * OK and taps in either ad band open MC.addURL1 through the midlet's platformRequest. The right
 * soft key or a tap on the back button switches MenuCanvas back to its main screen.
 */
package SoltaVel;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class DisclamerScreen {

    public MenuCanvas MC;
    /**
     * Copied from Constants when each instance is created.
     */
    int screenH = Constants.CANVAS_HEIGHT;
    int screenW = Constants.CANVAS_WIDTH;
    /**
     * Loop state for draw: the row index and the y of the next row, both reset at the start of
     * every call.
     */
    int Disclaimerj, Disclaimery;
    String DisclaimerText = "The results are for entertainment purposes only, and as such, they come with no guarantee of accuracy or usability of the information and advice contained within.";
    String[] Disclaimerarray;
    Font DisclaimerFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public DisclamerScreen(MenuCanvas MC) {
        this.MC = MC;
    }

    /**
     * Rows are recomputed on each paint. The first row starts at y = 55 - AdsHeightDisplacement,
     * five pixels below the top ad line, and each later row sits one font height lower.
     */
    void draw(Graphics g) {
        g.setColor(25, 25, 25);
        Disclaimerarray = getTextRows(DisclaimerText, DisclaimerFont, screenW);
        Disclaimery = 55-MC.AdsHeightDisplacement;
        Disclaimerj = 0;
        g.setFont(DisclaimerFont);
        while (Disclaimerj < Disclaimerarray.length) {
            // Anchor 0 is treated as TOP | LEFT by MIDP Graphics.
            g.drawString(Disclaimerarray[Disclaimerj], 2, Disclaimery, 0);
            Disclaimery += DisclaimerFont.getHeight();
            Disclaimerj++;
        }
        drawAdd(g);
        drawBack(g);
    }

    /**
     * Draws 2-pixel yellow lines at the inner edges of the top and bottom ad bands, each only when
     * its ad image is loaded; exceptions are swallowed.
     */
    private void drawAdd(Graphics g) {
        try {
            if (MC.addImg != null) {
                g.setColor(246, 234, 46);
                g.fillRect(0, 50 - MC.AdsHeightDisplacement, screenW, 2);
            }
            if (MC.addImg1 != null) {
                g.setColor(246, 234, 46);
                g.fillRect(0, screenH - 50 - 2 + MC.AdsHeightDisplacement, screenW, 2);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Places the back image in the bottom-right corner; pointerReleased uses the same corner as
     * its hit area.
     */
    void drawBack(Graphics g) {
        g.drawImage(LoadingCanvas.back, screenW - LoadingCanvas.back.getWidth(), screenH - LoadingCanvas.back.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    void loadImage() {
    }

    /**
     * Only OK and the right soft key have an effect; up, down and the left soft key reach empty
     * handlers.
     */
    protected void keyPressed(int keyCode) {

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



            case Constants.LEFT_SOFT_KEY:

                HandleLeft();

                break;



            case Constants.RIGHT_SOFT_KEY:

                HandleRight();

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
        try {
            // platformRequest asks the device to open addURL1; a failure is only logged.
            MC.AppMidlet.platformRequest(MC.addURL1);
        } catch (Exception ee) {
            System.out.println("Add");
        }

    }

    private void HandleLeft() {
    }

    private void HandleRight() {
        MC.Currentscreen = MC.MScreen;
    }

    /**
     * Only logs which ad band a press falls in: y below 50 is the top band, and y from screenH -
     * 50 downward is the bottom band.
     */
    void calculateSelectionitem(int x, int y) {
        if (y < 50) {
            System.out.println("Top ADS");
        } else if (y >= screenH - 50) {
            System.out.println("Bottum ADS");
        }
    }

    protected void pointerPressed(int x, int y) {
        calculateSelectionitem(x, y);
    }

    protected void pointerReleased(int x, int y) {
        // The bottom band is tested as two rectangles so that the back button's corner is left
        // out. At 240x320 with a 40x30 back image, a tap at (100, 300) matches the second test and
        // opens the ad. A tap at (220, 300) fails both and reaches the back test.
        if ((x > 0 && x < screenW && y > screenH - 50 && y < screenH - LoadingCanvas.back.getHeight()) || (x > 0 && x < screenW - LoadingCanvas.back.getWidth() && y > screenH - 50 && y < screenH)) {
            keyPressed(Constants.OK_KEY);
        } else if (x > 0 && x < screenW && y > 0 && y < 50) {
            keyPressed(Constants.OK_KEY);
        } else if (x > screenW - LoadingCanvas.back.getWidth() && y > screenH - LoadingCanvas.back.getHeight()) {
            MC.Currentscreen = MC.MScreen;
        }
    }

    protected void pointerDragged(int x, int y) {
    }

    // Splits text into rows that fit the width; a word followed by " !" ends its row
    public static String[] getTextRows(String text, Font font, int width) {
        char spaceChar = ' ';
        String ispaceChar = "";
        String temp = "!";
        Vector rowsVector = new Vector();

        StringBuffer currentRowText = new StringBuffer();
        int currIndex, prevIndex = 0;

        currIndex = text.indexOf(spaceChar);
        if (currIndex == -1) {
            currIndex = text.length();
        }
        int rowWidth = 0;
        int tokenWidth = 0;
        int whitespaceWidth = font.stringWidth(" ");
        String currentToken = null;

        while ((currIndex != -1)) {
            currentToken = text.substring(prevIndex, currIndex);
            // Takes the character just after the space that ends the token. When it is "!", the
            // token closes its row, and prevIndex later skips past the "!" so it never reaches the
            // output.
            ispaceChar = currIndex + 1 < text.length() ? text.substring(currIndex + 1, currIndex + 2) : "";
            ispaceChar.trim();
            tokenWidth = font.stringWidth(currentToken);
            rowWidth += tokenWidth;
            if (currentRowText.length() > 0) {
                rowWidth += whitespaceWidth;
            }

            if (((currentRowText.length() > 0) && (rowWidth > width)) || ((temp.equalsIgnoreCase(ispaceChar)))) {

                if (temp.equalsIgnoreCase(ispaceChar)) {
                    currentRowText.append(currentToken);
                }

                rowsVector.addElement(currentRowText.toString());

                currentRowText.setLength(0);
                if (!temp.equalsIgnoreCase(ispaceChar)) {
                    currentRowText.append(currentToken);
                }

                // The new row's width starts from the token carried into it, or from 0 after "!".
                rowWidth = temp.equalsIgnoreCase(ispaceChar) ? 0 : tokenWidth;
            } else {
                if (currentRowText.length() > 0) {
                    currentRowText.append(spaceChar);
                }
                currentRowText.append(currentToken);

            }
            // The last token runs to text.length(), which is set when no further space is found,
            // so this ends the loop after that token is handled.
            if (currIndex == text.length()) {
                break;
            }
            if ((temp.equalsIgnoreCase(ispaceChar))) {
                // Skips the space and the "!". For "Help ! Next" the next search starts at index 6
                // and gives an empty token; "Next" then starts a new row, so the result is
                // {"Help", "Next"}.
                prevIndex = currIndex + 2;
            } else {
                prevIndex = currIndex + 1;
            }

            currIndex = text.indexOf(spaceChar, prevIndex);
            if (currIndex == -1) {
                currIndex = text.length();
            }
        }

        // Emits the last row, which the loop leaves unflushed.
        if (currentRowText.length() > 0) {
            rowsVector.addElement(currentRowText.toString());
        }
        String[] rowsArray = new String[rowsVector.size()];
        rowsVector.copyInto(rowsArray);
        return rowsArray;
    }
}
