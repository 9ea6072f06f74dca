/*
 * Runs a compass screen that starts and binds a FlashServiceForMotorola for compass and location
 * readings, then shows the results it receives through broadcasts. It also switches among display
 * modes that stack a camera preview, a map, a mask, a grid and a compass image. The startup chain
 * is onCreate, then getMapAsync, then onMapReady, then buildGoogleApiClient, then onConnected,
 * which builds mLocationRequest. Binding runs at the same time and completes in
 * onServiceConnected. Neither side knows which finishes first, so fused location updates are
 * requested from several places, each guarded by mBounded and isConnected. The activity also loads
 * a banner ad and an interstitial ad.
 */
package com.example.qaisarnaqi.myapplication.activities;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.example.qaisarnaqi.myapplication.Dialogs.CaliberationDialog;
import com.example.qaisarnaqi.myapplication.Dialogs.CompassModeDialog;
import com.example.qaisarnaqi.myapplication.Dialogs.GpsDisabled;
import com.example.qaisarnaqi.myapplication.R;
import com.example.qaisarnaqi.myapplication.SharedPreferences.PrefManager;
import com.example.qaisarnaqi.myapplication.Utils;
import com.example.qaisarnaqi.myapplication.classes.ReUsableMethods;
import com.example.qaisarnaqi.myapplication.services.CameraPreview;
import com.example.qaisarnaqi.myapplication.services.FlashServiceForMotorola;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import io.fabric.sdk.android.Fabric;

/**
 * The activity is its own map-ready, Play services connection and click callback, so `this` is
 * passed to getMapAsync, the GoogleApiClient builder and every setOnClickListener call.
 */
public class CompassActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, View.OnClickListener {

    /**
     * Static view references are reachable from any class and outlive this instance; onCreate
     * reassigns them, so they always point at the views of the instance created last.
     */
    public static TextView degree;
    public static TextView direction;
    public static ImageView imageView;
    /**
     * Shared camera handle. StartCameraPreview opens camera 0 only while this is null, and
     * onBackPressed releases it and sets it back to null so a later preview can open it again.
     */
    public static Camera mCam = null;
    /**
     * Read by onClick to pick a branch: when true, the camera modes skip StartCameraPreview and
     * the map modes clear myCamPreview first.
     */
    public static boolean isSurfaceAlive = false;
    public static TextView emf;
    public static TextView emf11;
    public static ImageView coordinate_lines;
    /**
     * Static, like the views above; onCreate looks it up and asks it for the map asynchronously.
     */
    public static SupportMapFragment mapFragment;
    private TextView txtSN;
    private TextView txtWE;
    private TextView txt_latitude;
    private TextView txt_longitude;
    private TextView txt_location;
    private TextView txt_latitudeValue;
    private TextView txt_longitudeValue;
    TextView default_mode;
    TextView standard_mode;
    TextView night_mode;
    TextView telescopic_mode;
    TextView map_mode;
    TextView satellite_mode;
    private TextView txt_degree_symbol;
    Intent intent;
    public GoogleMap mMap;
    LocationManager locman;
    LinearLayout ll_compassModes;
    LinearLayout ll_lat_long;
    LinearLayout ll_NE;
    FrameLayout mapContainer;
    FrameLayout myCamPreview;
    FrameLayout telescopeMask;
    FrameLayout dummyListener;
    Toolbar toolbar;
    MenuItem actionCompassMode;
    MenuItem actionCaliberation;
    MenuItem levellll;
    MenuItem actionLock;
    MenuItem actionCompassThemes;
    CameraPreview cameraPreview;


    /**
     * Valid only after onServiceConnected; each use of mServer here is guarded by mBounded or a
     * null check.
     */
    FlashServiceForMotorola mServer;
    /**
     * Set to true in onServiceConnected and not reset anywhere in this class, so it stays true
     * after the first bind.
     */
    boolean mBounded;
    /**
     * Created on the first location broadcast received in map or satellite mode, then only moved
     * on later broadcasts.
     */
    private Marker myMarker;
    // Google client to interact with Google API
    GoogleApiClient mGoogleApiClient;
    /**
     * Built in onConnected with 1000 ms normal and fastest intervals and balanced power priority;
     * the other request sites reuse this one object.
     */
    LocationRequest mLocationRequest;

