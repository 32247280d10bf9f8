/*
 * Checks that language, subtitle, teletext, audio-priority and parental settings read back as set.
 * It also checks that video and OSD setters write their values into files under the test's own
 * sysfs folder, which DvbTestBase passes through the "dvb.sysfs.root" property. Each file is read
 * back whole, so the expected strings must match exactly.
 */
package com.eltavan.dvb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** Language, subtitle and teletext settings, and the video and OSD settings written to sysfs. */
@RunWith(RobolectricTestRunner.class)
public class DvbSettingsTest extends DvbTestBase {
    @Test
    public void languageSubtitleAndTeletextSettingsAreKept() throws Exception {
        // The names are held as one string, and the accented letters are written as Unicode
        // escapes.
        assertTrue(dvb.getLanguageNames().contains("Fran\u00e7ais Portugu\u00eas/Espa\u00f1ol Cesky/Slovencina T\u00fcrk\u00e7e"));
        dvb.setTtxRegion(6);
        assertEquals(6, dvb.getTtxRegionIdx());
        // Teletext region index 6 maps to code 14, because the index and the code are different
        // numbers.
        assertEquals(14, dvb.getTtxRegionCode());
        dvb.setSubRegion(18);
        dvb.setFirstSubRegion(3);
        dvb.setSecondSubRegion(4);
        assertEquals(18, dvb.getSubRegionId());
        assertEquals(3, dvb.getFirstSubRegionIdx());
        assertEquals(4, dvb.getSecondSubRegionIdx());
        dvb.setSubtitleOn(false);
        assertFalse(dvb.isSubtitleOn());
        dvb.setSubType(2);
        assertEquals(2, dvb.getSubType());
        dvb.switchPriorityAudioLanguage(21);
        // Priority index 21 is the last of the 22 codes, and it reads back as "Description".
        assertEquals("Description", dvb.getFirstPriorityAudio());
        dvb.setSecondPriorityAudioLanguage(19);
        assertEquals("Local(qaa)", dvb.getSecondPriorityAudio());
        assertEquals(19, dvb.getSecondPriorityAudioIdx());
        dvb.setIso6392Region("deu");
        assertEquals("deu", dvb.getIso6392Region());
    }

    @Test
    public void videoAndOsdSettingsReachTheDevice() throws Exception {
        dvb.setVideoWindow(100, 50, 640, 360);
        // The axis is written as left, top, right and bottom: 100+640 gives 740 and 50+360 gives
        // 410.
        assertEquals("100 50 740 410", sys("/sys/class/video/axis"));
        dvb.setVideoDisable(true);
        // Booleans are written as "1" or "0".
        assertEquals("1", sys("/sys/class/video/disable_video"));
        dvb.enableVideoBlackout(false);
        assertEquals("0", sys("/sys/class/video/blackout_policy"));
        dvb.setVideoBrightness(40);
        dvb.setVideoContrast(60);
        dvb.setVideoSaturation(70);
        assertEquals("40 60 70", sys("/sys/class/video/brightness") + " " + sys("/sys/class/video/contrast") + " " + sys("/sys/class/video/saturation"));
        dvb.setAvSync(true);
        assertEquals("1", sys("/sys/class/tsync/enable"));
        dvb.setScreenMode(3);
        assertEquals("3", sys("/sys/class/video/screen_mode"));
        assertEquals(3, dvb.getScreenMode());
        dvb.showOsd();
        // Showing the OSD writes "0" to the framebuffer's blank file.
        assertEquals("0", sys("/sys/class/graphics/fb0/blank"));
        dvb.setOsdLevel(70000);
        // The written value 4464 is 70000 less 65536.
        assertEquals("4464", sys("/osd_level"));
        dvb.clearOsd();
        // Clearing the OSD only needs the osd_clear file to exist.
        assertTrue(new File(sysfs, "osd_clear").exists());
        dvb.setStaticFrameMode(true);
        assertTrue(dvb.isStaticFrameMode());
        dvb.setParentalRating(12);
        assertEquals(12, dvb.getParentalRating());
    }

    private String sys(String path) throws Exception {
        // No trimming is done, so a trailing newline in the file would fail the comparisons.
        return new String(Files.readAllBytes(new File(sysfs, path).toPath()), "UTF-8");
    }
}
