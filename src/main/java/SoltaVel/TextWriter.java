package SoltaVel;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Draws text with a bitmap font. Each character is a 6x8 cell in Text.png, and a character's
 * position in CharLine is its sprite frame.
 */
public class TextWriter {

    //For Placement    
    public static final int TOP = 1; //LEFTTOP & CENTERTOP
    public static final int BOTTOM = 2; //LEFTBOTTOM & CENTERBOTTOM
    public static final int LEFT = 3; //LEFTTOP & LEFTBOTTOM	 
    public static final int RIGHT = 4; //RIGHTTOP & RIGHTBOTTOM	  
    public static final int HCENTER = 5; //CENTERBOTTOM & CENTERTOP 
    public static final int VCENTER = 6; //VCENTERLEFT & VCENTERRIGHT
    //All Other Combinations are invalid
    
    public Sprite sprite;
    public static Image Text_Image;
    public static final int CELLH = 8, CELLW = 6;
    /**
     * The order must match the cell order in Text.png, because index i is drawn as frame i.
     */
    private String CharLine = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz~!#$%^*()~_+-\\|{}[]:;\"\"<>&,./?=@ 0123456789'";
    int X, Y;

    public TextWriter() {
        try {
            Text_Image = Image.createImage("/res/Text.png");

        } catch (Exception ex) {
            System.out.println("Image is not loading ");
        }
        //initialize sprite
        sprite = new Sprite(Text_Image, CELLW, CELLH);
    }

    //XANCOR=Which part of text is coinciding with given Xcor-HLEFT,HRIGHT,HCENTER
    //YCANCOR-Which part of text is coinciding with given Ycor-VTOP,VBOTTOM,VCENTER   
    public void paint(Graphics g, String text, int Xco, int Yco, int XANCOR, int YANCOR) {

        int CharInt = 0;


        //for setting XY coordinates
        setXY(text.length(), Xco, Yco, XANCOR, YANCOR);

        //for drawing Images
        for (int i = 0; i < text.length(); i++) {
            // Every character of text must appear in CharLine. Otherwise indexOf returns -1 and
            // setFrame throws.
            CharInt = CharLine.indexOf(text.charAt(i));

            // Each character moves one cell width to the right.
            sprite.setRefPixelPosition(X + i * CELLW, Y);

            sprite.setFrame(CharInt);

            sprite.paint(g);
        }

    }

    //CharLine Characters in single strin so can be easily compared
    int searchchar(char ch) {
        // With no match this returns CharLine.length() - 1.
        int i;
        for (i = 0; i < CharLine.length() - 1; i++) {
            if (CharLine.charAt(i) == ch) {
                return i;
            }
        }
        return i;
    }

    //setXY method
    void setXY(int len, int Xco, int Yco, int XANCOR, int YANCOR) {
        // Only TOP, BOTTOM and VCENTER set Y, and only LEFT, RIGHT and HCENTER set X. Any other
        // value keeps the X or Y left by the previous call.
        if (YANCOR == TOP) // VALIDTOP
        {
            Y = Yco;
        } else if (YANCOR == BOTTOM) //VALID BOTTOM
        {
            Y = Yco - CELLH;
        } else if (YANCOR == VCENTER) {
            Y = Yco - CELLH / 2;
        }

        if (XANCOR == LEFT) //// VALID LEFT
        {
            X = Xco;
        } else if (XANCOR == RIGHT) //// VALID RIGHT
        {
            X = Xco - len * CELLW;
        } else if (XANCOR == HCENTER) {
            // For example, 10 characters centred on Xco 120 start at 120 - 30 = 90.
            X = Xco - len * CELLW / 2;

        }
    }
}
