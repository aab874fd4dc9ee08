/*
 * Shows a full-screen ad with a click button and a close button, and fetches ads in the
 * background. The constructor starts a thread that asks the ads library for a banner every 10
 * seconds while either image slot is empty. adsReceived fills a waiting slot (addImg1) and moves
 * it into the shown slot (addImg). LoadImages must run before drawing or touch handling, since
 * those read the button images and the screen size. Opening or closing the ad switches gc back to
 * the game screen and empties addImg, so the waiting ad or the next response takes its place.
 */
package SoltaVel;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class FullScreenAd implements AddsResponce {

    MyGameCanvas gc;
    GetAddsData getAds;
    /**
     * addImg is the ad on screen and addImg1 the one waiting; both are static, so every instance
     * shares them.
     */
    public static Image  addImg = null, addImg1=null;
    public static Image  click,close;
    public static Image  click1,close1;
    String addURL1 = "", addURL = "";
    ApplicationMidlet aMidlet;
    /**
     * 1 selects the click button and 2 the close button.
     */
    int SelectedMenu = 1;
    int MaxMenuItem = 2;
    int ScreenW, ScreenH;
    boolean screen_size = true;
    public static int GScreen = 1, RScreen = 2, FSAScreen = 3;
    public static int CurrentScreen = FSAScreen;

    public FullScreenAd(ApplicationMidlet midlet) {
        aMidlet = midlet;
        getAdd();
        
    }

    public void getAdd() {
        // The loop catches every exception, so polling keeps running after a failed request.
        new Thread(new Runnable() {
            public void run() {
                while(true)
               {
                   try{
                    getAd();
                    Thread.sleep(10 * 1000);
                   }
                   catch(Exception ee){}
                }
            }
        }).start();
    }

    public void getAd() {
        if (addImg == null|| addImg1 == null) {
            // Requests pass ScreenW and ScreenH as they are at call time; both stay 0 until
            // LoadImages runs.
            getAds = new GetAddsData(aMidlet, Constants.MLID, ScreenW, ScreenH, this, Constants.AppStore,"false");
            getAds.getAdsBannerInThread();
            System.out.println("IN GETAD");
        }
       
    }

    public void LoadImages(int w, int h) {
        ScreenH = h;
        ScreenW = w;
        try {
            click = LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/click.png"), 50, 50);
            close = LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/close.png"), 50, 50);
            click1 = LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/click1.png"), 50, 50);
            close1 = LoadingCanvas.scaleImage(Image.createImage("/res/FullAdIcon/close1.png"), 50, 50);
            
        } catch (Exception ee) {
            System.out.println("Full Screen Ad Image Load Error");
        }
    }
    public void DrawFullScreenAd(Graphics g){
        System.out.println("IN AD DRAW");
        g.drawImage(addImg, ScreenW / 2, ScreenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        if (SelectedMenu == 1) {
            // The click icon's top sits half its height above the ad's bottom edge, so the icon
            // straddles that edge: with ScreenH 320, an ad 200 high and a 50-pixel icon, the top
            // is (320+200-50)/2 = 235 while the ad ends at 260.
            g.drawImage(click, ScreenW, (ScreenH + addImg.getHeight() - click.getHeight()) / 2, Graphics.RIGHT | Graphics.TOP);
            // The close icon is anchored by its bottom at (320-200+50)/2 = 85 and so straddles the
            // ad's top edge at 60 in the same way.
            g.drawImage(close1, 0, (ScreenH - addImg.getHeight() + click.getHeight()) / 2, Graphics.LEFT | Graphics.BOTTOM);
        } else {

            g.drawImage(click1, ScreenW, (ScreenH + addImg.getHeight() - click.getHeight()) / 2, Graphics.RIGHT | Graphics.TOP);
            g.drawImage(close, 0, (ScreenH - addImg.getHeight() + click.getHeight()) / 2, Graphics.LEFT | Graphics.BOTTOM);

        }
    }

    protected void keyPressed(int keyCode) {
        if (screen_size) {
            // Keys drive the ad's selection only while gc shows the ad screen; otherwise they go
            // to the game canvas.
            if (gc.CurrentScreen == gc.FSAScreen) {
                keyPresssedMenu(keyCode);
            } else {
                gc.keyPressed(keyCode);
            }
        }
    }

    /**
     * The left and right soft keys go to HandleLeft and HandleRight.
     */
    public void keyPresssedMenu(int keyCode) {
        switch (keyCode) {
            case Constants.RIGHT_SOFT_KEY:
                HandleRight();
                break;
            case Constants.LEFT_SOFT_KEY:
                System.out.println("Key Working");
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

    /**
     * Up and down both toggle the selection, since there are only two buttons.
     */
    public void HandleUp() {
        if (SelectedMenu == 1) {
            SelectedMenu = 2;
        } else {
            SelectedMenu = 1;
        }
    }

    public void HandleDown() {
        if (SelectedMenu == 1) {
            SelectedMenu = 2;
        } else {
            SelectedMenu = 1;
        }
    }

    public void HandelOKKey() {
        if (SelectedMenu == 1) {
            OpenAd();
        } else {
          CancelAd();
        }
    }

    public void HandleLeft() {
    }

    public void HandleRight() {
    }

    public void pointerReleased(int x, int y) {
        // The hit boxes match the drawn icons: with ScreenH 320, an ad 200 high and 50-pixel
        // icons, click covers y 235 to 285 at the right edge and close covers y 35 to 85 at the
        // left edge.
        if (x < ScreenW && x > (ScreenW - click.getWidth())) {
            if (y > ((ScreenH + addImg.getHeight()-click.getHeight()) / 2) && y < ((ScreenH + addImg.getHeight() + click.getHeight()) / 2)) {
                OpenAd();
                System.out.println("Touch Working");
            }
        }
        if (x < close1.getWidth() && x > 0) {
            if (y > ((ScreenH - addImg.getHeight()-click.getHeight())/2) && y < ((ScreenH - addImg.getHeight() + click.getHeight()) / 2)) {
                CancelAd();
            }
        }
    }

    public void OpenAd() {
        try {
            // The screen switches before the platform request, so a ConnectionNotFoundException
            // still leaves the game screen showing, with addImg kept.
            gc.CurrentScreen = gc.GScreen;
            aMidlet.platformRequest(addURL);
            addImg = null;
        } catch (ConnectionNotFoundException ex) {
            ex.printStackTrace();
        }
    }
    public void CancelAd(){
        gc.CurrentScreen = gc.GScreen;
        addImg = null;
    }

    public void adsReceived(Vector vector) {

        // Element 0 is the image and element 1 its URL. A response that arrives while the waiting
        // slot is full is dropped.
        if(addImg1==null){
        addImg1 = (Image) vector.elementAt(0);
        addURL1 = (String) vector.elementAt(1);
        }
        // Moves the waiting ad into view when the shown slot is empty. With both slots null, the
        // first response lands in addImg1 and moves to addImg, so the next poll fetches another ad
        // to wait.
        if(addImg1!=null&&addImg==null)
        {
           addImg=addImg1;
           addURL=addURL1;
           addImg1=null;
           addURL1="";
            
        }
     System.out.println("addImg :"+addImg);
     System.out.println("addImg1 :"+addImg1);
    }

    /**
     * Errors are ignored; the polling thread simply tries again after its sleep.
     */
    public void adsReceivedError(int connError) {
    }
}
