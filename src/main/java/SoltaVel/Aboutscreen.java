/*
 * Renders the About screen (centred text rows, a privacy-policy link, a back image and highlight
 * bars for two ad banners) and maps key and touch input to a selection: 0 for the top ad, 1 for
 * the link and MaxItem+1 for the bottom ad. OK opens the selected target through the MIDlet's
 * platformRequest. The right soft key or the back image sets MenuCanvas.Currentscreen to the menu
 * screen. Ad images, their URLs and the banner displacement are static MenuCanvas fields shared
 * with other classes.
 */
package SoltaVel;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class Aboutscreen {
	public MenuCanvas		MC;
	int						screenH, screenW;
	Font					Aboutfont	=Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	int						SelectedItem=1;
	int						MaxItem=1;
	int selectedMenuMinValue;
	int selectedMenuMaxValue;
	/**
	 * Flags for the top and bottom ad slots; while a flag is true, Up and Down can reach that
	 * slot. Both are set, so the selection range is 0 to MaxItem+1.
	 */
	boolean[] isAdsOn={true,true};
	
	public Aboutscreen(MenuCanvas	MC) {
		this.MC=MC;
		screenH=MC.getHeight();
		screenW=MC.getWidth();
		selectedMenuMinMaxValue();
	}	
	void selectedMenuMinMaxValue(){
		if(isAdsOn[0])
			selectedMenuMinValue=0;
		else
			selectedMenuMinValue=1;
		
		if(isAdsOn[1])
			selectedMenuMaxValue=MaxItem+1;
		else
			selectedMenuMaxValue=MaxItem;
	}
	void draw(Graphics g){
		screenH=MC.getHeight();
		screenW=MC.getWidth();
		g.setColor(25,25,25);
		g.setFont(Aboutfont);
		g.drawString("Crime Action City", screenW/2, 55, Graphics.HCENTER|Graphics.TOP);
		// Each row sits one font height plus 5 pixels below the previous one; with a 12-pixel font
		// the rows start at y 55, 72, 89 and 106.
		g.drawString("Version: 1.0.0", screenW/2, 55+(Aboutfont.getHeight()+5), Graphics.HCENTER|Graphics.TOP);
		g.drawString("Developed By:", screenW/2, 55+2*(Aboutfont.getHeight()+5), Graphics.HCENTER|Graphics.TOP);
		g.drawString("Bluefield Games", screenW/2, 55+3*(Aboutfont.getHeight()+5), Graphics.HCENTER|Graphics.TOP);
		
		drawHyperLink(g);
		drawBack(g);
		// drawAdd runs after drawHyperLink, so its link underline, which sets no colour of its
		// own, is painted in the white left by that method.
		drawAdd(g);
		
	}
	private void drawHyperLink(Graphics g){
		g.setColor(255,255,255);
		g.drawString("Read Privacy policy", screenW/2,screenH-50-(Aboutfont.getHeight()+5), Graphics.HCENTER|Graphics.TOP);

	}
		// Highlights the selected ad banner, or underlines the privacy link
		private void drawAdd(Graphics g){
			try{
				if(MenuCanvas.addImg!=null&&SelectedItem==0){
					g.setColor(246,234,46);
					g.fillRect(0, 50-MenuCanvas.AdsHeightDisplacement, screenW, 2);
				}else if(MenuCanvas.addImg1!=null&&SelectedItem==MaxItem+1){
					g.setColor(246,234,46);
					g.fillRect(0, screenH-50-2+MenuCanvas.AdsHeightDisplacement, screenW, 2);
				}
				else{
					g.fillRect(screenW/2-Aboutfont.stringWidth("Read Privacy policy")/2, screenH-50-5, Aboutfont.stringWidth("Read Privacy policy"), 2);
				
				}
			}catch(Exception e){
				
			}
		}
	void drawBack(Graphics g){
		g.drawImage(LoadingCanvas.back, screenW-LoadingCanvas.back.getWidth(), screenH-LoadingCanvas.back.getHeight(), Graphics.TOP|Graphics.LEFT);
	}
	void loadImage(){
		
	}
	protected void keyPressed(int keyCode){
		// Up and down move the selection, OK activates it and the right soft key returns to the menu.
		switch (keyCode) {
		case Constants.UP_KEY:
			HandleUp();
			break;
		case Constants.DOWN_KEY:
			HandleDown();
			break;
		case Constants.LEFT_SOFT_KEY:
			HandleLeft();
			break;
		case Constants.RIGHT_SOFT_KEY:
			HandleRight();
			break;
		case Constants.OK_KEY:
			HandelOKKey();
			break;

		default:
			break;
		}
	}
		private void HandleUp(){
			SelectedItem--;
			// Wraps around: Up from 0 gives -1, which is below the minimum 0, so the selection
			// jumps to 2.
			if(SelectedItem<selectedMenuMinValue)
				SelectedItem=selectedMenuMaxValue;
		}
		private void HandleDown(){
			SelectedItem++;
			if(SelectedItem>selectedMenuMaxValue)
				SelectedItem=selectedMenuMinValue;
			
		}
		private void HandelOKKey(){
			// Index 0 is the top ad, 1 the privacy link and MaxItem+1 the bottom ad; a failed
			// platformRequest is caught and only printed.
			if(SelectedItem==0){
				try{
					MC.AppMidlet.platformRequest(MenuCanvas.addURL);
				}catch(Exception ee){
					System.out.println("Add");
				}
			}else if (SelectedItem==1) {
				try{
					MC.AppMidlet.platformRequest(Constants.HyperLink);
				}catch(Exception ee){
					System.out.println("Add");
				}
			}else if(SelectedItem==MaxItem+1){
				try{
					MC.AppMidlet.platformRequest(MenuCanvas.addURL1);
				}catch(Exception ee){
					System.out.println("Add");
				}
			}
		}
		private void HandleLeft(){
			
		}
		private void HandleRight(){
			
			MenuCanvas.Currentscreen=MenuCanvas.MScreen;
		}
		void calculateSelectionitem(int x, int y) {
			
			// Tap bands with a 320-pixel screen, a 50-pixel ad image and a 12-pixel font: y below
			// 50 selects the top ad, y from 270 selects the bottom ad, and y from 253 to 269
			// selects the link; any other y keeps the current selection.
			if (y < MenuCanvas.addImg.getHeight()) {
				System.out.println("Top ADS");
				SelectedItem = 0;
			}else if (y >= screenH-MenuCanvas.addImg.getHeight()) {
				System.out.println("Bottum ADS");
				SelectedItem = 2;
			}else if(y>=screenH-MenuCanvas.addImg.getHeight()-(Aboutfont.getHeight()+5)&&
					y<screenH-MenuCanvas.addImg.getHeight()){
				System.out.println("HyperLink");
				SelectedItem = 1;
			}
		}

		protected void pointerDragged(int x, int y) {
		}

		protected void pointerPressed(int x, int y) {
			calculateSelectionitem(x, y);
		}

		protected void pointerReleased(int x, int y) {
			// Taps in an ad strip or the link band activate whatever pointerPressed selected. The
			// first two tests exclude the back image's corner and that corner is checked last, so
			// a tap there that misses the link band and the top strip returns to the menu.
			if (x > 0 && x < screenW && y > screenH - MenuCanvas.addImg.getHeight() && y < screenH-LoadingCanvas.back.getHeight()) {
				keyPressed(Constants.OK_KEY);
			}
			else if (x > 0 && x < screenW - LoadingCanvas.back.getWidth() && y > screenH - MenuCanvas.addImg.getHeight() && y < screenH) {
				keyPressed(Constants.OK_KEY);
			} else if(y>=screenH-MenuCanvas.addImg.getHeight()-(Aboutfont.getHeight()+5)&&
					y<screenH-MenuCanvas.addImg.getHeight()){
				keyPressed(Constants.OK_KEY);
				
			}
			 else  if (x > 0 && x < screenW && y > 0 && y < MenuCanvas.addImg.getHeight()) {
				keyPressed(Constants.OK_KEY);
			}else if (x > screenW - LoadingCanvas.back.getWidth() && y >screenH - LoadingCanvas.back.getHeight()) 
				MenuCanvas.Currentscreen=MenuCanvas.MScreen;
		}
}
