/*
 * Runs the game as a MIDlet: the constructor reads application properties, creates the ad wrapper,
 * loading, menu and game canvases, and starts the payment API. ScreenNo records the active screen,
 * and startApp and startMainApp use it to pick what to show. startMainApp also loads localized
 * strings, creates the rating commands and pushes a form on a navigation stack, all of which the
 * rate-me prompt uses, so it must run before checkRateMe. A usage counter kept in a one-byte
 * record triggers that prompt.
 */
package SoltaVel;

import com.nokia.example.utils.L10nResources;
import com.nokia.example.utils.RecordStoreUtils;
import com.nokia.example.utils.UINavigationStack;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

public class ApplicationMidlet extends MIDlet implements CommandListener {
	InAppPurchase inApp;
	WrapperAd wrapperAd;
	LoadingCanvas lc;
	MenuCanvas MC;
	MyGameCanvas GC;
	public static String store;
	private static String contentNo = "";
	private static final String RMS_NAME = "RameMyAppBasketball";
	private static String RATING_URL = "";
	/**
	 * checkRateMe prompts only when the counter equals 5. After a rating request the counter is
	 * stored as 6; from there it only rises and is capped at 127, so it never equals 5 again.
	 */
	private static final int RATEME_FIRST_PROMPT = 5;
	private static final int RATEME_COMPLETE = 6;
	public static Command RATEME_NOW;
	public static Command RATEME_LATER;
	public static Command RATEME_CANCEL;
	private L10nResources resources;
	private Form form1 = null;
	private int currentCounter;
	private UINavigationStack viewStack = null;
	public static String App_ID="";
	public static ApplicationMidlet instance;
	public static int	ScreenNo;/*==0 AdsScreen
	==1 Main Menu Screen
	==2 Game Screen
	*/
	public static boolean isSoundOn;
	
	protected void destroyApp(boolean unconditional) {	}
	public ApplicationMidlet() {
		App_ID=getAppProperty("App-ID");
		store = getAppProperty("store");
		// isSoundOn is true only when the IsSoundon property is exactly "true".
		if(getAppProperty("IsSoundon").equals("true"))
			isSoundOn=true;
		else
			isSoundOn=false;
		ScreenNo=0;
		instance=this;
		inApp = new InAppPurchase(this);
		wrapperAd=new WrapperAd(this);
		lc=new LoadingCanvas(this);
		MC=new MenuCanvas(this);
		// inApp is created first because the game canvas receives it.
		GC=new MyGameCanvas(this,inApp);
		
		try {
			inApp.initPaymentAPI();
		} catch (Exception e) {
			// A payment API failure is only printed, and construction carries on.
			System.out
					.println("Exception " + e);
		}
	}

	public void StartMenuScreen(){
		
		ScreenNo=1;
	
       Display.getDisplay(this).setCurrent(MC);
      }
   
	public void StartGameScreen(){
		ScreenNo=2;
		// StartGameScreen calls setInitials before showing the canvas, while gameResume shows it
		// unchanged.
		GC.setInitials();
       Display.getDisplay(this).setCurrent(GC);
		
	}
	void StartResultAnimation(){
		
	}
	public void iOpenUrl(String URL){
		System.out.println("oepn URL"+URL);
		try {
			this.platformRequest(URL);
		} catch (Exception e) {
		}
	}    
	public void midpStop() {
		destroyApp(true);
		notifyDestroyed();
	}
	protected void pauseApp(){
      
    }
    protected void pauseMainApp(){
       
    }
	public void startMainApp(){
		  contentNo = getAppProperty("contentNo");
	       System.out.println("contentNo" + contentNo);
	       RATING_URL = "http://store.ovi.mobi/content/" + contentNo
				+ "/comments/add";

	       resources = L10nResources.getL10nResources(null);
	       createCommands();
	       viewStack = new UINavigationStack(this);
	       form1 = new Form(resources.getString("CrimeActionCity"));
		   form1.setCommandListener(this);
		   StringItem contentHere =
				new StringItem(resources.getString("LABEL"),
						resources.getString("CONTENT"));
		   form1.append(contentHere);
		   
	       viewStack.pushView(form1);
           // Unlike startApp, which shows the ad wrapper for ScreenNo 0, this path shows the
           // loading canvas for any value other than 1 or 2.
           if(ScreenNo==1)
        	   
        	StartMenuScreen();
           else if(ScreenNo==2)
           
             gameResume();
             
           else
             Display.getDisplay(this).setCurrent(lc);
	}
	void StartCharacterScreen(){
		ScreenNo=2;
		GC.CurrentScreen=GC.CharacterScreen;
     	Display.getDisplay(this).setCurrent(GC);
		
	}
	public void constructorMainApp(){
		
	}
	public void startApp() {
		 
	
				if(ScreenNo==0){
					wrapperAd.AdsForm(true);	
					Display.getDisplay(this).setCurrent(wrapperAd);
				}
				else if(ScreenNo==1)
					StartMenuScreen();
				else if(ScreenNo==2)
					gameResume();
				
	}

