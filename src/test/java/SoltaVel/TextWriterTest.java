/*
 * Checks that TextWriter.paint draws "Ab" as two cells in colour 0xffff00, together 12 by 8
 * pixels, with (50, 20) as the text's left/top, right/bottom or centre point.
 */
package SoltaVel;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 18: bitmap text. */
public class TextWriterTest {

    /**
     * Colour of every pixel inside a drawn cell; each pixel outside the text must differ from it.
     */
    static final int CELL = 0xffff00;

    @BeforeClass
    public static void phone() throws Exception {
        Host.start();
    }

    @Test
    public void textIsDrawnFromTheCellsAndPlacedByItsAnchors() {
        assertInk(TextWriter.LEFT, TextWriter.TOP, 50, 20);
        // A right/bottom anchor puts the 12x8 block's far corner at (50, 20), so its top-left is
        // (38, 12).
        assertInk(TextWriter.RIGHT, TextWriter.BOTTOM, 50 - 12, 20 - 8);
        assertInk(TextWriter.HCENTER, TextWriter.VCENTER, 50 - 6, 20 - 4);
    }

    /** "Ab" anchored at (50, 20) covers exactly the two cells from (left, top). */
    static void assertInk(int xAnchor, int yAnchor, int left, int top) {
        Image image = Image.createImage(100, 40);
        new TextWriter().paint(image.getGraphics(), "Ab", 50, 20, xAnchor, yAnchor);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 40; y++) {
                boolean inText = x >= left && x < left + 12 && y >= top && y < top + 8;
                assertEquals("pixel " + x + "," + y, inText, Host.pixel(image, x, y) == CELL);
            }
        }
    }
}
