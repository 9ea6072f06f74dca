/*
 * Checks the compass screen end to end on a Phone. The cases are start-up with a saved theme,
 * binding the service once camera permission arrives, heading and field from sensor readings,
 * locking the heading, closing by home, and releasing the camera on back. The field vectors are
 * chosen so that a flat device gives round headings and strengths.
 */
package com.example.qaisarnaqi.myapplication.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toolbar;

import com.example.qaisarnaqi.myapplication.Phone;
import com.example.qaisarnaqi.myapplication.R;
import com.example.qaisarnaqi.myapplication.SharedPreferences.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CompassActivityTest {

    /**
     * Gravity lies straight along z, so the device is flat and face up and the heading depends
     * only on the horizontal field.
     */
    static final float[] FLAT = {0, 0, 9.81f};
    /**
     * Horizontal part along +y gives heading 0°, and strength sqrt(900 + 1600) = 50 µT.
     */
    static final float[] NORTH = {0, 30, -40};
    /**
     * Horizontal part along -x gives heading 90°, and strength sqrt(400 + 1600) ≈ 44.7, shown as
     * 45 µT.
     */
    static final float[] EAST = {-20, 0, -40};
    /**
     * Equal and opposite x and y parts give heading 225°, and strength sqrt(200 + 200 + 1600) ≈
     * 44.7, shown as 45 µT.
     */
    static final float[] SOUTH_WEST = {14.142f, -14.142f, -40};

    /**
     * Robolectric records the resource id a drawable was loaded from, so tests can compare images
     * by id.
     */
    static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void opensWithSavedThemeMenuBannerAndBoundService() {
        Phone phone = new Phone();
        // The theme is saved before start, so the screen must read it while opening; theme 3 is
        // expected to show compass_brown.
        new PrefManager(phone.app).setSelectedTheme(3);
        CompassActivity activity = phone.start();

        assertEquals(R.drawable.compass_brown, resId(((ImageView) activity.findViewById(R.id.imgCompass)).getDrawable()));
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertEquals("Compass mode", menu.findItem(R.id.action_compass_mode).getTitle());
        for (int id : new int[]{R.id.action_caliberation, R.id.action_compass_themes, R.id.action_lock, R.id.action_settings}) {
            assertNotNull(menu.findItem(id));
        }
        assertNotNull(activity.findViewById(R.id.adView));
        // The map stays hidden until a map mode is picked.
        assertEquals(View.GONE, activity.findViewById(R.id.mapContainer).getVisibility());
        // All three permissions are granted, so the service is bound during start without any
        // request.
        assertTrue(activity.mBounded);
    }

    @Test
    public void theServiceIsBoundOnceTheCameraPermissionIsGranted() {
        // Camera permission is withheld, so the activity must ask for it and hold off binding.
        Phone phone = new Phone(Manifest.permission.ACCESS_FINE_LOCATION);
        CompassActivity activity = phone.start();
        assertFalse(activity.mBounded);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        // The app gets the permission before the result callback runs, so the grant and the
        // callback agree.
        shadowOf(phone.app).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Phone.idle();
        assertTrue(activity.mBounded);
        // A heading of 90° from EAST shows that the now-bound service registered its sensor
        // listener.
        phone.sense(FLAT, EAST);
        assertEquals("90\u00B0", CompassActivity.degree.getText().toString());
    }

    @Test
    public void headingDirectionAndFieldFollowTheSensors() {
        Phone phone = new Phone();
        phone.start();

        phone.sense(FLAT, NORTH);
        assertEquals("0\u00B0", CompassActivity.degree.getText().toString());
        assertEquals("N", CompassActivity.direction.getText().toString());
        assertEquals("50 \u00B5T", CompassActivity.emf.getText().toString());

        // Heading 225° rounds to index 5 of the compass points, SW.
        phone.sense(FLAT, SOUTH_WEST);
        assertEquals("225\u00B0", CompassActivity.degree.getText().toString());
        assertEquals("SW", CompassActivity.direction.getText().toString());
        assertEquals("45 \u00B5T", CompassActivity.emf.getText().toString());
        // The dial turns by the negative heading.
        assertEquals(-225f, CompassActivity.imageView.getRotation(), 0.01f);
    }

    @Test
    public void lockFreezesTheHeadingUntilTappedAgain() {
        Phone phone = new Phone();
        CompassActivity activity = phone.start();
        MenuItem lock = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_lock);
        phone.sense(FLAT, NORTH);

        // Locking swaps the icon to unlock_icon and keeps the heading shown at the moment of
        // locking.
        phone.tap(R.id.action_lock);
        assertEquals(R.drawable.unlock_icon, resId(lock.getIcon()));
        phone.sense(FLAT, EAST);
        // Still 0° from NORTH, though the EAST reading alone would give 90°.
        assertEquals("0\u00B0", CompassActivity.degree.getText().toString());

        // A second tap unlocks, restores the lock icon and lets the next reading through.
        phone.tap(R.id.action_lock);
        assertEquals(R.drawable.ic_lock_icon, resId(lock.getIcon()));
        phone.sense(FLAT, EAST);
        assertEquals("90\u00B0", CompassActivity.degree.getText().toString());
    }

    @Test
    public void homeClosesTheScreen() {
        CompassActivity activity = new Phone().start();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backReleasesTheCameraAndUnbindsTheService() {
        Phone phone = new Phone();
        CompassActivity activity = phone.start();
        // Standard mode opens the camera, so there is one to release.
        activity.findViewById(R.id.standard_mode).performClick();
        Camera camera = CompassActivity.mCam;
        assertNotNull(camera);

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // The static camera field must be cleared as well as released, since it outlives the
        // activity.
        assertNull(CompassActivity.mCam);
        assertTrue(shadowOf(camera).isReleased());
        // The preview view is removed from the surface frame.
        assertEquals(0, ((FrameLayout) activity.findViewById(R.id.mySurfaceView)).getChildCount());
        // Exactly one connection was unbound, the one made when binding the service at start.
        assertEquals(1, shadowOf(phone.app).getUnboundServiceConnections().size());
    }
}
