/*
 * Settings screen with five image switches for the leveler, coordinates, angles, location and EMF
 * displays. onCreate sets up the toolbar, binds the switches, paints each from PrefManager through
 * setUserSettings and loads a banner ad. Each tap reads the stored flag, shows the opposite image
 * and saves the flipped value, so image and stored value stay in step.
 */
package com.example.qaisarnaqi.myapplication.activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;
import com.example.qaisarnaqi.myapplication.R;
import com.example.qaisarnaqi.myapplication.SharedPreferences.PrefManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.fabric.sdk.android.Fabric;

public class CompassSettings extends AppCompatActivity implements View.OnClickListener {

    ImageView sw_leveler,sw_latlng,sw_angle,sw_location,sw_emf;
    PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crashlytics is started through Fabric before the layout is set.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_compass_settings);

        // Must exist before setUserSettings and any tap, since both read flags from it.
        prefManager=new PrefManager(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        SpannableString s = new SpannableString("SETTINGS");
        // A TypefaceSpan naming that font family covers the whole title, from 0 to its length.
        s.setSpan(new TypefaceSpan("helvetica_neue_bold.otf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(s);
        // These two calls show the Up arrow in the toolbar.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        sw_leveler=(ImageView)findViewById(R.id.sw_leveler);
        sw_latlng=(ImageView)findViewById(R.id.sw_latlng);
        sw_angle =(ImageView)findViewById(R.id.sw_angle);
        sw_location =(ImageView)findViewById(R.id.sw_location);
        sw_emf =(ImageView)findViewById(R.id.sw_emf);

        sw_leveler.setOnClickListener(this);
        sw_latlng.setOnClickListener(this);
        sw_angle.setOnClickListener(this);
        sw_location.setOnClickListener(this);
        sw_emf.setOnClickListener(this);

        // Runs only after every switch view is bound and has its listener; for a new install all
        // five show switch_on, since the getters default to true.
        setUserSettings();

        // The banner is requested last, after the switches are ready.
        AdView mAdView = (AdView) findViewById(R.id.compassSettingsBanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onClick(View v) {

        // Each case toggles one setting: when ShowLeveler() is true the image becomes switch_off
        // and false is saved, and a second tap restores switch_on and true. The stored value, not
        // the image, decides which way the switch goes.
        switch (v.getId())
        {
            case R.id.sw_leveler:
                if(prefManager.ShowLeveler()) {
                    sw_leveler.setImageResource(R.drawable.switch_off);
                    prefManager.ShowLeveler(false);
                }
                else {
                    sw_leveler.setImageResource(R.drawable.switch_on);
                    prefManager.ShowLeveler(true);
                }
                break;

            case R.id.sw_latlng:
                if(prefManager.ShowLatLng()) {
                    sw_latlng.setImageResource(R.drawable.switch_off);
                    prefManager.ShowLatLng(false);
                }
                else {
                    sw_latlng.setImageResource(R.drawable.switch_on);
                    prefManager.ShowLatLng(true);
                }
                break;
            case R.id.sw_angle:
                if(prefManager.ShowAngles()) {
                    sw_angle.setImageResource(R.drawable.switch_off);
                    prefManager.ShowAngles(false);
                }
                else {
                    sw_angle.setImageResource(R.drawable.switch_on);
                    prefManager.ShowAngles(true);
                }
                break;
            case R.id.sw_location:
                if(prefManager.ShowLocation()) {
                    sw_location.setImageResource(R.drawable.switch_off);
                    prefManager.ShowLocation(false);
                }
                else {
                    sw_location.setImageResource(R.drawable.switch_on);
                    prefManager.ShowLocation(true);
                }
                break;
            case R.id.sw_emf:
                if(prefManager.ShowEmf()) {
                    sw_emf.setImageResource(R.drawable.switch_off);
                    prefManager.ShowEmf(false);
                }
                else {
                    sw_emf.setImageResource(R.drawable.switch_on);
                    prefManager.ShowEmf(true);
                }
                break;
        }
    }

    /**
     * Paints every switch from its saved flag, switch_on for true and switch_off for false; it is
     * called from onCreate.
     */
    private void setUserSettings() {

        if(prefManager.ShowLeveler()) {
            sw_leveler.setImageResource(R.drawable.switch_on);
        }
        else {
            sw_leveler.setImageResource(R.drawable.switch_off);
        }
        if(prefManager.ShowLatLng()) {
            sw_latlng.setImageResource(R.drawable.switch_on);
        }
        else {
            sw_latlng.setImageResource(R.drawable.switch_off);
        }
        if(prefManager.ShowAngles()) {
            sw_angle.setImageResource(R.drawable.switch_on);
        }
        else {
            sw_angle.setImageResource(R.drawable.switch_off);
        }
        if(prefManager.ShowLocation()) {
            sw_location.setImageResource(R.drawable.switch_on);
        }
        else {
            sw_location.setImageResource(R.drawable.switch_off);
        }
        if(prefManager.ShowEmf()) {
            sw_emf.setImageResource(R.drawable.switch_on);
        }
        else {
            sw_emf.setImageResource(R.drawable.switch_off);
        }




    }
}
