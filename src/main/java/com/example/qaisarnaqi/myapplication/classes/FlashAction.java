/*
 * Switches the flashlight on or off and saves the outcome under the "cam" preference key. On API
 * 23 and later it releases the legacy Camera passed in and sets torch mode through CameraManager
 * on the first camera id. Earlier versions set the torch flash mode on the legacy Camera
 * parameters and start a preview. A battery check through getBatteryLevel may skip the toggle, and
 * each completed toggle commits the caller's editor.
 */
package com.example.qaisarnaqi.myapplication.classes;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;
import android.os.Build;
import android.util.Log;

import java.util.List;

public class FlashAction {

    Context myservices;
    CameraManager mCameraManager;
    Camera cam;
    String id;
    String[] mCameraId;
    Camera.Parameters camParams;
    int pressed = 0;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    public FlashAction(Context myservices, Camera cam, Camera.Parameters camParams, SharedPreferences pref, SharedPreferences.Editor edit) {
        this.myservices = myservices;
        this.cam = cam;
        this.camParams = camParams;
        this.pref = pref;
        this.edit = edit;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void action(boolean turnOn) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Failures are swallowed so a null cam does not block the torch path; mCameraManager
            // is assigned before the release call, so it is set even when release throws.
            try {
                mCameraManager = (CameraManager) myservices.getSystemService(Context.CAMERA_SERVICE);
                cam.release();
            } catch (Exception e) {

            }

            try {
                if (myservices.getPackageManager().hasSystemFeature(
                        PackageManager.FEATURE_CAMERA_FLASH)) {
                    // With no flash feature reported, id keeps its previous value, which is null
                    // on a first call.
                    mCameraId = mCameraManager.getCameraIdList();
                    id = mCameraId[0];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Only toggle when auto low battery is off, or it is on and the battery is above the alert level
        if (pref.getInt("autolowbattery", 0) != 0
                && !(pref.getInt("batteryalert", 0) <= getBatteryLevel()
                && pref.getInt("autolowbattery", 0) == 1)) {
            // Example: autolowbattery 1, batteryalert 20 and a 15% battery give 20 <= 15 false, so
            // the toggle is skipped; autolowbattery 0 always proceeds, and any value other than 0
            // or 1 always returns here.
            return;
        }

        try {

            System.out.println("papubuttom" + turnOn);

            if (cam == null) {
                cam = Camera.open();
                System.out.println("papubuttom" + turnOn);
                camParams = cam.getParameters();
            }

            // When turning on, a null list (no flash modes) throws at contains, and the outer
            // catch returns without committing.
            List<String> flashModes = camParams.getSupportedFlashModes();

            if (turnOn == true) {
                // Without torch support nothing switches, yet the commit below still runs and
                // pressed still increments.
                if (flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                            mCameraManager.setTorchMode(id, true);


                            Log.d("heyON", "ON");
                        } else {
                            Log.d("else ON", "ON");
                            camParams
                                    .setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                            cam.startPreview();
                        }


                        edit.putInt("cam", 1);

                    } catch (Exception e) {

                        Log.d("exception ON", e.toString());

                    }


                }
            } else {


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    mCameraManager.setTorchMode(id, false);


                    Log.d("heyOFF", "OFF");
                } else {
                    camParams
                            .setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    cam.startPreview();
                    Log.d("else OFF", "OFF");
                }


                // A throw from setTorchMode above jumps to the outer catch, so when turning off
                // fails neither this put nor the commit happens.
                edit.putInt("cam", 0);


            }

            edit.commit();

            pressed++;

        } catch (Exception e) {
            Log.d("exception OFF", e.toString());
            return;
        }

        try {
            cam.setParameters(camParams);
        } catch (Exception e) {

        }

    }

    public float getBatteryLevel() {
        // Get the battery state info
        Intent batteryIntent = myservices
                .registerReceiver(
                        null,
                        new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // registerReceiver with a null receiver returns the last sticky battery broadcast without
        // registering anything; level and scale come from its extras.
        int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Fall back to 50% when level or scale is missing
        if (level == -1 || scale == -1) {
            return 50.0f;
        }
        // Example: level 45 and scale 100 give 45.0, and level 3 with scale 5 gives 60.0.
        return ((float) level / (float) scale) * 100.0f;
    }

}
