/*
 * Runs as a bound service that turns accelerometer and magnetometer readings into a compass
 * heading, and GPS locations into broadcasts. A client binds, reaches the service through
 * MyBinder, and calls the register methods to start each feed and the unregister methods to stop
 * it. Sensor events are cached in gravity and geomagnetic. Once both exist, each event writes
 * heading, direction, field strength and dial rotation straight into static views of
 * CompassActivity. Each GPS location becomes an Intent on str_receiver carrying decimal and
 * converted coordinates, plus an address line looked up on one background thread before the
 * broadcast goes out.
 */
package com.example.qaisarnaqi.myapplication.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.example.qaisarnaqi.myapplication.activities.CompassActivity;
import com.example.qaisarnaqi.myapplication.classes.ReUsableMethods;
import com.google.android.gms.location.LocationListener;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FlashServiceForMotorola extends Service implements SensorEventListener {

    /**
     * Action of the location broadcasts; a receiver must filter on this exact string to get them.
     */
    public static String str_receiver = "compass.location.receiver";
    /**
     * Compass points run clockwise from north in 45-degree steps, so a heading's index is its
     * azimuth divided by 45, rounded, modulo 8.
     */
    static final String[] directions = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    IBinder mBinder = new MyBinder();
    SensorManager sensorManager;
    LocationManager locationManager;
    Geocoder geocoder;
    /**
     * One worker runs the lookups one at a time in arrival order, so broadcasts go out in the
     * order the locations came.
     */
    ExecutorService geocoding = Executors.newSingleThreadExecutor();
    /**
     * Latest accelerometer and magnetometer values; each stays null until its sensor first
     * reports, and no heading is computed until both are set.
     */
    float[] gravity;
    float[] geomagnetic;

    public class MyBinder extends Binder {
        /**
         * Lets a bound client reach this exact service instance to call its register and
         * unregister methods.
         */
        public FlashServiceForMotorola MyServiveInstance() {
            return FlashServiceForMotorola.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        geocoder = new Geocoder(this, Locale.getDefault());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void registerCompassListener() {
        // Both sensors feed this same listener and are told apart by type in onSensorChanged;
        // SENSOR_DELAY_UI keeps the rate suited to updating views.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
    }

    public void UnregisterCompassListener() {
        // Removes this listener from every sensor at once, the accelerometer and the magnetometer
        // alike.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Values are cloned because the platform may reuse an event's array for later events.
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
            // Field strength is the vector's length in microtesla; readings 0, 30, -40 give
            // sqrt(900 + 1600) = 50, shown as "50 µT".
            float strength = (float) Math.sqrt(geomagnetic[0] * geomagnetic[0] + geomagnetic[1] * geomagnetic[1] + geomagnetic[2] * geomagnetic[2]);
            CompassActivity.emf.setText(Math.round(strength) + " \u00B5T");
        }
        float[] rotation = new float[9];
        // getRotationMatrix returns false for readings it cannot use, such as near free fall, and
        // the views then keep their last heading.
        if (gravity == null || geomagnetic == null || !SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            return;
        }
        float[] orientation = SensorManager.getOrientation(rotation, new float[3]);
        // Azimuth comes back in radians from -π to π; adding 360 before the modulo maps negatives
        // into 0..359, so -135 degrees becomes 225.
        int azimuth = ((int) Math.round(Math.toDegrees(orientation[0])) + 360) % 360;
        CompassActivity.degree.setText(azimuth + "\u00B0");
        // 225 / 45 = 5 picks SW; 350 / 45 rounds to 8, which % 8 wraps back to N.
        CompassActivity.direction.setText(directions[Math.round(azimuth / 45f) % 8]);
        // Turning the dial by the negative azimuth keeps its north mark facing north as the device
        // turns.
        CompassActivity.imageView.setRotation(-azimuth);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            sendLocation(location);
        }
    };

    android.location.LocationListener gpsListener = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            sendLocation(location);
        }
    };

    public void registerLocationListener() {
        // Asks GPS for updates at least 1000 ms apart, with no minimum distance, delivered to
        // gpsListener.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, gpsListener);
    }

    public void unRegisterLocationListener() {
        locationManager.removeUpdates(gpsListener);
    }

    void sendLocation(Location location) {
        // convert yields the two display strings sent as latitudeValue (index 0) and
        // longitudeValue (index 1).
        String[] latLong = new ReUsableMethods(this).convert(location.getLatitude(), location.getLongitude());
        Intent intent = new Intent(str_receiver);
        // Raw coordinates travel as decimal strings, so 48.8584 is sent as "48.8584".
        intent.putExtra("latitude", String.valueOf(location.getLatitude()));
        intent.putExtra("longitude", String.valueOf(location.getLongitude()));
        intent.putExtra("latitudeValue", latLong[0]);
        intent.putExtra("longitudeValue", latLong[1]);
        // The geocoder waits on the network: look the address up away from the main thread
        geocoding.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Asks for at most one result; the location extra is added only when an
                    // address comes back.
                    List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        intent.putExtra("location", addresses.get(0).getAddressLine(0));
                    }
                } catch (IOException e) {
                    Log.d("geocoder", "No address for the location: " + e);
                }
                // Sent in every case, also after an IOException, so receivers get the coordinates
                // even when no address is found.
                sendBroadcast(intent);
            }
        });
    }
}
