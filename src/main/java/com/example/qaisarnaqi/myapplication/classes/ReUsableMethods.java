/*
 * Groups helpers that act through a stored Context: opening the app's store page or the developer
 * page, sharing the app link through a chooser, formatting coordinates as degrees, minutes and
 * seconds, and checking whether a service class is running. The two Intents are built once in the
 * constructor and reused, with each call setting their data or extras before starting an activity.
 */
package com.example.qaisarnaqi.myapplication.classes;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.util.Log;

public class ReUsableMethods {
   Context context;
   Intent viewIntent,shareIntent;

    public ReUsableMethods(Context context) {
        this.context=context;
        viewIntent=new Intent(Intent.ACTION_VIEW);
        shareIntent=new Intent(Intent.ACTION_SEND);
    }

    public void RateUs(){
        try {
            // The market scheme needs a store app to handle it; if startActivity throws, the catch
            // retries with the web URL, and a second failure propagates to the caller.
            viewIntent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
            context.startActivity(viewIntent);
        }
        catch(Exception e)
        {
            viewIntent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName()));
            context.startActivity(viewIntent);
        }
    }

    public void MoreApps(){
        try {
            viewIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Dev+Studio"));
            context.startActivity(viewIntent);
        }
        catch(Exception e)
        {
            // The fallback opens the same URL as the first attempt.
            viewIntent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Dev+Studio"));
            context.startActivity(viewIntent);
        }

    }

    public void ShareAppLink(){
        try {

                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "GPS COMPASS");
                String sAux = "market://details?id="+context.getPackageName();
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, sAux);
                context.startActivity(Intent.createChooser(shareIntent, "Choose one"));
        }
        catch(Exception e)
        {
            shareIntent.setType("text/plain");
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "GPS COMPASS");
            // putExtra replaces the text set in the try block, so only the web link is shared on
            // fallback.
            String sAux = "http://play.google.com/store/apps/details?id="+context.getPackageName();
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, sAux);
            context.startActivity(Intent.createChooser(shareIntent, "choose one"));
        }
    }

    public String[] convert(double latitude, double longitude){
        String[] latLong=new String[2];
        StringBuilder sb = new StringBuilder();
        StringBuilder sb1= new StringBuilder();

        // The absolute value drops the sign, so the caller must show the hemisphere;
        // FORMAT_SECONDS yields degrees, minutes and seconds separated by colons. Example: 10.125
        // gives 10:7:30, formatted below as 10°07'30".
        String latitude1 = Location.convert(Math.abs(latitude), Location.FORMAT_SECONDS);

        String[]  strindegreelatitude=latitude1.split(":");

        sb.append(strindegreelatitude[0]).append("\u00B0");
        // Minutes from 1 to 9 get a leading zero; 0 and values of 10 or more are appended as they
        // are.
        if(Integer.valueOf(strindegreelatitude[1])>00 && Integer.valueOf(strindegreelatitude[1])<10)
            sb.append("0"+strindegreelatitude[1]);
        else
            sb.append(strindegreelatitude[1]);
        sb.append("'");
        try
        {

            // Some locales write the seconds with a comma decimal separator, so it is swapped for
            // a dot before parsing and rounding to a whole number; on a parse error the seconds
            // are left out, giving e.g. 10°07'".
            sb.append(Math.round(Double.valueOf(strindegreelatitude[2].replace(',', '.'))));
        }
        catch(NumberFormatException e)
        {
            e.printStackTrace();

        }

        sb.append("\"");
        latLong[0]=sb.toString();
        sb.append(":");

        String longitude1 = Location.convert(Math.abs(longitude), Location.FORMAT_SECONDS);
        String[]  strindegreelongitude=longitude1.split(":");
        sb1.append(strindegreelongitude[0]).append("\u00B0");

        if(Integer.valueOf(strindegreelongitude[1])>00 && Integer.valueOf(strindegreelongitude[1])<10)
            sb1.append("0"+strindegreelongitude[1]);
        else
            sb1.append(strindegreelongitude[1]);
        sb1.append("'");
        try
        {

            sb1.append(Math.round(Double.valueOf(strindegreelongitude[2].replace(',', '.'))));
        }
        catch(NumberFormatException e)
        {
            e.printStackTrace();

        }

        sb1.append("\"");
        latLong[1]=sb1.toString();
        return latLong;
    }
    public boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches on the fully qualified class name and returns at the first hit; on newer Android
        // versions getRunningServices lists only the caller's own services.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                Log.d("Stop_servive", "service is still running");
                return true;
            }
        }
        Log.d("Stop_servive", "service is not running");
        return false;
    }


}
