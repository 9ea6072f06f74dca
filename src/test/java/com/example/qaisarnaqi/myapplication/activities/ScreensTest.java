/*
 * Checks the screens reached from the compass menu: picking a theme, switching views in settings,
 * and the calibration dialog. Each theme or settings screen is built from the intent that the
 * compass activity started. phone.reopen then resumes the compass screen so that the saved choice
 * shows there.
 */
package com.example.qaisarnaqi.myapplication.activities;

import static com.example.qaisarnaqi.myapplication.activities.CompassActivityTest.resId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.qaisarnaqi.myapplication.Dialogs.CaliberationDialog;
import com.example.qaisarnaqi.myapplication.Phone;
import com.example.qaisarnaqi.myapplication.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** The user taps a menu item of the compass screen and the screen it starts opens. */
    static <T extends Activity> T open(Phone phone, int menuItemId, Class<T> screen) {
        // Fails if the tap started a different screen; the returned screen is set up from that
        // same intent.
        phone.tap(menuItemId);
        Intent intent = shadowOf(phone.activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Resource id of the image shown by the view with that id.
     */
    static int image(Activity activity, int id) {
        return resId(((ImageView) activity.findViewById(id)).getDrawable());
    }

    @Test
    public void pickingAThemeChangesTheCompass() {
        Phone phone = new Phone();
        phone.start();
        CompassThemes themes = open(phone, R.id.action_compass_themes, CompassThemes.class);
        // The theme screen keeps its banner container hidden.
        assertEquals(View.GONE, themes.findViewById(R.id.bannerContainer).getVisibility());

        // Picking cyan closes the theme screen; the compass shows compass_green only after it
        // resumes.
        themes.findViewById(R.id.compassThemeCyan).performClick();
        assertTrue(themes.isFinishing());
        phone.reopen();
        assertEquals(R.drawable.compass_green, image(phone.activity, R.id.imgCompass));
    }

    @Test
    public void settingsShowAndHideTheCompassViews() {
        Phone phone = new Phone();
        phone.start();
        CompassSettings settings = open(phone, R.id.action_settings, CompassSettings.class);
        assertEquals(R.drawable.switch_on, image(settings, R.id.sw_latlng));
        // Each tap toggles one switch, here turning both the lat/lng and the field views off.
        settings.findViewById(R.id.sw_latlng).performClick();
        settings.findViewById(R.id.sw_emf).performClick();
        assertEquals(R.drawable.switch_off, image(settings, R.id.sw_latlng));
        phone.reopen();
        // Switched-off views become INVISIBLE, keeping their space, while the untouched location
        // view stays visible.
        assertEquals(View.INVISIBLE, phone.activity.findViewById(R.id.txt_latittude).getVisibility());
        assertEquals(View.INVISIBLE, phone.activity.findViewById(R.id.txt_emf).getVisibility());
        assertEquals(View.VISIBLE, phone.activity.findViewById(R.id.txt_location).getVisibility());

        settings = open(phone, R.id.action_settings, CompassSettings.class);
        // Opened again, the settings screen shows the saved off state.
        assertEquals(R.drawable.switch_off, image(settings, R.id.sw_latlng));
        settings.findViewById(R.id.sw_latlng).performClick();
        assertEquals(R.drawable.switch_on, image(settings, R.id.sw_latlng));
        phone.reopen();
        assertEquals(View.VISIBLE, phone.activity.findViewById(R.id.txt_latittude).getVisibility());
        // The field switch was not touched this round, so it stays off.
        assertEquals(View.INVISIBLE, phone.activity.findViewById(R.id.txt_emf).getVisibility());
    }

    @Test
    public void calibrationTellsHowAndCloses() {
        Phone phone = new Phone();
        phone.start();
        phone.tap(R.id.action_caliberation);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CaliberationDialog && dialog.isShowing());
        TextView close = dialog.findViewById(R.id.close);
        // The instructions are the first child of the close button's parent.
        TextView howTo = (TextView) ((ViewGroup) close.getParent()).getChildAt(0);
        // The text must describe the figure-eight movement.
        assertTrue(howTo.getText().toString().contains("figure eight"));
        close.performClick();
        assertFalse(dialog.isShowing());
    }
}
