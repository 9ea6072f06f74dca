// Stand-in for Google Maps' BitmapDescriptor: nothing is drawn, so it keeps no image.
package com.google.android.gms.maps.model;

public class BitmapDescriptor {
}
