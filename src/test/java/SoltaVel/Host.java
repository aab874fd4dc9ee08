package SoltaVel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

import static org.junit.Assert.fail;

/**
 * Starts the real MIDlet in MicroEmulator's windowless host, as the phone starts it, and waits for
 * the states the game reaches.
 */
class Host {

    static final String URL_REQUEST = "MIDlet requests that the device handle the following URL: ";
    /**
     * Every link the game handed to the platform, in order.
     */
    static final List<String> opened = Collections.synchronizedList(new ArrayList<String>());

    static ApplicationMidlet start() throws Exception {
        Message.addListener((level, title, text, error) -> {
            if (text != null && text.startsWith(URL_REQUEST)) {
                opened.add(text.substring(URL_REQUEST.length()));
            }
        });
        Headless.main(new String[] {"--resizableDevice", "240", "320", "--appclassloader", "system",
            "--propertiesjad", System.getProperty("jad"), "SoltaVel.ApplicationMidlet"});
        waitFor("the start-up ad", () -> ApplicationMidlet.instance != null && current() == ApplicationMidlet.instance.wrapperAd);
        return ApplicationMidlet.instance;
    }

    /**
     * Past the start-up ad (Option, then Skip) and the loading screen, to the main menu.
     */
    static ApplicationMidlet startToMenu() throws Exception {
        ApplicationMidlet midlet = start();
        skipAd(midlet.wrapperAd);
        waitFor("the main menu", () -> current() == midlet.MC);
        return midlet;
    }

    static void skipAd(WrapperAd ad) throws InterruptedException {
        waitFor("the ad's Option command", () -> ad.optionSkip != null);
        ad.commandAction(ad.optionSkip, ad);
        ad.commandAction(ad.skip, ad);
    }

    /**
     * From the menu through Start Game and Play on the first helicopter, past the ready banner.
     */
    static MyGameCanvas startToPlay() throws Exception {
        ApplicationMidlet midlet = startToMenu();
        midlet.MC.keyPressed(Constants.OK_KEY);
        MyGameCanvas gc = midlet.GC;
        gc.keyPressed(Constants.OK_KEY);
        waitFor("play after the ready banner", () -> MyGameCanvas.CurrentScreen == MyGameCanvas.GScreen && !MyGameCanvas.boolReady);
        return gc;
    }

    /**
     * Runs a key or tap on the host's event thread, between two frames, as the host delivers it.
     */
    static void serially(Runnable input) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        Display.getDisplay(ApplicationMidlet.instance).callSerially(() -> {
            input.run();
            done.countDown();
        });
        if (!done.await(30, TimeUnit.SECONDS)) {
            fail("input never delivered");
        }
    }

    static Displayable current() {
        return Display.getDisplay(ApplicationMidlet.instance).getCurrent();
    }

    /**
     * Paints the canvas once into an image of the game's size, as the host paints a frame.
     */
    static Image frame(Consumer<Graphics> paint) {
        Image image = Image.createImage(Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);
        paint.accept(image.getGraphics());
        return image;
    }

    static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xffffff;
    }

    static void waitFor(String what, BooleanSupplier state) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!state.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("never reached: " + what);
            }
            Thread.sleep(20);
        }
    }
}
