// Stand-in for Google Maps' BitmapDescriptorFactory.
package com.google.android.gms.maps.model;

public class BitmapDescriptorFactory {
    public static final float HUE_GREEN = 120.0f;

    /**
     * The hue is ignored here, unlike the library, which tints the default marker with it.
     */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor();
    }
}
