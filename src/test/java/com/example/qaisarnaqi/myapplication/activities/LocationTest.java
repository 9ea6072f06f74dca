/*
 * Checks how GPS locations reach the compass screen as hemisphere labels, decimal values,
 * degree-minute-second values and an address. It also checks that broadcasts without usable
 * coordinates change nothing, and that location starts after a late permission grant. The rest
 * covers how the GPS-off dialog behaves for exit and enable. Each location goes through Phone, so
 * it travels the service's real broadcast path.
 */
package com.example.qaisarnaqi.myapplication.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import com.example.qaisarnaqi.myapplication.Dialogs.GpsDisabled;
import com.example.qaisarnaqi.myapplication.Phone;
import com.example.qaisarnaqi.myapplication.R;
import com.example.qaisarnaqi.myapplication.services.FlashServiceForMotorola;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    /**
     * Returns the view's text as a String for direct comparison.
     */
    static String text(CompassActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Expected values follow this id order: latitude hemisphere, latitude, latitude in
     * degrees-minutes-seconds, the same three for longitude, then the address; fewer than seven
     * values throws ArrayIndexOutOfBoundsException.
     */
    static void assertScreen(CompassActivity activity, String... expected) {
        int[] ids = {R.id.txtSN, R.id.txt_latittude, R.id.txt_latitudeValue, R.id.txtWE, R.id.txt_longitude, R.id.txt_longitudeValue, R.id.txt_location};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], text(activity, ids[i]));
        }
    }

    @Test
    public void fixesShowHemispheresValuesAndAddress() {
        Phone phone = new Phone();
        CompassActivity activity = phone.start();

        phone.address("Champ de Mars, Paris");
        phone.fix(48.8584, 2.2945);
        // 48.8584 gives 48°; 0.8584 × 60 = 51.504 gives 51', and 0.504 × 60 = 30.24 gives 30", so
        // minutes are expected truncated and seconds rounded.
        assertScreen(activity, "N :", "48.8584", "48\u00B051'30\"", "E :", "2.2945", "2\u00B017'40\"", "Champ de Mars, Paris");

        phone.address("Avenida 9 de Julio, Buenos Aires");
        phone.fix(-34.6037, -58.3816);
        // Negative values turn the labels to S and W while the degree text drops the sign; 58.3816
        // gives 22.896, so 22', then 53.76 rounded to 54".
        assertScreen(activity, "S :", "-34.6037", "34\u00B036'13\"", "W :", "-58.3816", "58\u00B022'54\"", "Avenida 9 de Julio, Buenos Aires");
    }

    @Test
    public void broadcastWithoutCoordinatesLeavesTheScreenAsItWas() {
        Phone phone = new Phone();
        CompassActivity activity = phone.start();
        phone.address("Champ de Mars, Paris");
        phone.fix(48.8584, 2.2945);

        // Latitude present but no longitude.
        activity.sendBroadcast(new Intent(FlashServiceForMotorola.str_receiver).putExtra("latitude", "-10"));
        // Both coordinates present but not numbers.
        activity.sendBroadcast(new Intent(FlashServiceForMotorola.str_receiver).putExtra("latitude", "south").putExtra("longitude", "west"));
        Phone.idle();
        // The screen must still show the last good location.
        assertScreen(activity, "N :", "48.8584", "48\u00B051'30\"", "E :", "2.2945", "2\u00B017'40\"", "Champ de Mars, Paris");
    }

    @Test
    public void locationStartsOnceTheUserGrantsThePermission() {
        // Only camera is granted, so the activity must request fine location at start.
        Phone phone = new Phone(Manifest.permission.CAMERA);
        CompassActivity activity = phone.start();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);

        shadowOf(phone.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // After the grant, the service's GPS updates reach the screen.
        phone.fix(48.8584, 2.2945);
        assertEquals("48.8584", text(activity, R.id.txt_latittude));
    }

    @Test
    public void gpsOffDialogExitCloses() {
        Phone phone = new Phone();
        // GPS is off before start, so the activity opens a GpsDisabled dialog.
        phone.gps(false);
        phone.start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GpsDisabled && dialog.isShowing());

        // Exit is expected only to dismiss the dialog.
        dialog.findViewById(R.id.exit).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void gpsOffDialogEnableOpensSettingsUntilGpsIsOn() {
        Phone phone = new Phone();
        phone.gps(false);
        CompassActivity activity = phone.start();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Enable starts the location source settings for a result and dismisses the dialog.
        dialog.findViewById(R.id.enableGps).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        assertFalse(dialog.isShowing());
        // Coming back from settings with GPS still off shows a new dialog, not the old one.
        shadowOf(activity).receiveResult(settings, 0, null);
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, again);
        assertTrue(again instanceof GpsDisabled && again.isShowing());

        again.findViewById(R.id.enableGps).performClick();
        settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        // GPS is switched on before the result returns, so no dialog is left showing and locations
        // flow.
        phone.gps(true);
        shadowOf(activity).receiveResult(settings, 0, null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        phone.fix(48.8584, 2.2945);
        assertEquals("48.8584", text(activity, R.id.txt_latittude));
    }
}
