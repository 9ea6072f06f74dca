/*
 * Simulates a phone under Robolectric for the compass tests. It builds the location service,
 * grants permissions, adds an accelerometer and a magnetometer, and turns GPS on. A test can then
 * start CompassActivity and feed it sensor readings, locations and addresses. The service is
 * created once per Phone and handed to bindService, so the activity binds to the very instance the
 * tests inspect. Call start before tap or reopen, since both use the controller and activity it
 * sets, and set an address before a location whose broadcast should carry it.
 */
package com.example.qaisarnaqi.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toolbar;

import com.example.qaisarnaqi.myapplication.activities.CompassActivity;
import com.example.qaisarnaqi.myapplication.services.FlashServiceForMotorola;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

/** The phone's part under Robolectric: it grants permissions, has sensors and GPS, binds the service and starts CompassActivity. */
public class Phone {
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Created before any activity exists, so tests can reach its private geocoder and executor by
     * reflection.
     */
    public final FlashServiceForMotorola service = Robolectric.buildService(FlashServiceForMotorola.class).create().get();
    final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    /**
     * The two sensors are added to this manager, the one the service's listeners register with.
     */
    final SensorManager sensorManager = (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
    final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    final Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
    public ActivityController<CompassActivity> controller;
    public CompassActivity activity;

    public Phone() {
        // Grants all three permissions, so the activity starts without asking; passing a subset to
        // the other constructor exercises the request path.
        this(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public Phone(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
        // Added so the service's getDefaultSensor calls return these two sensors.
        shadowOf(sensorManager).addSensor(accelerometer);
        shadowOf(sensorManager).addSensor(magnetometer);
        // GPS starts enabled; call gps(false) before start to have the activity find it off.
        gps(true);
        // Any bindService for this component receives this service's binder, so the activity
        // drives the same instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FlashServiceForMotorola.class), service.onBind(null));
        // A new phone: no camera is left open from an earlier run of the app.
        CompassActivity.mCam = null;
        CompassActivity.isSurfaceAlive = false;
    }

    public CompassActivity start() {
        controller = Robolectric.buildActivity(CompassActivity.class).setup();
        // setup runs the activity from create through resume; idle then runs work posted during
        // that, such as the service connection callback.
        idle();
        return activity = controller.get();
    }

    /** The user leaves the compass screen for another one and comes back. */
    public void reopen() {
        // Pausing and resuming runs onResume again, where the tests expect the screen to pick up
        // saved settings and themes.
        controller.pause().resume();
        idle();
    }

    /** The user taps an item of the toolbar's menu. */
    public void tap(int menuItemId) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(menuItemId, 0);
        // Runs whatever the menu action posted before the caller checks its result.
        idle();
    }

    public void gps(boolean on) {
        // Only the GPS provider is toggled, the one provider the service requests updates from.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    public void sense(float[] gravity, float[] field) {
        // The accelerometer goes first, so the magnetometer event that follows finds both arrays
        // set and updates the heading.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(gravity).build());
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetometer).setValues(field).build());
        idle();
    }

    public void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // fixes come once a second
        // Time stamps are taken after the clock has moved, so each location carries the advanced
        // time.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // Delivered to the listeners registered for the GPS provider, the service's gpsListener
        // among them.
        shadowOf(locationManager).simulateLocation(location);
        // Runs the service's sendLocation, which queues the address lookup on the service's worker
        // thread.
        idle();
        // The service looks the address up on its own thread, then broadcasts the fix.
        try {
            ((ExecutorService) ReflectionHelpers.getField(service, "geocoding")).submit(() -> { }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // The empty task on the single-thread executor can only finish after the lookup queued
        // ahead of it, whose broadcast is therefore sent; this idle delivers it to the activity's
        // receiver.
        idle();
    }

    /** The address that the phone's geocoder gives for any fix. */
    public void address(String line) {
        // Built with the default locale, the same locale the service's geocoder is created with.
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, line);
        // Every later lookup by the service's geocoder returns this one-address list, whatever the
        // coordinates.
        shadowOf((Geocoder) ReflectionHelpers.getField(service, "geocoder")).setFromLocation(Collections.singletonList(address));
    }

    public static void idle() {
        // Runs the tasks due now on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
