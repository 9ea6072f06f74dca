/*
 * Prints what the compass screen shows after one sensor reading and one location, asserting
 * nothing, so that inputs given as system properties can be tried out.
 */
package com.example.qaisarnaqi.myapplication;

import android.widget.TextView;

import com.example.qaisarnaqi.myapplication.activities.CompassActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: CompassActivity on Robolectric's phone, fed one accelerometer and magnetometer reading and one GPS fix
 * (system properties accelerometer, magnetometer, latitude, longitude, address), then what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartCompass {

    @Test
    public void start() {
        Phone phone = new Phone();
        // Set before the location so that its broadcast carries this address.
        phone.address(System.getProperty("address", "Champ de Mars, 75007 Paris, France"));
        CompassActivity activity = phone.start();
        // With the defaults the field is sqrt(0 + 400 + 1600) ≈ 44.7, printed as "45 µT", and a
        // flat device under this field reads 0° N.
        phone.sense(floats(System.getProperty("accelerometer", "0,0,9.81")), floats(System.getProperty("magnetometer", "0,20,-40")));
        phone.fix(Double.parseDouble(System.getProperty("latitude", "48.8584")), Double.parseDouble(System.getProperty("longitude", "2.2945")));

        // Heading, direction and field come from CompassActivity's static views, which the service
        // writes.
        System.out.println("Heading:   " + CompassActivity.degree.getText() + " " + CompassActivity.direction.getText());
        System.out.println("Field:     " + CompassActivity.emf.getText());
        System.out.println("Latitude:  " + text(activity, R.id.txtSN) + " " + text(activity, R.id.txt_latittude) + "  " + text(activity, R.id.txt_latitudeValue));
        System.out.println("Longitude: " + text(activity, R.id.txtWE) + " " + text(activity, R.id.txt_longitude) + "  " + text(activity, R.id.txt_longitudeValue));
        System.out.println("Address:   " + text(activity, R.id.txt_location));
    }

    /**
     * Splits on commas and trims each part, so "0, 0, 9.81" gives {0, 0, 9.81}; a part that is not
     * a number throws NumberFormatException.
     */
    static float[] floats(String values) {
        String[] parts = values.split(",");
        float[] floats = new float[parts.length];
        for (int i = 0; i < parts.length; i++) {
            floats[i] = Float.parseFloat(parts[i].trim());
        }
        return floats;
    }

    /**
     * An id missing from the layout makes getText throw NullPointerException.
     */
    static CharSequence text(CompassActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}