    /**
     * Request codes that route results back to onRequestPermissionsResult and onActivityResult;
     * they must stay distinct from each other.
     */
    int MY_PERMISSIONS_REQUEST_ACCESS_LOCATION = 777;
    int Camera_permission_request_code = 999;
    int GPS_ENABLE_REQUEST = 888;
    /**
     * Flipped by the lock menu item; true means the service's compass listener has been
     * unregistered.
     */
    boolean compass_locked = false;
    /**
     * Name of the active display mode. onClick compares it case-insensitively and skips reapplying
     * the mode that is already active. onResume re-themes the compass only in default_mode, and
     * UI_UPDATER moves the map only in map_mode or satellite_mode.
     */
    public String current_MOde = "default_mode";
    public PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting is set up before the layout is inflated, so failures during the rest of
        // onCreate are reported too.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_compass);
        prefManager = new PrefManager(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Safe to dereference because setSupportActionBar was just given the toolbar; the home
        // button then arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Starts loading the interstitial ad now, so one can be ready later.
        InterstitialAdmob();

        locman = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later through onMapReady, and that is where the location client is
        // built, so all location work waits on the map.
        mapFragment.getMapAsync(this);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        degree = (TextView) findViewById(R.id.txtDegree);
        degree.setText("180\u00B0");
        imageView = (ImageView) findViewById(R.id.imgCompass);
        coordinate_lines = (ImageView) findViewById(R.id.coordinate_lines);
        emf = (TextView) findViewById(R.id.txt_emf);
        txt_latitude = (TextView) findViewById(R.id.txt_latittude);
        txt_longitude = (TextView) findViewById(R.id.txt_longitude);

        txt_location = (TextView) findViewById(R.id.txt_location);
        direction = (TextView) findViewById(R.id.txt_direction);
        txtSN = (TextView) findViewById(R.id.txtSN);
        txtWE = (TextView) findViewById(R.id.txtWE);
        txt_latitudeValue = (TextView) findViewById(R.id.txt_latitudeValue);
        txt_longitudeValue = (TextView) findViewById(R.id.txt_longitudeValue);
        default_mode = (TextView) findViewById(R.id.default_mode);
        standard_mode = (TextView) findViewById(R.id.standard_mode);
        night_mode = (TextView) findViewById(R.id.night_mode);
        telescopic_mode = (TextView) findViewById(R.id.telescopic_mode);
        txt_degree_symbol = (TextView) findViewById(R.id.txt_degree_symbol);

        map_mode = (TextView) findViewById(R.id.map_mode);
        satellite_mode = (TextView) findViewById(R.id.satellite_mode);
        myCamPreview = (FrameLayout) findViewById(R.id.mySurfaceView);
        telescopeMask = (FrameLayout) findViewById(R.id.telescope);
        mapContainer = (FrameLayout) findViewById(R.id.mapContainer);
        dummyListener = (FrameLayout) findViewById(R.id.dummyListener);

        ll_compassModes = (LinearLayout) findViewById(R.id.ll_compassModes);
        ll_lat_long = (LinearLayout) findViewById(R.id.ll_lat_long);
        ll_NE = (LinearLayout) findViewById(R.id.ll_NE);
        // The six mode labels and the dummyListener overlay all route to the single onClick switch
        // below.
        default_mode.setOnClickListener(this);
        standard_mode.setOnClickListener(this);
        night_mode.setOnClickListener(this);
        telescopic_mode.setOnClickListener(this);
        map_mode.setOnClickListener(this);
        satellite_mode.setOnClickListener(this);
        dummyListener.setOnClickListener(this);
        txt_degree_symbol.setText("\u00B0");
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items are kept in fields because onClick shows or hides the themes item when the mode
        // changes.
        getMenuInflater().inflate(R.menu.compass_menu, menu);
        actionCompassMode = menu.findItem(R.id.action_compass_mode);
        actionCaliberation = menu.findItem(R.id.action_caliberation);
        actionCompassThemes = menu.findItem(R.id.action_compass_themes);
        actionLock = menu.findItem(R.id.action_lock);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Opening the menu hides the mode panel, so the two never overlap.
        ll_compassModes.setVisibility(View.GONE);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Choosing any menu item also closes the mode panel before the action runs.
        ll_compassModes.setVisibility(View.GONE);
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_caliberation:

                CaliberationDialog caliberationDialog = new CaliberationDialog(this);
                caliberationDialog.show();

                break;
            case R.id.action_compass_mode:
                CompassModeDialog compassModeDialog = new CompassModeDialog(this);
                compassModeDialog.show();
                break;
            case R.id.action_compass_themes:
                Intent intent = new Intent(this, CompassThemes.class);
                startActivity(intent);
                break;
            case R.id.action_lock:
                // Locking unregisters the service's compass listener so the reading stops
                // changing, and unlocking registers it again. The icon and flag change even when
                // the service is not bound.
                if (!compass_locked) {
                    if (mBounded)
                        mServer.UnregisterCompassListener();
                    item.setIcon(R.drawable.unlock_icon);
                    compass_locked = true;
                } else {
                    if (mBounded)
                        mServer.registerCompassListener();
                    item.setIcon(R.drawable.ic_lock_icon);
                    compass_locked = false;
                }
                break;
            case R.id.action_settings:
                Intent settings_intent = new Intent(this, CompassSettings.class);
                startActivity(settings_intent);
                break;
        }
        // Returns true for every item, so the selection is treated as handled even for ids not in
        // the switch.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Kept in a field because onRequestPermissionsResult reuses the same intent to start and
        // bind after a camera grant.
        intent = new Intent(this, FlashServiceForMotorola.class);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(FlashServiceForMotorola.str_receiver);
        intentFilter.addAction(CompassModeDialog.action_compass_mode);
        // Registered on every resume and paired with the unregister in onPause. It listens for
        // location results from the service and mode changes from CompassModeDialog.
        registerReceiver(UI_UPDATER, intentFilter);
        // Runtime permission checks exist only from Android M; older versions grant permissions at
        // install, so they start and bind directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Asking for the camera defers starting and binding the service to
                // onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, Camera_permission_request_code);
            } else {
                // A service that is already running only needs binding. Otherwise it is started
                // first, so it stays alive after unbinding, because a service created only by
                // BIND_AUTO_CREATE is destroyed on its last unbind.
                if (new ReUsableMethods(this).isMyServiceRunning(FlashServiceForMotorola.class))
                    bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
                else {
                    startService(intent);
                    bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
                }
            }
        } else {
            if (new ReUsableMethods(this).isMyServiceRunning(FlashServiceForMotorola.class))
                bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
            else {
                startService(intent);
                bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
            }
        }
        // Preferences are reapplied on every resume, so changes made on the settings screen show
        // up on return.
        setUserSettings();
        // Only default mode takes the user's theme image; the other modes set their own compass
        // drawables in onClick.
        if (current_MOde.equalsIgnoreCase("default_mode")) {
            setSelectedCompass();
        }
        // The request runs only when neither fine nor coarse location is granted, and it asks for
        // fine location only.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_ACCESS_LOCATION);
        } else {
            // bindService connects asynchronously, so on the first resume mBounded is still false
            // and onServiceConnected does this registration instead. On later resumes mBounded
            // stays true from the earlier bind.
            if (mBounded) {
                mServer.registerCompassListener();
                // Start LocationListener to get Locations
                if (mGoogleApiClient != null) {
                    // Fine location is checked again because the outer test also passes when only
                    // coarse location is granted.
                    if (ContextCompat.checkSelfPermission(this,
                            android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        if (mGoogleApiClient.isConnected())
                            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, mServer.locationListener);
                    }
                }
            }
        }
    }


    /**
     * Maps four boolean preferences to view visibility. INVISIBLE rather than GONE keeps each
     * hidden view's space, so the rest of the layout does not move.
     */
    private void setUserSettings() {
        if (prefManager != null) {
            if (prefManager.ShowLatLng()) {
                txt_latitude.setVisibility(View.VISIBLE);
                txt_longitude.setVisibility(View.VISIBLE);
                txt_latitudeValue.setVisibility(View.VISIBLE);
                txt_longitudeValue.setVisibility(View.VISIBLE);
            } else {
                txt_latitude.setVisibility(View.INVISIBLE);
                txt_longitude.setVisibility(View.INVISIBLE);
                txt_latitudeValue.setVisibility(View.INVISIBLE);
                txt_longitudeValue.setVisibility(View.INVISIBLE);
            }
            if (prefManager.ShowAngles()) {
                degree.setVisibility(View.VISIBLE);
                direction.setVisibility(View.VISIBLE);
            } else {
                degree.setVisibility(View.INVISIBLE);
                direction.setVisibility(View.INVISIBLE);
            }
            if (prefManager.ShowLocation()) {
                txt_location.setVisibility(View.VISIBLE);
            } else {
                txt_location.setVisibility(View.INVISIBLE);
            }
            if (prefManager.ShowEmf()) {
                emf.setVisibility(View.VISIBLE);
            } else {
                emf.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onPause() {
        // Stops compass and location delivery while the screen is not in front; onResume registers
        // them again.
        super.onPause();
        if (mBounded) {
            mServer.UnregisterCompassListener();
            mServer.unRegisterLocationListener();
            unregisterReceiver(UI_UPDATER);
            // removeLocationUpdates needs a connected client, so it is skipped while the client is
            // missing or still connecting.
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, mServer.locationListener);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first; the cleanup below then runs on the
        // finishing instance.
        super.onBackPressed();
        if (current_MOde != "default_mode")
            current_MOde = "default_mode";
        // Cleanup, including camera release, runs only when bound. Any exception from unbinding,
        // removing views or releasing the camera is caught and ignored.
        if (mBounded) {
            try {
                mServer.unRegisterLocationListener();
                unbindService(mConnection);
                myCamPreview.removeAllViews();
                if (mCam != null) {
                    // Releasing frees the camera for other users. Resetting to null lets
                    // StartCameraPreview open it again, since mCam is static and would otherwise
                    // keep a released handle.
                    mCam.release();
                    mCam = null;
                    Log.d("is_null", "" + mCam);
                }
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles the location grant. grantResults is empty when the request is cancelled, which
        // the length check covers.
        if (requestCode == MY_PERMISSIONS_REQUEST_ACCESS_LOCATION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Returns unless fine or coarse location is actually granted at this point.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // If onMapReady ran before the grant, no client exists yet, so it is built now and its
            // onConnected requests the updates. Otherwise the existing client is reused when it is
            // already connected.
            if (mGoogleApiClient == null)
                buildGoogleApiClient();
            else {
                if (mBounded)
                    if (mGoogleApiClient.isConnected())
                        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, mServer.locationListener);
            }
        }
        // Camera grant: this does the start and bind that onResume put off, using the intent field
        // set there.
        if (requestCode == Camera_permission_request_code && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (new ReUsableMethods(this).isMyServiceRunning(FlashServiceForMotorola.class))
                bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
            else {
                startService(intent);
                bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
            }
            if (mGoogleApiClient != null)
                if (mBounded)
                    if (mGoogleApiClient.isConnected())
                        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, mServer.locationListener);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On return for GPS_ENABLE_REQUEST, the GPS provider is checked again. If it is still off,
        // the GpsDisabled dialog is shown again; if it is on, updates start when permitted and
        // bound.
        if (requestCode == GPS_ENABLE_REQUEST) {
            if (!locman.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                GpsDisabled gpsDisabled = new GpsDisabled(this, this);
                gpsDisabled.show();
            } else if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) || (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                if (mBounded)
                    LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, mServer.locationListener);
            }

        } else super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives the bound service. onServiceDisconnected only shows a toast; mBounded and mServer
     * keep their old values.
     */
    ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Toast.makeText(getApplicationContext(), "break", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            mBounded = true;

            Log.d("sevice_binded", "" + mBounded);

            // The cast expects the IBinder to be the service's MyBinder, which works only for a
            // service running in this process.
            FlashServiceForMotorola.MyBinder mLocalBinder = (FlashServiceForMotorola.MyBinder) service;
            mServer = mLocalBinder.MyServiveInstance();
            // Compass readings start as soon as the bind completes, before any location work.
            mServer.registerCompassListener();
            // If the client connected before the bind finished, onConnected skipped the request
            // because mBounded was false, so it is made here instead.
            if (ContextCompat.checkSelfPermission(CompassActivity.this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED
                    && mGoogleApiClient != null) {

                // If GoogleApi is connected then request Location updates
                if (mGoogleApiClient.isConnected()) {
                    LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, mServer.locationListener);
                }
            }
        }


    };
    /**
     * Opens camera 0 on first use and wraps it in a CameraPreview sized to myCamPreview's current
     * width and height, which are 0 if layout has not run yet. If opening fails, the error is
     * logged and mCam stays null. The second try block then builds the preview anyway or swallows
     * whatever it throws. When mCam already exists, a new preview is built around it and added.
     */
    public void StartCameraPreview() {
        if (mCam == null) {
            try {
                mCam = Camera.open(0);
            } catch (Exception e) {
                Log.d("whyIsnot_null", "Error while opening camera" + e);
            }
            try {
                myCamPreview.removeAllViews();
                cameraPreview = new CameraPreview(CompassActivity.this, mCam, myCamPreview.getWidth(), myCamPreview.getHeight());
                myCamPreview.setVisibility(View.VISIBLE);
                myCamPreview.addView(cameraPreview);
            } catch (Exception e) {
            }
        } else {
            cameraPreview = new CameraPreview(CompassActivity.this, mCam, myCamPreview.getWidth(), myCamPreview.getHeight());
            myCamPreview.setVisibility(View.VISIBLE);
            myCamPreview.addView(cameraPreview);
        }
    }
    /**
     * Maps the stored theme index to a compass drawable. Indexes 0 and 1 both give black, and any
     * index outside 0 to 6 leaves the current image unchanged.
     */
    public void setSelectedCompass() {
        int selectedCompass = new PrefManager(this).getSelectedTheme();
        switch (selectedCompass) {
            case 0:
                imageView.setImageResource(R.drawable.compass_black);
                break;
            case 1:
                imageView.setImageResource(R.drawable.compass_black);
                break;
            case 2:
                imageView.setImageResource(R.drawable.compass_blue);
                break;
            case 3:
                imageView.setImageResource(R.drawable.compass_brown);
                break;
            case 4:
                imageView.setImageResource(R.drawable.compass_green);
                break;
            case 5:
                imageView.setImageResource(R.drawable.compass_plum);
                break;
            case 6:
                imageView.setImageResource(R.drawable.compass_purple);
                break;
        }
    }

    /**
     * One receiver handles both registered actions: a literal mode-change action and, in the else
     * branch, every other action as a location update.
     */
    BroadcastReceiver UI_UPDATER = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Mode changes are replayed as clicks on the matching label, so onClick stays the only
            // place that switches modes. A missing or unknown mode is ignored.
            if (intent.getAction().equalsIgnoreCase("change.compass.mode")) {
                String mode = intent.getStringExtra("mode");
                if (mode == null) {
                    return;
                }
                switch (mode) {
                    case "default_mode":
                        default_mode.performClick();
                        break;
                    case "standard_mode":
                        standard_mode.performClick();
                        break;
                    case "night_mode":
                        night_mode.performClick();
                        break;
                    case "map_mode":
                        map_mode.performClick();
                        break;
                    case "satellite_mode":
                        satellite_mode.performClick();
                        break;
                    case "telescopic_mode":
                        telescopic_mode.performClick();
                        break;
                }
            } else {
                // Coordinates arrive as strings and are parsed only to get their signs and the map
                // position. For example, latitude "-33.8" gives "S :" and longitude "151.2" gives
                // "E :". A missing or unparsable value drops the whole update.
                String longitudeExtra = intent.getStringExtra("longitude");
                String latitudeExtra = intent.getStringExtra("latitude");
                if (longitudeExtra == null || latitudeExtra == null) {
                    return;
                }
                double longitude;
                double latitude;
                try {
                    longitude = Double.valueOf(longitudeExtra);
                    latitude = Double.valueOf(latitudeExtra);
                } catch (NumberFormatException e) {
                    return;
                }

                if (latitude < 0) {
                    txtSN.setText("S :");
                } else {
                    txtSN.setText("N :");
                }

                if (longitude < 0) {
                    txtWE.setText("W :");
                } else {
                    txtWE.setText("E :");
                }

                // The raw extra strings are shown, not the parsed doubles, so the text keeps the
                // format the sender used.
                txt_latitude.setText(intent.getStringExtra("latitude"));
                txt_longitude.setText(intent.getStringExtra("longitude"));
                txt_location.setText(intent.getStringExtra("location"));
                txt_latitudeValue.setText(intent.getStringExtra("latitudeValue"));
                txt_longitudeValue.setText(intent.getStringExtra("longitudeValue"));

                // The camera moves and the marker updates only in map or satellite mode, at zoom
                // 16. The marker is created once and then repositioned, so updates do not stack up
                // markers.
                LatLng latLng = new LatLng(latitude, longitude);
                if (current_MOde.equalsIgnoreCase("map_mode") || current_MOde.equalsIgnoreCase("satellite_mode")) {
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));

                    if (myMarker == null) {
                        myMarker = mMap.addMarker(new MarkerOptions()
                                .position(latLng)
                                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
                    } else {
                        myMarker.setPosition(latLng);
                    }
                }
            }
        }
    };


    /**
     * Field holding this activity, initialised during construction; returnActivity gives back the
     * same object.
     */
    public Activity activity = this;

    public Activity returnActivity() {
        return this;
    }

    /**
     * The same request is built in both branches, so later request sites have it even when GPS is
     * off. With GPS off, the GpsDisabled dialog is shown instead of requesting updates.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

        if (!locman.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            mLocationRequest = new LocationRequest();
            mLocationRequest.setInterval(1000);
            mLocationRequest.setFastestInterval(1000);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
            GpsDisabled gpsDisabled = new GpsDisabled(this, this);
            gpsDisabled.show();

        } else {

            mLocationRequest = new LocationRequest();
            mLocationRequest.setInterval(1000);
            mLocationRequest.setFastestInterval(1000);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                // Returns the last known location, but the result is not used here.
                LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                // If the service is not bound yet, onServiceConnected makes this request when the
                // bind completes.
                if (mBounded) {
                    LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, mServer.locationListener);
                    mServer.registerLocationListener();
                }

            }
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }


    /**
     * From Android M the client is built only if fine location is already granted; otherwise
     * onRequestPermissionsResult builds it after the grant. Below M, permissions are granted at
     * install, so the client is built right away.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setIndoorEnabled(true);
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(CompassActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                buildGoogleApiClient();
            }
        } else {
            buildGoogleApiClient();
        }
    }

    /**
     * connect() returns at once; the result arrives later through onConnected or
     * onConnectionFailed on this activity.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        mGoogleApiClient.connect();

    }

    /**
     * Each mode label hides the mode panel and does nothing more if that mode is already current.
     * Otherwise it records the mode and sets which layers show. Night, standard and telescopic
     * stop the service's location listener and call StartCameraPreview when isSurfaceAlive is
     * false. Map and satellite show mapContainer and clear myCamPreview when isSurfaceAlive is
     * true.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.default_mode:
                ll_compassModes.setVisibility(View.GONE);
                if (!current_MOde.equalsIgnoreCase("default_mode")) {
                    current_MOde = "default_mode";
                    if (isSurfaceAlive) {
                        myCamPreview.removeAllViews();
                        Log.d("is_null", "" + mCam);
                    }
                    // Default mode is the only one that shows the themes menu item again and
                    // restores the stored theme image.
                    actionCompassThemes.setVisible(true);
                    telescopeMask.setVisibility(View.GONE);
                    setSelectedCompass();
                    coordinate_lines.setVisibility(View.GONE);
                    mapContainer.setVisibility(View.GONE);
                    degree.setTextColor(getResources().getColor(R.color.white));
                    direction.setTextColor(getResources().getColor(R.color.white));
                    // A zero radius removes the text shadow that setTextviewsBackground adds in
                    // the other modes. The box backgrounds are left as they are.
                    direction.setShadowLayer(0, 0, 0, R.color.black);
                    degree.setShadowLayer(0, 0, 0, R.color.black);
                }
                break;
            // Full-screen overlay: a tap outside the mode panel closes the panel and hides the
            // overlay itself.
            case R.id.dummyListener:
                ll_compassModes.setVisibility(View.GONE);
                dummyListener.setVisibility(View.GONE);

                break;
            case R.id.map_mode:
                ll_compassModes.setVisibility(View.GONE);
                if (!current_MOde.equalsIgnoreCase("map_mode")) {
                    current_MOde = "map_mode";
                    if (isSurfaceAlive) {
                        myCamPreview.removeAllViews();
                        Log.d("is_null", "" + mCam);
                        // The map type is reset to normal because satellite mode may have changed
                        // it on the shared map.
                        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        mapContainer.setVisibility(View.VISIBLE);
                        telescopeMask.setVisibility(View.GONE);
                        imageView.setImageResource(R.drawable.map_compass);
                        actionCompassThemes.setVisible(false);
                        setTextviewsBackground();

                    } else {
                        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        mapContainer.setVisibility(View.VISIBLE);
                        telescopeMask.setVisibility(View.GONE);
                        imageView.setImageResource(R.drawable.map_compass);
                        actionCompassThemes.setVisible(false);
                        setTextviewsBackground();
                    }
                }
                break;
            case R.id.night_mode:
                ll_compassModes.setVisibility(View.GONE);
                if (!current_MOde.equalsIgnoreCase("night_mode")) {
                    current_MOde = "night_mode";
                    if (isSurfaceAlive) {
                        mapContainer.setVisibility(View.GONE);
                        if (mServer != null) {
                            mServer.unRegisterLocationListener();
                        }
                        Log.d("is_null", "" + mCam);
                        imageView.setImageResource(R.drawable.telescopic_compass);
                        actionCompassThemes.setVisible(false);
                        telescopeMask.setVisibility(View.GONE);
                        // Night mode shows the coordinate_lines grid over the camera preview;
                        // default and standard hide it.
                        coordinate_lines.setVisibility(View.VISIBLE);
                        setTextviewsBackground();

                    } else {
                        mapContainer.setVisibility(View.GONE);
                        if (mServer != null) {
                            mServer.unRegisterLocationListener();
                        }
                        // Starts the preview only when no surface is alive yet; the branch above
                        // reuses the existing preview.
                        StartCameraPreview();
                        Log.d("is_null", "" + mCam);
                        imageView.setImageResource(R.drawable.telescopic_compass);
                        actionCompassThemes.setVisible(false);
                        telescopeMask.setVisibility(View.GONE);
                        coordinate_lines.setVisibility(View.VISIBLE);
                        setTextviewsBackground();
                    }
                }
                break;
            case R.id.satellite_mode:
                ll_compassModes.setVisibility(View.GONE);
                if (!current_MOde.equalsIgnoreCase("satellite_mode")) {
                    current_MOde = "satellite_mode";
                    if (isSurfaceAlive) {
                        myCamPreview.removeAllViews();
                        Log.d("is_null", "" + mCam);
                        mapContainer.setVisibility(View.VISIBLE);
                        telescopeMask.setVisibility(View.GONE);
                        imageView.setImageResource(R.drawable.satellite_compass);
                        actionCompassThemes.setVisible(false);
                        setTextviewsBackground();
                        mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);

                    } else {
                        mapContainer.setVisibility(View.VISIBLE);
                        telescopeMask.setVisibility(View.GONE);
                        imageView.setImageResource(R.drawable.satellite_compass);
                        actionCompassThemes.setVisible(false);
                        setTextviewsBackground();
                        mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    }
                }
                break;
            case R.id.standard_mode:
                ll_compassModes.setVisibility(View.GONE);
                if (!current_MOde.equalsIgnoreCase("standard_mode")) {
                    current_MOde = "standard_mode";
                    if (isSurfaceAlive) {
                        Log.d("is_null", "" + mCam);
                        if (mServer != null) {
                            mServer.unRegisterLocationListener();
                        }
                        mapContainer.setVisibility(View.GONE);
                        imageView.setImageResource(R.drawable.standard_compass);
                        actionCompassThemes.setVisible(false);
                        telescopeMask.setVisibility(View.GONE);
                        coordinate_lines.setVisibility(View.GONE);
                        setTextviewsBackground();
                    } else {
                        mapContainer.setVisibility(View.GONE);
                        if (mServer != null) {
                            mServer.unRegisterLocationListener();
                        }
                        // Standard mode uses the camera like night mode but hides the grid.
                        StartCameraPreview();
                        Log.d("is_null", "" + mCam);
                        imageView.setImageResource(R.drawable.compass_blue);
                        actionCompassThemes.setVisible(false);
                        telescopeMask.setVisibility(View.GONE);
                        coordinate_lines.setVisibility(View.GONE);
                        setTextviewsBackground();
                    }
                }
                break;
            case R.id.telescopic_mode:
                ll_compassModes.setVisibility(View.GONE);
                if (!current_MOde.equalsIgnoreCase("telescope_mode")) {
                    current_MOde = "telescope_mode";
                    if (isSurfaceAlive) {
                        mapContainer.setVisibility(View.GONE);
                        if (mServer != null) {
                            mServer.unRegisterLocationListener();
                        }
                        Log.d("is_null", "" + mCam);
                        imageView.setImageResource(R.drawable.telescopic_compass);
                        actionCompassThemes.setVisible(false);
                        // The telescope mask is made visible only in this mode; every other mode
                        // hides it.
                        telescopeMask.setVisibility(View.VISIBLE);
                    } else {
                        mapContainer.setVisibility(View.GONE);
                        if (mServer != null) {
                            mServer.unRegisterLocationListener();
                        }
                        Log.d("is_null", "" + mCam);
                        StartCameraPreview();
                        imageView.setImageResource(R.drawable.telescopic_compass);
                        actionCompassThemes.setVisible(false);
                        telescopeMask.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    /**
     * Gives the location, coordinate and EMF boxes background drawables and gives the heading text
     * a shadow with a 1.5 px radius, offset 3 px right and 3 px down. Map, satellite, night and
     * standard modes call it.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void setTextviewsBackground() {
        ll_lat_long.setBackground(getResources().getDrawable(R.drawable.bg_bottom_box));
        ll_NE.setBackground(getResources().getDrawable(R.drawable.bg_bottom_box));
        txt_location.setBackground(getResources().getDrawable(R.drawable.textview_background));
        emf.setBackground(getResources().getDrawable(R.drawable.textview_background));
        degree.setTextColor(getResources().getColor(R.color.white));
        direction.setTextColor(getResources().getColor(R.color.white));
        degree.setShadowLayer(1.5f, 3, 3, R.color.black);
        direction.setShadowLayer(1.5f, 3, 3, R.color.black);
        txt_degree_symbol.setShadowLayer(1.5f, 3, 3, R.color.black);
    }

    /////Interstitial AD
    private InterstitialAd mInterstitialAd;

    /**
     * Creates the interstitial and loads one ad. The listener loads a fresh one after each close,
     * so a new ad is loading once the previous one is dismissed.
     */
    public void InterstitialAdmob() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(Utils.Inter_Add);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();
    }

    /**
     * A fresh AdRequest is built for every load, because it is used once for each loadAd call.
     */
    protected void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
}
