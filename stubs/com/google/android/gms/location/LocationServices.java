// Stand-in for Google Play services' LocationServices: the fused location API over the platform's LocationManager.
package com.google.android.gms.location;

public class LocationServices {
    public static final Object API = new Object();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
}
