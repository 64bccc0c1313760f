/*
 * Turns the device into a light with one image button, and loads a banner ad at startup. The first
 * tap opens the camera in torch mode (when the device has a flash) and raises screen brightness to
 * full. The next tap releases the camera and restores the saved brightness. The fields lightOn,
 * brightness and cameraObj carry this state between taps.
 */
package com.zaldafen;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

@SuppressLint("NewApi")
public class MainActivity extends ActionBarActivity {
	/**
	 * Chooses the branch for the next tap; starting false makes the first tap turn the light on.
	 */
	Boolean lightOn = false;
	ImageButton btnSwitch;
	float brightness;
	int screen_auto = 1;
	/**
	 * Holds an open camera only while the torch is lit; it is nulled after release.
	 */
	private Camera cameraObj;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		 // Look up the AdView as a resource and load a request.
		setContentView(R.layout.activity_main);
		AdView adView = this.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());

		final Context context = this.getApplicationContext();
		final Boolean hasFlash = context.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA_FLASH);

		final ImageButton imgBtn = findViewById(R.id.imageButton1);

		brightness = getWindow().getAttributes().screenBrightness;

		imgBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			@SuppressLint("NewApi")
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			public void onClick(View v) {

				// Without a flash only the screen lights up, but lightOn still flips so the next
				// tap restores brightness.
				if (lightOn == false) {
					// Re-read on each on-tap, so the off-tap restores brightness as it was just
					// before lighting.
					brightness = getWindow().getAttributes().screenBrightness;
					if (hasFlash) {

						if (!lightOn) {
							cameraObj = Camera.open();
							Camera.Parameters parameters = cameraObj.getParameters();
							parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
							// A dummy preview texture is needed for the torch on some devices
							try {
								cameraObj.setPreviewTexture(new SurfaceTexture(0));
								
							} catch (IOException e) {
								e.printStackTrace();
							}
							cameraObj.setParameters(parameters);
							// Starting the preview is what switches the torch on, after torch mode
							// has been applied.
							cameraObj.startPreview();
							lightOn = true;
						}
					}
					WindowManager.LayoutParams lp = getWindow()
							.getAttributes();
					// Window brightness runs from 0 to 1, so 1 is full brightness.
					lp.screenBrightness = 1.f;
					getWindow().setAttributes(lp);
					lightOn = true;
					imgBtn.setImageResource(R.drawable.off);
				} else {
					
					// Without a flash no camera was opened, so cameraObj stays null here.
					if (cameraObj != null) {
						cameraObj.stopPreview();
						
						cameraObj.release();
						

						cameraObj = null;
					}
					lightOn = false;
					WindowManager.LayoutParams lp = getWindow()
							.getAttributes();
					lp.screenBrightness = brightness;
					getWindow().setAttributes(lp);
					imgBtn.setImageResource(R.drawable.on);

				}

			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the camera if the activity ends while the light is on.
		if (cameraObj != null) {
			cameraObj.release();
		}
	}
}
