/*
 * Holds shared settings: the canvas size, the handset key codes that the screens' key handlers
 * switch on, record store key names, store settings read from ApplicationMidlet, and a helper that
 * measures text in the default font.
 */
package SoltaVel;

import javax.microedition.lcdui.Font;

public class Constants {

    public static boolean isTouch = false;
    /**
     * Not final, but other classes copy these sizes into their own fields when they are
     * initialised or constructed, so changing them later does not resize those copies.
     */
    public static int CANVAS_WIDTH = 240;
    public static int CANVAS_HEIGHT = 320;
    /**
     * Negative values are the device-specific codes that handsets commonly report for the
     * navigation, select and soft keys; the key handlers compare against these exact numbers.
     */
    public static final int UP_KEY = -1;
    public static final int DOWN_KEY = -2;
    public static final int RIGHT_KEY = -4;
    public static final int LEFT_KEY = -3;
    public static final int OK_KEY = -5;
    public static final int RIGHT_SOFT_KEY = -7;
    public static final int LEFT_SOFT_KEY = -6;
    /**
     * Digit keys use the character codes of '0' to '9', so 48 is '0' and 57 is '9'; 42 and 35
     * below are '*' and '#'.
     */
    public static final int ZERO_KEY = 48;
    public static final int ONE_KEY = 49;
    public static final int TWO_KEY = 50;
    public static final int THREE_KEY = 51;
    public static final int FOUR_KEY = 52;
    public static final int FIVE_KEY = 53;
    public static final int SIX_KEY = 54;
    public static final int SEVEN_KEY = 55;
    public static final int EIGHT_KEY = 56;
    public static final int NINE_KEY = 57;
    public static final int ASTERIC_KEY = 42;
    public static final int HASH_KEY = 35;
    public static final int CLEAR_KEY = -8;
    //Alphanumeric Mode Keys
    public static final int ONEASR_KEY = 114;
    public static final int TWOAST_KEY = 116;
    public static final int THREEASY_KEY = 121;
    public static final int FOURASF_KEY = 102;
    public static final int FIVEASG_KEY = 103;
    public static final int SIXASH_KEY = 104;
    public static final int SEVENASV_KEY = 118;
    public static final int EIGHTASB_KEY = 98;
    public static final int NINEASN_KEY = 110;
    public static final int ASTERICASU_KEY = 117;
    public static final int HASHASJ_KEY = 106;
    public static final int ZEROASM_KEY = 109;
    // These are the record store string names
    public static final String MENU = "MENU";
    public static final String PROFILE = "PROFILE";
    public static final String PROFILE_NAME = "Name";
    public static final String CONFERENCE_NUMBER = "Number";
    public static final String CONFERENCE_CODE = "Code";
    public static final String LEADER_PIN = "Pin";
    public static final String NOTES = "Notes";
    public static String CompanyURL = "www.gamestudio.example";
    public static final String ApplicationName = "Country Flags";
    public static final int[] CHARACTER_POSITION_ARRAY = new int[]{0, 2, 32, 36, 40, 44, 48, 52, 57, 61, 66, 69, 74, 76};
    public static final String SMALL_LATTER = " 0_$()\"\'/&*@.?#-,:;%=+<>[]^`{!}1abc2def3ghi4jkl5mno6pqrs7tuv8wxyz9";
    /**
     * Server Related (Operator/ZoneID/Appstore etc)
     */
    public static String AppStore = ApplicationMidlet.store;
    public static String ZoneID = "14404";
    public static boolean isOVI = true;
    /**
     * AppStore above and MLID are read from ApplicationMidlet once, when Constants is first
     * initialised, so later changes there are not reflected here.
     */
    public static String MLID = ApplicationMidlet.App_ID;
    public static String HyperLink = "http://www.gamestudio.example/privacy-policy.html";
    public static final String help = "Help ! ";
    public static final String disclamer = "Disclaimer ! ";

    /**
     * Returns the pixel width of str in the device's default font, which can differ from the font
     * a screen actually draws with.
     */
    public static int getStringWidth(String str) {
        return Font.getDefaultFont().stringWidth(str);
    }
}
