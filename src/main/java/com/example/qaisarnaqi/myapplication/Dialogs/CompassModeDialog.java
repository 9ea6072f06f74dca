/*
 * Shows a title-less dialog with a transparent background that lists compass display modes, and
 * turns a tap on one of them into a broadcast. onCreate binds the mode labels, sets this dialog as
 * their click listener and builds one Intent for the mode-change action. onClick closes the
 * dialog, sets the "mode" extra to a fixed string for the tapped view and sends the intent through
 * the stored context. Any receiver registered for that action then learns which mode was picked.
 */
package com.example.qaisarnaqi.myapplication.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.qaisarnaqi.myapplication.R;
import com.google.android.gms.ads.InterstitialAd;

public class CompassModeDialog extends Dialog implements View.OnClickListener {

    TextView default_mode, standard_mode,night_mode,map_mode,satellite_mode;
    Context context;
    /**
     * Action of the broadcast; a receiver must register an IntentFilter with exactly this string
     * to hear mode changes.
     */
    public static String action_compass_mode="change.compass.mode";
    /**
     * Built once in onCreate and reused for every tap; putExtra replaces the earlier "mode" value,
     * so each broadcast carries only the latest choice.
     */
    Intent intent;
    public static InterstitialAd mInterstitialAd;

    public CompassModeDialog(@NonNull Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because requesting a window feature after content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_compass_mode);
        // The transparent background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

       intent=new Intent(action_compass_mode);

        default_mode=(TextView)findViewById(R.id.default_mode);
        standard_mode=(TextView)findViewById(R.id.standard_mode);
        night_mode=(TextView)findViewById(R.id.night_mode);
        map_mode=(TextView)findViewById(R.id.map_mode);
        satellite_mode=(TextView)findViewById(R.id.satellite_mode);

        default_mode.setOnClickListener(this);
        standard_mode.setOnClickListener(this);
        night_mode.setOnClickListener(this);
        map_mode.setOnClickListener(this);
        satellite_mode.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {

        // Each case maps a view id to a mode string, e.g. tapping night_mode sends the intent with
        // mode = "night_mode". The dialog is dismissed before the broadcast, so it closes whatever
        // the receiver does.
        switch (v.getId())
        {
            case R.id.default_mode:
                dismiss();
                intent.putExtra("mode", "default_mode");
                context.sendBroadcast(intent);
                break;
            case R.id.standard_mode:
                dismiss();
                intent.putExtra("mode", "standard_mode");
                context.sendBroadcast(intent);
                break;
            case R.id.night_mode:
                dismiss();
                intent.putExtra("mode", "night_mode");
                context.sendBroadcast(intent);
                break;
            case R.id.map_mode:
                dismiss();
                intent.putExtra("mode", "map_mode");
                context.sendBroadcast(intent);
                break;
            case R.id.satellite_mode:
                dismiss();
                intent.putExtra("mode", "satellite_mode");
                context.sendBroadcast(intent);
                break;
            case R.id.telescopic_mode:
                dismiss();
                intent.putExtra("mode", "telescopic_mode");
                context.sendBroadcast(intent);
                break;

        }
    }
}
