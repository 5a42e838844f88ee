/*
 * Static helpers for sizing player views, checking connectivity, building ExoPlayer renderer
 * factories and reading app and display information. The methods share no state beyond a log tag,
 * so each one can be called on its own.
 */
package com.evvolin.livemidroll;

import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.DefaultRenderersFactory;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class Util {

    private static final String TAG = "PlayerManagerPD--" ;

    /**
     * Keeps the screen width and sets the height to 9/16 of it, truncated: a 1080 pixel wide
     * screen gives 1080 * 9 / 16 = 607.5, so 607 pixels high.
     */
    public static void setPlayerHeightWidth169Ratio(View view){
        if(view == null){
            return;
        }
        DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        double width = displayMetrics.widthPixels;
        Log.d(TAG, "displayMetrics.widthPixels: "+displayMetrics.widthPixels);
        double height = (width * 9.0) / 16.0;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (int)height;
        layoutParams.width = (int)width;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Does a blocking DNS lookup, which Android rejects on the main thread; a successful lookup
     * gives true, and an UnknownHostException leaves the result false.
     */
    public static boolean isInternetAvailable(){
        boolean status = false;
        try{
            InetAddress address = InetAddress.getByName("www.google.com");
            status = !address.equals("");

        }
        catch (UnknownHostException ex){
            ex.printStackTrace();
        }
        return status;
    }

    public static boolean useExtensionRenderers() {
        return false;
    }

    public static boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean status = false;
        // Check if wifi or mobile network is available
        Network[] networks = connectMgr.getAllNetworks();
        // Only the first network returned is examined. Wi-Fi counts only when fully connected,
        // mobile also counts while connecting, and any other type leaves the result false.
        if (networks.length > 0) {
            NetworkInfo networkInfo = connectMgr.getNetworkInfo(networks[0]);
            if (networkInfo == null) return false;

            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)                        //check if the network is wifi connected
                status = networkInfo.isConnected();

            else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE)                  //check if the network is mobile internet connected
                status = networkInfo.isConnectedOrConnecting();
        } else {
            // not loggedIn to any network
            status = false;
        }

        return status;
    }

    /**
     * The application context keeps the factory from holding the caller's activity. Passing false
     * still turns extension renderers on but ranks them after the built-in ones, while true ranks
     * them first.
     */
    public static RenderersFactory buildRenderersFactory(Context context, boolean preferExtensionRenderer) {
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context.getApplicationContext());
        renderersFactory.setExtensionRendererMode(preferExtensionRenderer
                ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
        return renderersFactory;
    }

    /**
     * Returns null if the package lookup throws.
     */
    public static String getAppVersionName(Context context){
        String versionName = null;
        try{
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),0);
            versionName = packageInfo.versionName;
        }catch (Exception ignored){}
        return versionName;
    }

    public static DisplayMetrics getDisplayMetrics(Activity context) {
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        // Real metrics cover the whole display including the system bars, unlike getMetrics.
        context.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * Makes the view fill its parent in both directions, ignoring aspect ratio.
     */
    public static void setPlayerHeightWidth169RatioFullWidth(View view){
        if(view == null){
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(layoutParams);
    }
}
