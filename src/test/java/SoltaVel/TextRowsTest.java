/*
 * Checks DisclamerScreen.getTextRows: a "!" token ends the row and is dropped, words join a row
 * while it fits the width, and a word wider than the width takes a row of its own rather than
 * being split.
 */
package SoltaVel;

import javax.microedition.lcdui.Font;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

/** The row wrapping that the help and disclaimer screens rest on. */
public class TextRowsTest {

    static Font font;

    @BeforeClass
    public static void phone() throws Exception {
        Host.start();
        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    }

    @Test
    public void aMarkEndsTheRowAndIsDropped() {
        assertArrayEquals(new String[] {"Help", "more text"}, DisclamerScreen.getTextRows("Help ! more text", font, 240));
    }

    @Test
    public void wordsOverflowingTheWidthStartTheNextRowAndALongWordKeepsARowOfItsOwn() {
        // The width is exactly that of "aaa bbb", so adding " ccc" overflows and "ccc" starts the
        // second row.
        int width = font.stringWidth("aaa bbb");
        assertArrayEquals(new String[] {"aaa bbb", "ccc"}, DisclamerScreen.getTextRows("aaa bbb ccc", font, width));
        String[] rows = DisclamerScreen.getTextRows("aa abcdefghijklmnop bb", font, width);
        assertArrayEquals(new String[] {"aa", "abcdefghijklmnop", "bb"}, rows);
        assertTrue(font.stringWidth(rows[1]) > width);
    }
}
