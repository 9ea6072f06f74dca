/*
 * Robolectric tests that drive FlashAction against a shadowed camera manager and the "flash"
 * preferences, checking the torch state of camera "0" and the "cam" value each call leaves. Each
 * test calls flashAction() first, because that helper registers the flash feature, camera "0" and
 * torch-capable parameters that the assertions read back. The application, camera manager and
 * preferences are fields shared by the helper and the test body.
 */
package com.example.qaisarnaqi.myapplication.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class FlashActionTest {

    final Application app = RuntimeEnvironment.getApplication();
    final CameraManager cameraManager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
    final SharedPreferences pref = app.getSharedPreferences("flash", Context.MODE_PRIVATE);

    /**
     * Adding camera "0" to the shadow lets torch mode be set and read under that id. Giving the
     * legacy parameters both OFF and TORCH lets FlashAction pick either mode.
     */
    FlashAction flashAction() throws Exception {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        shadowOf(parameters).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH);
        return new FlashAction(app, camera, parameters, pref, pref.edit());
    }

    @Test
    public void actionTurnsTheTorchOnAndOffAndRecordsCam() throws Exception {
        FlashAction flashAction = flashAction();
        flashAction.action(true);
        assertTrue(shadowOf(cameraManager).getTorchMode("0"));
        // "cam" is read with a default of -1, so a key that was never written is told apart from
        // the 0 expected after switching off.
        assertEquals(1, pref.getInt("cam", -1));

        flashAction.action(false);
        assertFalse(shadowOf(cameraManager).getTorchMode("0"));
        assertEquals(0, pref.getInt("cam", -1));
    }

    @Test
    public void actionWithoutACameraOpensOne() throws Exception {
        // This call is made only for its setup of the flash feature and camera "0". The
        // FlashAction it builds is thrown away.
        flashAction();
        // The torch is switched on beforehand, so the later off assertion shows that the
        // FlashAction built with a null camera really acted.
        cameraManager.setTorchMode("0", true);
        new FlashAction(app, null, null, pref, pref.edit()).action(false);
        assertFalse(shadowOf(cameraManager).getTorchMode("0"));
        assertEquals(0, pref.getInt("cam", -1));
    }

    @Test
    public void lowBatteryUnderTheAlertLeavesTheTorchAlone() throws Exception {
        FlashAction flashAction = flashAction();
        // With the alert at 20 and the level at 10 of a scale of 100, the battery reads 10
        // percent, which is under the alert.
        pref.edit().putInt("autolowbattery", 1).putInt("batteryalert", 20).commit();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 10).putExtra(BatteryManager.EXTRA_SCALE, 100));
        assertEquals(10f, flashAction.getBatteryLevel(), 0.01f);

        flashAction.action(true);
        // A "cam" value still at the default of -1 shows that action(true) wrote nothing in this
        // case.
        assertEquals(-1, pref.getInt("cam", -1));
    }
}
