// Working replacement for the Nokia example utility of that name: the app's texts for a locale,
// read from the resource /l10n/<locale>.txt, one "KEY=text" a line.
package com.nokia.example.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

public class L10nResources {

    private static final String DEFAULT_LOCALE = "en";
    private final Hashtable strings = new Hashtable();

    /**
     * A null locale means the device's; a locale the app has no texts for falls back to English.
     */
    public static L10nResources getL10nResources(String locale) {
        if (locale == null) {
            locale = System.getProperty("microedition.locale");
        }
        InputStream in = locale == null ? null : L10nResources.class.getResourceAsStream("/l10n/" + locale + ".txt");
        if (in == null) {
            in = L10nResources.class.getResourceAsStream("/l10n/" + DEFAULT_LOCALE + ".txt");
        }
        L10nResources resources = new L10nResources();
        try {
            resources.read(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return resources;
    }

    private void read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            bytes.write(b);
        }
        in.close();
        String text = new String(bytes.toByteArray(), "UTF-8");
        int start = 0;
        while (start < text.length()) {
            int end = text.indexOf('\n', start);
            if (end == -1) {
                end = text.length();
            }
            String line = text.substring(start, end).trim();
            int eq = line.indexOf('=');
            if (eq > 0) {
                strings.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
            start = end + 1;
        }
    }

    /**
     * The text for key, or the key itself when the locale has none.
     */
    public String getString(String key) {
        String value = (String) strings.get(key);
        return value == null ? key : value;
    }
}
