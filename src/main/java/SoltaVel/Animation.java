/*
 * Timer task that repaints the menu canvas on each tick, fills empty ad slots with a placeholder
 * and periodically refetches ads.
 */
package SoltaVel;

import java.util.TimerTask;

class Animation extends TimerTask{
	MenuCanvas mc;public Animation(MenuCanvas mc) {this.mc=mc;}
	public void run() {
		 mc.mypaint();
				// Fall back to the placeholder banner until real ads are loaded
				if(MenuCanvas.addImg==null){
					MenuCanvas.addImg=mc.tempImg;
					MenuCanvas.addURL="http://www.bluefield-games.example/";
				}if(MenuCanvas.addImg1==null){
					MenuCanvas.addImg1=mc.tempImg;
					MenuCanvas.addURL1="http://www.bluefield-games.example/";
				}
		
				// Since adscount starts at 1, getAdd runs on the 25th tick and on every 25th tick
				// after it.
				if(adscount%25==0){
					mc.getAdd();
					adscount=0;
				}
				adscount++;
	}
	int adscount=1;
}