	public void gameResume() {
		
		Display.getDisplay(this).setCurrent(GC);
	}
	public void commandAction(Command c, Displayable d) {
		// Commands are compared by identity with the static instances built in createCommands.
		if (c == RATEME_NOW) {
			viewStack.popView();
			showRatingPage();
		} else if (c == RATEME_LATER || c == RATEME_CANCEL) {
			// Later and Cancel reset the counter to 0, so the prompt returns after five more
			// checkRateMe calls.
			currentCounter = 0;
			saveRateMeReminderState(currentCounter);
			viewStack.popView();
		}

	}
	private void createCommands() {
		RATEME_NOW = new Command(resources.getString("RATE_ME_NOW"),
				Command.OK, 2);
		RATEME_LATER = new Command(resources.getString("RATE_ME_LATER"),
				Command.CANCEL, 3);
		RATEME_CANCEL = new Command(resources.getString("RATE_ME_CANCEL"),
				Command.CANCEL, 4);
	}
	public void checkRateMe() {
		currentCounter = loadRateMeReminderState();
		currentCounter++;
		saveRateMeReminderState(currentCounter);
		// Worked example: a stored 4 is loaded, becomes 5, is saved and shows the prompt; the next
		// call stores 6 and shows nothing.
		if (currentCounter == RATEME_FIRST_PROMPT) {
			showRateMePrompt(true);
		}
	}
	private void showRateMePrompt(boolean lastTime) {
		Alert rateMePrompt = new Alert(
				resources.getString("RATE_ME_TITLE"));
		rateMePrompt
				.setString(resources.getString("RATE_ME_MESSAGE"));
		rateMePrompt.setCommandListener(this);
		rateMePrompt.addCommand(RATEME_NOW);
		// The only caller passes true, so the prompt offers Cancel rather than Later, and with
		// Alert.FOREVER it stays until a command is chosen.
		rateMePrompt.addCommand(lastTime ? RATEME_CANCEL : RATEME_LATER);
		rateMePrompt.setTimeout(Alert.FOREVER);
		viewStack.pushView(rateMePrompt);
	}
	private void showRatingPage() {
		boolean ok = false;
		try {
			// In MIDP, platformRequest returns true when the MIDlet must exit before the request
			// can be served, hence notifyDestroyed; otherwise the app pauses.
			ok = platformRequest(RATING_URL);
			saveRateMeReminderState(RATEME_COMPLETE);
			if (ok) {
				notifyDestroyed();
			} else {
				notifyPaused();
			}
		} catch (Exception e) {
			Alert errorPrompt = new Alert(resources.getString("RATE_ERROR_TITLE"));
			errorPrompt.setString(resources.getString("RATE_ERROR_MESSAGE"));
			errorPrompt.setType(AlertType.ERROR);
			errorPrompt.setTimeout(3000);
			// If the request throws, the counter is not set to 6; an error alert shows for 3
			// seconds, and then the display returns to form1.
			Display.getDisplay(this)
					.setCurrent(errorPrompt, form1);
		}
	}
	private int loadRateMeReminderState() {
		int usageCounter = 0;
		byte[] data = RecordStoreUtils.load(RMS_NAME); 
			if (data != null) {
			// Only the first byte is read. No record gives 0.
			usageCounter = data[0];
		} else {
			usageCounter = 0;
		}
		return usageCounter;
	}
	private void saveRateMeReminderState(int usageCounter) {
		byte[] data = new byte[1];
		// The counter is kept in a single byte, so it stops at 127 instead of wrapping.
		data[0] = (byte) Math.min(usageCounter, Byte.MAX_VALUE);
		RecordStoreUtils.save(RMS_NAME, data);
	}
}
