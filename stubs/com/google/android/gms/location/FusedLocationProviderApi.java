// Stand-in for Google Play services' fused location API: hands on the platform LocationManager's GPS fixes,
// at the request's interval, to each listener until it is removed.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderApi {
    private final Map<LocationListener, android.location.LocationListener> forwarders = new HashMap<>();

    private static LocationManager locationManager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public Location getLastLocation(GoogleApiClient client) {
        // Reads only GPS's cached fix, which may be null, whereas the library fuses all location
        // sources.
        return locationManager(client).getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
        android.location.LocationListener forwarder = forwarders.get(listener);
        if (forwarder == null) {
            forwarder = new android.location.LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    listener.onLocationChanged(location);
                }
            };
            forwarders.put(listener, forwarder);
        }
        // Only the request's interval is used; its priority and fastest interval are ignored.
        locationManager(client).requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0,
                forwarder, Looper.getMainLooper());
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener forwarder = forwarders.remove(listener);
        if (forwarder != null) {
            locationManager(client).removeUpdates(forwarder);
        }
    }
}
