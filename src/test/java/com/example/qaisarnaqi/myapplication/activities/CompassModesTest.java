/*
 * Checks the mode switches of the compass screen. It covers the mode dialog, night and telescopic
 * modes with a simulated camera preview surface, and camera modes while the service is not bound.
 * It also checks that the map follows each GPS location until the default mode hides it. Map types
 * are checked against the maps library's constants: 1 for normal and 2 for satellite.
 */
package com.example.qaisarnaqi.myapplication.activities;

import static com.example.qaisarnaqi.myapplication.activities.CompassActivityTest.resId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.qaisarnaqi.myapplication.Dialogs.CompassModeDialog;
import com.example.qaisarnaqi.myapplication.Phone;
import com.example.qaisarnaqi.myapplication.R;
import com.example.qaisarnaqi.myapplication.services.CameraPreview;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CompassModesTest {

    @Test
    public void aTapInTheModeDialogSwitchesTheScreen() {
        Phone phone = new Phone();
        CompassActivity activity = phone.start();
        // The mode menu item opens a CompassModeDialog.
        phone.tap(R.id.action_compass_mode);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CompassModeDialog && dialog.isShowing());

        // Picking a mode should close the dialog, record the mode's name and show the map in
        // satellite view.
        dialog.findViewById(R.id.satellite_mode).performClick();
        Phone.idle();
        assertFalse(dialog.isShowing());
        assertEquals("satellite_mode", activity.current_MOde);
        assertEquals(2, activity.mMap.getMapType());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mapContainer).getVisibility());
        assertEquals(R.drawable.satellite_compass, resId(CompassActivity.imageView.getDrawable()));
    }

    @Test
    public void cameraModesOpenCameraZeroIntoTheSurface() {
        Phone phone = new Phone();
        CompassActivity activity = phone.start();
        // Night mode puts a CameraPreview as the surface frame's first child and shows the
        // coordinate lines.
        activity.findViewById(R.id.night_mode).performClick();
        FrameLayout surface = activity.findViewById(R.id.mySurfaceView);
        CameraPreview preview = (CameraPreview) surface.getChildAt(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.coordinate_lines).getVisibility());
        // The themes menu item is hidden while a camera mode is on.
        assertFalse(activity.actionCompassThemes.isVisible());

        // Robolectric creates no real surface, so the test calls each registered callback itself,
        // as the system would when the surface appears.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        assertTrue(CompassActivity.isSurfaceAlive);
        // Once the surface exists, camera 0 previews into that same holder.
        assertTrue(shadowOf(CompassActivity.mCam).isPreviewing());
        assertSame(holder, shadowOf(CompassActivity.mCam).getPreviewDisplay());

        // Telescopic mode shows the telescope overlay.
        activity.findViewById(R.id.telescopic_mode).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.telescope).getVisibility());

        // Destroying the surface must stop the preview and clear the flag.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceDestroyed(holder);
        }
        assertFalse(CompassActivity.isSurfaceAlive);
        assertFalse(shadowOf(CompassActivity.mCam).isPreviewing());
    }

    @Test
    public void cameraModesWorkBeforeTheServiceIsBound() {
        // Only location is granted, so the service is never bound, yet each mode must still switch
        // its overlays.
        Phone phone = new Phone(Manifest.permission.ACCESS_FINE_LOCATION);
        CompassActivity activity = phone.start();
        activity.findViewById(R.id.night_mode).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.coordinate_lines).getVisibility());
        activity.findViewById(R.id.telescopic_mode).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.telescope).getVisibility());
        // Standard mode hides the coordinate lines again.
        activity.findViewById(R.id.standard_mode).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.coordinate_lines).getVisibility());
        assertFalse(activity.mBounded);
    }

    @Test
    public void mapModeFollowsEachFixUntilDefaultHidesIt() {
        Phone phone = new Phone();
        CompassActivity activity = phone.start();
        // Map mode is expected to use map type 1, normal, and show the map.
        activity.findViewById(R.id.map_mode).performClick();
        assertEquals(1, activity.mMap.getMapType());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mapContainer).getVisibility());

        // A location moves the map camera there and places a marker.
        phone.fix(48.8584, 2.2945);
        Marker marker = ReflectionHelpers.getField(activity, "myMarker");
        assertEquals(48.8584, activity.mMap.getCameraPosition().target.latitude, 1e-9);
        assertEquals(2.2945, marker.getPosition().longitude, 1e-9);
        phone.fix(-34.6037, -58.3816);
        // The second location moves the same marker rather than adding another.
        assertSame(marker, ReflectionHelpers.getField(activity, "myMarker"));
        assertEquals(-58.3816, activity.mMap.getCameraPosition().target.longitude, 1e-9);
        assertEquals(-34.6037, marker.getPosition().latitude, 1e-9);

        // Default mode undoes the map mode's changes to the screen and the menu.
        activity.findViewById(R.id.default_mode).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.mapContainer).getVisibility());
        assertTrue(activity.actionCompassThemes.isVisible());
        assertEquals(R.drawable.compass_black, resId(((ImageView) activity.findViewById(R.id.imgCompass)).getDrawable()));
    }
}
