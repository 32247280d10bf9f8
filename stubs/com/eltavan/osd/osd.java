// Stand-in for the Wi-Fi DVB-T box's OSD library, which can't be had.
package com.eltavan.osd;

import java.io.File;
import java.io.FileWriter;

/**
 * The box's on-screen display. The stand-in writes its state to the files "osd_level" and
 * "osd_clear" under the folder of the system property "dvb.sysfs.root" when it is set (not empty), so the
 * effect of a call can be seen.
 */
public class osd {
    private static int clears;

    public static void setLevel(short level) {
        write("osd_level", Short.toString(level));
    }

    public static synchronized void clear() {
        write("osd_clear", Integer.toString(++clears));
    }

    private static void write(String name, String text) {
        String root = System.getProperty("dvb.sysfs.root");
        if (root == null || root.isEmpty())
            return;
        try (FileWriter w = new FileWriter(new File(root, name))) {
            w.write(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
