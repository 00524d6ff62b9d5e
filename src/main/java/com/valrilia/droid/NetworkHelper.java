/*
 * Network utilities tied to a Context. They check whether the active network is a connected Wi-Fi
 * or mobile link, build an alert dialog that offers to open Wi-Fi settings, and switch mobile data
 * by reflection. The dialog's two buttons are handled by OpenWifiSettingsListener, which reads
 * this helper's context, and by NoOpDialogListener.
 */
package com.valrilia.droid;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.reflect.Method;

public class NetworkHelper {
    /**
     * Package-visible so the settings-button listener can start an activity from it.
     */
    Context context;

    public NetworkHelper(Context context) {
        this.context = context;
    }

    private String getResourceString(int id) {
        return this.context.getResources().getString(id);
    }

    private NetworkInfo getActiveNetworkInfo() {
        return ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    }

    /**
     * The positive button opens Wi-Fi settings and the neutral button only closes the dialog; the
     * caller must show the returned dialog.
     */
    Dialog buildDialog(String title, String message, int icon) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setIcon(icon);
        builder.setPositiveButton(getResourceString(R.string.settings), new OpenWifiSettingsListener(this));
        builder.setNeutralButton(getResourceString(R.string.neutral), new NoOpDialogListener(this));
        return builder.create();
    }

    /**
     * True only for an active, connected Wi-Fi or mobile network.
     */
    boolean isWifiOrMobileConnected() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        // This is null when no network is active, and then the method returns false.
        NetworkInfo netInfo = getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            // Any other connection type, such as Ethernet, also gives false.
            haveConnectedWifi = netInfo.getType() == ConnectivityManager.TYPE_WIFI;
            if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                haveConnectedMobile = true;
            }
        }
        if (haveConnectedWifi || haveConnectedMobile) {
            return true;
        }
        return false;
    }

    public boolean setMobileDataEnabled(boolean enabled) {
        ConnectivityManager conman = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Method setMobileDataEnabledMethod = null;
        try {
            // The method name comes from string resource enablenetsettings, and the method must
            // take one boolean. Any lookup failure leaves the reference null.
            setMobileDataEnabledMethod = ConnectivityManager.class.getDeclaredMethod(getResourceString(R.string.enablenetsettings), Boolean.TYPE);
        } catch (Exception e) {
        }
        // The hidden method may be missing on this platform version
        if (setMobileDataEnabledMethod == null) {
            return false;
        }
        // The hidden method is not public, so its access checks are turned off.
        setMobileDataEnabledMethod.setAccessible(true);
        // Both branches pass the requested flag; the result is true only when invoke returns
        // without throwing.
        if (enabled) {
            try {
                setMobileDataEnabledMethod.invoke(conman, true);
                return true;
            } catch (Exception e2) {
                return false;
            }
        }
        try {
            setMobileDataEnabledMethod.invoke(conman, false);
            return true;
        } catch (Exception e3) {
            return false;
        }
    }
}
