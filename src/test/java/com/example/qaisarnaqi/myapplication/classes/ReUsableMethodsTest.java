/*
 * Robolectric tests of ReUsableMethods on a bare, fully set-up Activity: the store, developer-page
 * and share intents it starts, its degrees-minutes-seconds formatting, and its check for running
 * services. Each started intent is read back through next(). The shadow hands intents out one at a
 * time in start order, so in the first test each call must come just before its own assertions.
 */
package com.example.qaisarnaqi.myapplication.classes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.example.qaisarnaqi.myapplication.activities.CompassActivity;
import com.example.qaisarnaqi.myapplication.services.FlashServiceForMotorola;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ReUsableMethodsTest {

    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * This is the path and query shared by the market link and the web link, built on the app's
     * package id.
     */
    final String details = "details?id=com.example.qaisarnaqi.myapplication";

    /**
     * Returns null when no further activity was started, so a missing intent fails as a
     * NullPointerException at the caller's getData().
     */
    Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rateUsMoreAppsAndShareStartTheirIntents() {
        new ReUsableMethods(activity).RateUs();
        assertEquals(Uri.parse("market://" + details), next().getData());

        new ReUsableMethods(activity).MoreApps();
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Dev+Studio", next().getDataString());

        new ReUsableMethods(activity).ShareAppLink();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the ACTION_SEND intent it wraps as its EXTRA_INTENT extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("market://" + details, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateUsFallsBackToTheWebLinkWhenNoStoreAppAnswers() {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/" + details));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web link gets a resolving activity. With checkActivities(true), starting an
        // intent that nothing resolves throws ActivityNotFoundException, so a market intent cannot
        // start here.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(activity.getApplication()).checkActivities(true);

        new ReUsableMethods(activity).RateUs();
        assertEquals(web.getData(), next().getData());
    }

    @Test
    public void convertGivesDegreesMinutesSecondsAndPadsMinutesUnderTen() {
        // Worked example: for -48.1, the fraction 0.1 × 60 gives 6 minutes, padded to "06", with 0
        // seconds left, and the expected text carries no minus sign. For 2.2945, 0.2945 × 60 =
        // 17.67 gives 17 minutes, and 0.67 × 60 = 40.2 gives 40 seconds.
        assertArrayEquals(new String[]{"48\u00B006'0\"", "2\u00B017'40\""}, new ReUsableMethods(activity).convert(-48.1, 2.2945));
    }

    @Test
    @Config(qualifiers = "de")
    public void convertKeepsTheSecondsWhereTheDecimalSeparatorIsAComma() {
        // The "de" qualifier runs under a locale with a comma as decimal separator. The expected
        // strings are the same as in the default-locale test.
        assertArrayEquals(new String[]{"48\u00B006'0\"", "2\u00B017'40\""}, new ReUsableMethods(activity).convert(-48.1, 2.2945));
    }

    @Test
    public void isMyServiceRunningLooksAtTheRunningServices() {
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(activity, FlashServiceForMotorola.class);
        // The shadow ActivityManager reports just this one running service, so any other class
        // must come back false.
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));

        assertTrue(new ReUsableMethods(activity).isMyServiceRunning(FlashServiceForMotorola.class));
        assertFalse(new ReUsableMethods(activity).isMyServiceRunning(CompassActivity.class));
    }
}
