/*
 * Binds the content_compass layout to typed view references. A static table maps each view id to a
 * slot in the array filled by mapBindings, and the constructor casts each slot into a final field,
 * so the layout's views are reachable without findViewById. The layout declares no binding
 * variables, so setVariable, onFieldChange and executeBindings carry no view updates and a single
 * dirty flag is tracked. The static inflate overloads reach the layout through DataBindingUtil or
 * through bind, which checks the view's tag before constructing.
 */
package com.example.qaisarnaqi.myapplication.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.qaisarnaqi.myapplication.R;
import com.example.qaisarnaqi.myapplication.TextViews.RobotoBoldTextView;
import com.example.qaisarnaqi.myapplication.TextViews.RobotoLightTextview;
import com.example.qaisarnaqi.myapplication.TextViews.RobotoMediumTextview;
import com.example.qaisarnaqi.myapplication.TextViews.RobotoRegularTextView;
import com.google.android.gms.ads.AdView;

public class ContentCompassBinding extends ViewDataBinding {
    /**
     * Null because the layout pulls in no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each value is the slot index the constructor reads back, so changing a number here
        // requires the matching cast in the constructor to change too; slot 0 is kept for the root
        // view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapContainer, 1);
        sViewsWithIds.put(R.id.mySurfaceView, 2);
        sViewsWithIds.put(R.id.telescope, 3);
        sViewsWithIds.put(R.id.txtDegree, 4);
        sViewsWithIds.put(R.id.txt_degree_symbol, 5);
        sViewsWithIds.put(R.id.txt_direction, 6);
        sViewsWithIds.put(R.id.txt_location, 7);
        sViewsWithIds.put(R.id.img_location, 8);
        sViewsWithIds.put(R.id.txt_emf, 9);
        sViewsWithIds.put(R.id.img_emf, 10);
        sViewsWithIds.put(R.id.frameLayout2, 11);
        sViewsWithIds.put(R.id.coordinate_lines, 12);
        sViewsWithIds.put(R.id.imgCompass, 13);
        sViewsWithIds.put(R.id.ll_lat_long, 14);
        sViewsWithIds.put(R.id.textView8, 15);
        sViewsWithIds.put(R.id.txt_latittude, 16);
        sViewsWithIds.put(R.id.txt_longitudeValue4, 17);
        sViewsWithIds.put(R.id.txt_longitude, 18);
        sViewsWithIds.put(R.id.textView3, 19);
        sViewsWithIds.put(R.id.ll_NE, 20);
        sViewsWithIds.put(R.id.txtSN, 21);
        sViewsWithIds.put(R.id.txt_latitudeValue, 22);
        sViewsWithIds.put(R.id.txtWE, 23);
        sViewsWithIds.put(R.id.txt_longitudeValue, 24);
        sViewsWithIds.put(R.id.dummyListener, 25);
        sViewsWithIds.put(R.id.ll_compassModes, 26);
        sViewsWithIds.put(R.id.default_mode, 27);
        sViewsWithIds.put(R.id.standard_mode, 28);
        sViewsWithIds.put(R.id.night_mode, 29);
        sViewsWithIds.put(R.id.telescopic_mode, 30);
        sViewsWithIds.put(R.id.map_mode, 31);
        sViewsWithIds.put(R.id.satellite_mode, 32);
        // The highest slot is 33, so mapBindings is asked for an array of 34 to cover slots 0 to
        // 33.
        sViewsWithIds.put(R.id.adView, 33);
    }

    @NonNull
    public final AdView adView;
    @NonNull
    public final ImageView coordinateLines;
    @NonNull
    public final RobotoMediumTextview defaultMode;
    @NonNull
    public final FrameLayout dummyListener;
    @NonNull
    public final FrameLayout frameLayout2;
    @NonNull
    public final ImageView imgCompass;
    @NonNull
    public final ImageView imgEmf;
    @NonNull
    public final ImageView imgLocation;
    @NonNull
    public final LinearLayout llCompassModes;
    @NonNull
    public final LinearLayout llLatLong;
    @NonNull
    public final LinearLayout llNE;
    @NonNull
    public final FrameLayout mapContainer;
    @NonNull
    public final RobotoMediumTextview mapMode;
    /**
     * The root view in slot 0; it has no id in the table and is only used to clear its tag.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final FrameLayout mySurfaceView;
    @NonNull
    public final RobotoMediumTextview nightMode;
    @NonNull
    public final RobotoMediumTextview satelliteMode;
    @NonNull
    public final RobotoMediumTextview standardMode;
    @NonNull
    public final FrameLayout telescope;
    @NonNull
    public final RobotoMediumTextview telescopicMode;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final RobotoBoldTextView textView8;
    @NonNull
    public final RobotoRegularTextView txtDegree;
    @NonNull
    public final RobotoLightTextview txtDegreeSymbol;
    @NonNull
    public final RobotoBoldTextView txtDirection;
    @NonNull
    public final RobotoBoldTextView txtEmf;
    @NonNull
    public final RobotoBoldTextView txtLatittude;
    @NonNull
    public final RobotoBoldTextView txtLatitudeValue;
    @NonNull
    public final RobotoBoldTextView txtLocation;
    @NonNull
    public final RobotoBoldTextView txtLongitude;
    @NonNull
    public final RobotoBoldTextView txtLongitudeValue;
    @NonNull
    public final RobotoBoldTextView txtLongitudeValue4;
    @NonNull
    public final RobotoBoldTextView txtSN;
    @NonNull
    public final RobotoBoldTextView txtWE;
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 1, the only
     * flag bit this binding uses.
     */
    private long mDirtyFlags = -1;

