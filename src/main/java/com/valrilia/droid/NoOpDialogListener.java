/*
 * Dialog button handler that does nothing, so pressing its button only closes the dialog.
 */
package com.valrilia.droid;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final NetworkHelper helper;

    NoOpDialogListener(NetworkHelper helper) {
        this.helper = helper;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
