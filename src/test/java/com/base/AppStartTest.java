/*
 * Opens AppStart the way Android opens a manifest activity. It checks that the window is full
 * screen, that the image view shows the qidonghuamian drawable, and that call finishes the
 * activity.
 */
package com.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.WindowManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start screen, opened as Android opens an activity of the manifest. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void showsTheStartScreenFullScreenUntilCalled() {
		AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
		int flags = start.getWindow().getAttributes().flags;
		assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// getIdentifier returns 0 for an unknown name, which makes the lookups below fail.
		ImageView image = start.findViewById(start.getResources().getIdentifier("qidongImage", "id", start.getPackageName()));
		assertNotNull(image.getDrawable());
		assertEquals(start.getResources().getIdentifier("qidonghuamian", "drawable", start.getPackageName()),
				shadowOf(image.getDrawable()).getCreatedFromResId());
		// Even with null arguments, the call finishes the activity.
		start.call(null, null);
		assertTrue(start.isFinishing());
	}
}