    public ContentCompassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree under root and stores each view whose id appears in sViewsWithIds at
        // its mapped slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.adView = (AdView) bindings[33];
        this.coordinateLines = (ImageView) bindings[12];
        this.defaultMode = (RobotoMediumTextview) bindings[27];
        this.dummyListener = (FrameLayout) bindings[25];
        this.frameLayout2 = (FrameLayout) bindings[11];
        this.imgCompass = (ImageView) bindings[13];
        this.imgEmf = (ImageView) bindings[10];
        this.imgLocation = (ImageView) bindings[8];
        this.llCompassModes = (LinearLayout) bindings[26];
        this.llLatLong = (LinearLayout) bindings[14];
        this.llNE = (LinearLayout) bindings[20];
        this.mapContainer = (FrameLayout) bindings[1];
        this.mapMode = (RobotoMediumTextview) bindings[31];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout marker tag that bind checks on the root view.
        this.mboundView0.setTag(null);
        this.mySurfaceView = (FrameLayout) bindings[2];
        this.nightMode = (RobotoMediumTextview) bindings[29];
        this.satelliteMode = (RobotoMediumTextview) bindings[32];
        this.standardMode = (RobotoMediumTextview) bindings[28];
        this.telescope = (FrameLayout) bindings[3];
        this.telescopicMode = (RobotoMediumTextview) bindings[30];
        this.textView3 = (TextView) bindings[19];
        this.textView8 = (RobotoBoldTextView) bindings[15];
        this.txtDegree = (RobotoRegularTextView) bindings[4];
        this.txtDegreeSymbol = (RobotoLightTextview) bindings[5];
        this.txtDirection = (RobotoBoldTextView) bindings[6];
        this.txtEmf = (RobotoBoldTextView) bindings[9];
        this.txtLatittude = (RobotoBoldTextView) bindings[16];
        this.txtLatitudeValue = (RobotoBoldTextView) bindings[22];
        this.txtLocation = (RobotoBoldTextView) bindings[7];
        this.txtLongitude = (RobotoBoldTextView) bindings[18];
        this.txtLongitudeValue = (RobotoBoldTextView) bindings[24];
        this.txtLongitudeValue4 = (RobotoBoldTextView) bindings[17];
        this.txtSN = (RobotoBoldTextView) bindings[21];
        this.txtWE = (RobotoBoldTextView) bindings[23];

        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty so a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings report true until executeBindings resets
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so any id is reported as handled and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the dirty flags under the lock; with no expressions in the layout, no
        // view is updated afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ContentCompassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContentCompassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates by layout id into root and returns the binding for the
        // resulting view.
        return DataBindingUtil.<ContentCompassBinding>inflate(inflater, R.layout.content_compass, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ContentCompassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContentCompassBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, so the root's layout params are not applied,
        // then binds the result.
        return bind(inflater.inflate(R.layout.content_compass, null, false), bindingComponent);
    }
    @NonNull
    public static ContentCompassBinding bind(@NonNull View view) {
        // Binds with the app-wide default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ContentCompassBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from content_compass carries this tag; any other view, or one with
        // no tag, throws with the tag shown in the message, e.g. "view tag isn't correct on
        // view:null".
        if (!"layout/content_compass_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContentCompassBinding(bindingComponent, view);
    }
}
