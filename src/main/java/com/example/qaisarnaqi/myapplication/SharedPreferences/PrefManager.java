/*
 * Keeps app settings in one private SharedPreferences file. The constructor opens the file and a
 * single editor that lives as long as this object. Each setter puts one value under its key
 * constant and commits at once; each getter reads it back with a fixed default. The display
 * switches and the new-user flag default to true, the other flags to false, hour and minutes to -1
 * and the theme to 0.
 */
package com.example.qaisarnaqi.myapplication.SharedPreferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class PrefManager {

    Context _context;

    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;


    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Shared preferences file name
    public final String PREF_NAME="AlarmMe_shared_preferences";
    /**
     * Key names of the stored values; renaming one orphans whatever was saved under the old name.
     */
    public final String SelectedTheme ="selectedTheme";
    public final String Flash_on="flashON";
    public final String AutoLaunch="autoLaunch";
    public final String ShowSeconds="showSeconds";
    public final String TwentyfourHour="twentyfourHour";
    public final String Color="color";
    public final String SelectedHour="selectedHour";
    public final String SelectedMinutes="selectedMinutes";
    public final String sw_leveler="sw_leveler";
    public final String sw_latlng="sw_latlng";
    public final String sw_angle="sw_angle";
    public final String sw_location="sw_location";
    public final String sw_emf="sw_emf";
    public final String isNewUser="isNewUser";

    /**
     * The lint warning is suppressed because the editor made here is committed later, in each
     * setter.
     */
    @SuppressLint("CommitPrefEdits")
    public PrefManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor is shared by all setters; each commit writes every put made through it so
        // far.
        editor = pref.edit();
        Fabric.with(this._context, new Crashlytics());

    }

    public void setSelectedTheme(int compass_code) {
        editor.putInt(SelectedTheme,compass_code);
        // commit writes synchronously and returns whether it succeeded; that result is not used.
        editor.commit();
    }

    public int getSelectedTheme() {
        // 0 means no theme has been chosen; CompassThemes stores codes 1 to 6.
        return pref.getInt(SelectedTheme, 0);

    }

    public void setFlashStatus(boolean flashOn) {
        editor.putBoolean(Flash_on,flashOn);
        editor.commit();
    }
    public boolean FlashStatusOn() {
        return pref.getBoolean(Flash_on, false);
    }

    public void setAutoLaunch(boolean setAutoLaunch) {
        editor.putBoolean(AutoLaunch,setAutoLaunch);
        editor.commit();
    }

    public boolean getAutoLaunchStatus() {
        return pref.getBoolean(AutoLaunch, false);
    }

    public void setShowSeconds(boolean setShowSeconds) {
        editor.putBoolean(ShowSeconds,setShowSeconds);
        editor.commit();
    }

    public boolean getShowSecondsStatus() {
        return pref.getBoolean(ShowSeconds, false);
    }

    public void setTwentyfourHour(boolean setTwentyfourHour) {
        editor.putBoolean(TwentyfourHour,setTwentyfourHour);
        editor.commit();
    }
    public boolean getTwentyfourHourStatus() {
        return pref.getBoolean(TwentyfourHour, false);
    }

    public void setSelectedColor(String selectedColor) {
        editor.putString(Color,selectedColor);
        editor.commit();
    }

    public String getSelectedColor() {
        return pref.getString(Color, "");
    }

    public void setSelectedHour(int selectedHour){
        editor.putInt(SelectedHour,selectedHour);
        editor.commit();
    }

    public int getSelectedHour(){
        // -1 tells callers no hour was saved, since a real hour can be 0.
        return pref.getInt(SelectedHour,-1);
    }

    public void setSelectedMinutes(int selectedMinutes){
        editor.putInt(SelectedMinutes,selectedMinutes);
        editor.commit();
    }

    public int getSelectedMinutes(){
        // -1 likewise marks unsaved minutes.
        return pref.getInt(SelectedMinutes,-1);
    }

    /**
     * Each display switch is an overload pair: the boolean form saves the flag, the no-argument
     * form reads it with default true, so every item shows until turned off.
     */
    public void ShowLeveler(boolean on) {
        editor.putBoolean(sw_leveler,on);
        editor.commit();
    }
    public boolean ShowLeveler() {
        return pref.getBoolean(sw_leveler, true);
    }

    public void ShowLatLng(boolean on) {
        editor.putBoolean(sw_latlng,on);
        editor.commit();
    }
    public boolean ShowLatLng() {
        return pref.getBoolean(sw_latlng, true);
    }

    public void ShowAngles(boolean on) {
        editor.putBoolean(sw_angle,on);
        editor.commit();
    }
    public boolean ShowAngles() {
        return pref.getBoolean(sw_angle, true);
    }

    public void ShowLocation(boolean on) {
        editor.putBoolean(sw_location,on);
        editor.commit();
    }
    public boolean ShowLocation() {
        return pref.getBoolean(sw_location, true);
    }

    public void ShowEmf(boolean on) {
        editor.putBoolean(sw_emf,on);
        editor.commit();
    }
    public boolean ShowEmf() {
        return pref.getBoolean(sw_emf, true);
    }

    public void isNewUser(boolean isNew) {
        editor.putBoolean(isNewUser,isNew);
        editor.commit();
    }
    public boolean isNewUser() {
        // Defaults to true, so a fresh install counts as new until isNewUser(false) is stored.
        return pref.getBoolean(isNewUser, true);
    }
}
