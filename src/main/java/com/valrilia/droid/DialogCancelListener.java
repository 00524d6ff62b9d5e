/*
 * Whenever a dialog this listener is attached to is cancelled, asks the activity to cancel the
 * running translation.
 */
package com.valrilia.droid;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final Main_Activity activity;

    DialogCancelListener(Main_Activity activity) {
        this.activity = activity;
    }

    public void onCancel(DialogInterface dialog) {
        this.activity.cancelTranslation();
    }
}
