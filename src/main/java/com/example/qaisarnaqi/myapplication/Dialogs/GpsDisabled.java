/*
 * Asks the user to turn on location in a title-less dialog with a transparent background. The exit
 * button only closes it. The other button opens the system location settings screen from the host
 * activity with a request code and then closes, so the result comes back to that activity's
 * onActivityResult.
 */
package com.example.qaisarnaqi.myapplication.Dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.example.qaisarnaqi.myapplication.R;

import io.fabric.sdk.android.Fabric;

public class GpsDisabled extends Dialog {

    Context context;
    /**
     * The settings screen is started from this activity, because only an activity receives
     * onActivityResult.
     */
    Activity activity;
    /**
     * Request code sent with the settings intent; the activity matches requestCode against 888 to
     * recognize this return.
     */
    int GPS_ENABLE_REQUEST = 888;

    public GpsDisabled(@NonNull Context context,Activity activity) {
        super(context);
        this.context=context;
        this.activity=activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts Crashlytics reporting through Fabric for this dialog's context.
        Fabric.with(getContext(), new Crashlytics());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.gps_disabled_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView exit = (TextView) findViewById(R.id.exit);
        TextView ensbleGps = (TextView) findViewById(R.id.enableGps);

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ensbleGps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings screen is launched first and the dialog closed after, so the prompt
                // is gone when the user returns.
                activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),GPS_ENABLE_REQUEST);
                dismiss();
            }
        });
    }
}
