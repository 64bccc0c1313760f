/*
 * Robolectric tests drive MainActivity's image button and check, after each click, its drawable
 * resource, the window's screen brightness and the activity's cameraObj field. Each test calls
 * start first, which fixes whether a camera flash is reported before the activity is built. Then
 * tap clicks and asserts, and hands back the camera for further checks.
 */
package com.zaldafen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.Window;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	MainActivity activity;
	ImageButton button;

	void start(boolean flash) {
		// Set before building, since setup() runs the activity through create, start and resume.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, flash);
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		button = activity.findViewById(R.id.imageButton1);
	}

	Camera tap(int art, float brightness) {
		button.performClick();
		assertEquals(art, shadowOf(button.getDrawable()).getCreatedFromResId());
		// Delta 0 demands an exact match: 1 while lit, or the value saved before the first tap
		// once toggled back.
		assertEquals(brightness, activity.getWindow().getAttributes().screenBrightness, 0);
		return ReflectionHelpers.getField(activity, "cameraObj");
	}

	@Test
	public void startShowsSwitchAndBanner() {
		start(true);
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertEquals(R.drawable.on, shadowOf(button.getDrawable()).getCreatedFromResId());
		assertNotNull(ReflectionHelpers.getField(activity.findViewById(R.id.adView), "request"));
	}

	@Test
	public void tapTurnsTorchOn() {
		start(true);
		Camera camera = tap(R.drawable.off, 1);
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
		assertTrue(shadowOf(camera).isPreviewing());
		// Called directly so the test can check that the held camera is released on destroy.
		activity.onDestroy();
		assertTrue(shadowOf(camera).isReleased());
	}

	@Test
	public void nextTapTurnsTorchOffAndTapsAlternate() {
		start(true);
		float saved = activity.getWindow().getAttributes().screenBrightness;
		Camera camera = tap(R.drawable.off, 1);
		// Second tap: cameraObj is null again and brightness returns to the saved value.
		assertNull(tap(R.drawable.on, saved));
		assertFalse(shadowOf(camera).isPreviewing());
		assertTrue(shadowOf(camera).isReleased());
		assertTrue(shadowOf(tap(R.drawable.off, 1)).isPreviewing());
	}

	@Test
	public void withoutFlashOnlyScreenAndArtChange() {
		start(false);
		float saved = activity.getWindow().getAttributes().screenBrightness;
		assertNull(tap(R.drawable.off, 1));
		assertNull(tap(R.drawable.on, saved));
	}
}
