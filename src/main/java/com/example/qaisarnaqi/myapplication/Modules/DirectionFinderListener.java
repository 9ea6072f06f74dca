/*
 * Callbacks for a route lookup: one at its start, one with the routes found.
 */
package com.example.qaisarnaqi.myapplication.Modules;

import java.util.List;

public interface DirectionFinderListener {
    void onDirectionFinderStart();
    void onDirectionFinderSuccess(List<Route> routes);
}
