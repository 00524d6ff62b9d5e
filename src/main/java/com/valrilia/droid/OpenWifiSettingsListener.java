/*
 * When its dialog button is pressed, opens the system Wi-Fi settings screen using the owning
 * NetworkHelper's context, whichever button index is passed.
 */
package com.valrilia.droid;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class OpenWifiSettingsListener implements DialogInterface.OnClickListener {
    final NetworkHelper helper;

    OpenWifiSettingsListener(NetworkHelper helper) {
        this.helper = helper;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.helper.context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}
