package com.valrilia.droid;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Opens the system Wi-Fi settings using the helper's context.
 */
class OpenWifiSettingsListener implements DialogInterface.OnClickListener {
    final NetworkHelper helper;

    OpenWifiSettingsListener(NetworkHelper helper) {
        this.helper = helper;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.helper.context.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
    }
}
