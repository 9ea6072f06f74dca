/*
 * Plain holder for one route: its distance, its duration, both ends as address and coordinates,
 * and the points of its path.
 */
package com.example.qaisarnaqi.myapplication.Modules;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class Route {
    public Distance distance;
    public Duration duration;
    public String endAddress;
    public LatLng endLocation;
    public String startAddress;
    public LatLng startLocation;

    public List<LatLng> points;
}
