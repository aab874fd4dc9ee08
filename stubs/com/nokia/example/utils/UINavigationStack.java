// Working replacement for the Nokia example utility of that name: shows views and goes back to
// what was shown before them.
package com.nokia.example.utils;

import java.util.Stack;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class UINavigationStack {

    private final Display display;
    private final Stack shownBefore = new Stack();

    public UINavigationStack(MIDlet midlet) {
        display = Display.getDisplay(midlet);
    }

    public void pushView(Displayable view) {
        shownBefore.push(display.getCurrent());
        display.setCurrent(view);
    }

    public void popView() {
        Displayable before = shownBefore.isEmpty() ? null : (Displayable) shownBefore.pop();
        if (before != null) {
            display.setCurrent(before);
        }
    }
}
