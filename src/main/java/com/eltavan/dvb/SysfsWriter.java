package com.eltavan.dvb;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Writes a value to a sysfs file of the device. The path is taken under the folder of the system
 * property "dvb.sysfs.root" (default "", the device's own /sys), whose sub-folders are made when
 * missing.
 */
class SysfsWriter {
    private final File file;

    SysfsWriter(String path) {
        file = new File(System.getProperty("dvb.sysfs.root", "") + path);
    }

    void write(String value) {
        file.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(file)) {
            w.write(value);
        } catch (IOException e) {
            Log.e("SysfsWriter", "write " + file + " failed", e);
        }
    }

    /** Writes a window as "x y x2 y2". */
    void writeAxis(String axis) {
        write(axis);
    }
}
