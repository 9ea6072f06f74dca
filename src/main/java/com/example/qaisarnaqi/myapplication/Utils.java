package com.example.qaisarnaqi.myapplication;

/**
 * Holds app-wide static values. They are not final, so any class may reassign them.
 */
public class Utils {
    // The interstitial's ad unit id; the ads run through a stand-in that loads nothing.
    public static String Inter_Add = "ca-app-pub-0000000000000000/0000000000";
}
