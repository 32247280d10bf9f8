/*
 * Checks that MainActivity shows an update dialog only when the release description it reads is
 * newer than the app. The first activity reads the default description and must show no dialog.
 * Then a temporary properties file with versionCode 2 is named through a system property before a
 * second activity is built, so the property must be in place before setup. tearDown clears the
 * property so that it does not carry over to other tests.
 */
package com.drabenex.wifidvbt.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.drabenex.wifidvbt.AppHost;
import com.drabenex.wifidvbt.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/**
 * MainActivity's update check against the release the stand-in update server describes.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest extends AppTestCase {

	@After
	public void tearDown() {
		// System properties are process-wide, so this runs even when the test fails before the
		// end.
		System.clearProperty("umeng.release.file");
	}

	@Test
	public void aNewerReleaseShowsTheUpdateDialogAndNoneShowsNothing() throws Exception {
		// The stubs' release is the app's own version.
		MainActivity current = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Lets the check triggered by setup finish before dialog and latest-dialog are inspected.
		AppHost.settle(100);
		assertNull(current.dialog);
		assertNull(ShadowDialog.getLatestDialog());

		File release = File.createTempFile("release", ".properties");
		// versionCode 2 is newer than the app's own version; the content check looks for the
		// versionName and the updateLog text.
		Files.writeString(release.toPath(), "versionCode=2\nversionName=1.1\nupdateLog=Faster channel switching.\n");
		System.setProperty("umeng.release.file", release.getPath());
		MainActivity older = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppHost.settle(100);
		assertTrue(older.dialog.isShowing());
		String content = ((TextView) older.dialog.findViewById(R.id.umeng_update_content)).getText().toString();
		assertTrue(content, content.contains("1.1") && content.contains("Faster channel switching."));
		// Cancel must dismiss the dialog.
		older.dialog.findViewById(R.id.umeng_update_id_cancel).performClick();
		assertFalse(older.dialog.isShowing());
		release.delete();
	}
}
