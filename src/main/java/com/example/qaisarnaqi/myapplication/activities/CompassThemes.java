/*
 * Screen of six theme swatches. Tapping one saves its code through PrefManager, from 1 for white
 * to 6 for green, and closes the screen, so code that reads getSelectedTheme later sees the
 * choice. A banner ad sits in a container that is shown only while an ad is loaded.
 */
package com.example.qaisarnaqi.myapplication.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.qaisarnaqi.myapplication.R;
import com.example.qaisarnaqi.myapplication.SharedPreferences.PrefManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class CompassThemes extends AppCompatActivity implements View.OnClickListener {

    ImageView compassThemeWhite,compassThemeBlack,compassThemeBlue,compassThemeCyan,compassThemeBrown,compassThemeGreen;
    PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass_themes);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Created before the listeners are attached, so each tap has a store to write to.
        prefManager=new PrefManager(CompassThemes.this);

        compassThemeWhite=(ImageView)findViewById(R.id.compassThemeWhite);
        compassThemeBlack=(ImageView)findViewById(R.id.compassThemeBlack);
        compassThemeBlue=(ImageView)findViewById(R.id.compassThemeBlue);
        compassThemeCyan=(ImageView)findViewById(R.id.compassThemeCyan);
        compassThemeBrown=(ImageView)findViewById(R.id.compassThemeBrown);
        compassThemeGreen=(ImageView)findViewById(R.id.compassThemeGreen);

        compassThemeWhite.setOnClickListener(this);
        compassThemeBlack.setOnClickListener(this);
        compassThemeBlue.setOnClickListener(this);
        compassThemeCyan.setOnClickListener(this);
        compassThemeBrown.setOnClickListener(this);
        compassThemeGreen.setOnClickListener(this);


        // Declared final because the anonymous AdListener reads it.
        final LinearLayout linearLayout=(LinearLayout)findViewById(R.id.bannerContainer);
        AdView mAdView = (AdView) findViewById(R.id.compassThemesBanner);
        // The container turns visible after a successful load and is hidden on failure or close,
        // so no empty ad slot stays on screen.
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                super.onAdLoaded();
                linearLayout.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                linearLayout.setVisibility(View.GONE);
            }
            @Override
            public void onAdClosed(){
                super.onAdClosed();
                linearLayout.setVisibility(View.GONE);
            }
        });

        // Loading starts only after the listener is set, so the first load result reaches it.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    @Override
    public void onClick(View v) {

        // Each swatch maps to a fixed code, e.g. compassThemeCyan saves 4. The save comes before
        // finish, and its commit is synchronous, so the value is written before the screen closes.
        switch (v.getId())
        {
            case android.R.id.home:
                finish();
                break;

            case R.id.compassThemeWhite:
                prefManager.setSelectedTheme(1);
                finish();
                break;

            case R.id.compassThemeBlack:
                prefManager.setSelectedTheme(2);
                finish();
                break;

            case R.id.compassThemeBlue:
                prefManager.setSelectedTheme(3);
                finish();
                break;

            case R.id.compassThemeCyan:
                prefManager.setSelectedTheme(4);
                finish();
                break;

            case R.id.compassThemeBrown:
                prefManager.setSelectedTheme(5);
                finish();
                break;

            case R.id.compassThemeGreen:
                prefManager.setSelectedTheme(6);
                finish();
                break;

        }
    }
}
