// Stand-in for Crashlytics: nothing is reported.
package com.crashlytics.android;

public class Crashlytics {
}
