/*
 * Runs a translation in the background. Before it starts, it shows a cancellable progress dialog
 * and clears spokenText. The worker thread then downloads the response through the activity. Back
 * on the UI thread the dialog is dismissed, and the translated text is cut out of the response and
 * handed to the activity. A missing or unparsable response ends in a "translation not found"
 * toast.
 */
package com.valrilia.droid;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

class TranslateTask extends AsyncTask<String, String, String> {
    final Main_Activity activity;

    TranslateTask(Main_Activity activity) {
        this.activity = activity;
    }

    protected String doInBackground(String... params) {
        // Only the first argument is translated, so execute must be given at least one string.
        return translate(params[0]);
    }

    protected void onPostExecute(String result) {
        showResult(result);
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setMessage(this.activity.getString(R.string.translating));
        this.activity.progressDialog.setCancelable(true);
        this.activity.progressDialog.show();
        Main_Activity.spokenText = "";
    }

    protected String translate(String text) {
        // A null input returns an empty result without calling downloadText.
        if (text == null || text == "") {
            return "";
        }
        return this.activity.downloadText(text);
    }

    protected void showResult(String result) {
        try {
            // Errors while dismissing are ignored, so a dialog whose window is gone does not stop
            // result handling.
            if (this.activity.progressDialog.isShowing()) {
                this.activity.progressDialog.dismiss();
            }
        } catch (Exception e) {
        }
        if (result == null || result == "") {
            Toast.makeText(this.activity.getBaseContext(), R.string.translationnotfound, Toast.LENGTH_LONG).show();
            return;
        }
        try {
            int pos1 = result.indexOf(this.activity.getStringRes(R.string.transpoint1));
            // A marker found at index 0 is treated the same as a missing one.
            if (pos1 <= 0) {
                Toast.makeText(this.activity.getBaseContext(), R.string.translationnotfound, Toast.LENGTH_LONG).show();
                return;
            }
            int pos2 = pos1 + this.activity.getStringRes(R.string.transpoint1).length();
            // The text starts one character after the marker and ends at the next closing div. For
            // example, a marker at index 10 with length 5 gives pos2 15, so the text begins at 16.
            // With no closing div, substring throws and the catch below shows the toast.
            Main_Activity.spokenText = result.substring(pos2 + 1, result.indexOf("</div>", pos2)).trim();
            // spokenText must be set before this call.
            this.activity.handleTranslationResponse();
        } catch (Exception exception) {
            Toast.makeText(this.activity.getBaseContext(), R.string.translationnotfound, Toast.LENGTH_LONG).show();
        }
    }
}
