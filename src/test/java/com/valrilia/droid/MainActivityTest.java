package com.valrilia.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Checks the main screen end to end against the local translation server: typed input, blank
 * input, unknown language pairs, the offline dialog, cancelling a running request, swapping
 * languages, the language bar's visibility, and the row context menu. Most tests go through
 * translate(). The cancel test instead holds the background work in a queue, so it can cancel the
 * task before the download runs.
 */
public class MainActivityTest extends AppTest {

    private String rowText(int position, int viewId) {
        // Idles first so the adapter has laid out its newest rows before a child view is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) resultsList().getChildAt(position).findViewById(viewId)).getText().toString();
    }

    @Test
    public void typedTextIsTranslatedAndListedNewestFirst() {
        translate("hello world");
        translate("cat");
        // The newest result comes first: "cat" is row 0 and the earlier "hello world" is row 1.
        // The glossary lowercases each word and maps it, so "hello world" becomes "hola mundo".
        assertEquals(2, resultsList().getCount());
        assertEquals("cat", rowText(0, R.id.sourceText));
        assertEquals("gato", rowText(0, R.id.translationText));
        assertEquals("hola mundo", rowText(1, R.id.translationText));
        assertEquals(activity.getString(R.string.translation_results), ((TextView) activity.findViewById(R.id.output)).getText().toString());
    }

    @Test
    public void pageWithoutTheMarkerShowsNotFound() {
        // The test expects the glossary to have no line for languages 3 to 2, so the server's page
        // lacks the translation div and no row is added.
        Main_Activity.fromLanguageIndex = 3;
        Main_Activity.toLanguageIndex = 2;
        translate("hallo");
        assertEquals(activity.getString(R.string.translationnotfound), ShadowToast.getTextOfLatestToast());
        assertEquals(0, resultsList().getCount());
    }

    @Test
    public void emptyInputSendsNothing() {
        translate("   ");
        // Blank input must stop before a URL is built or a task is created.
        assertNull(activity.lastUrl);
        assertNull(activity.translateTask);
    }

    @Test
    public void offlineShowsDialogWhoseSettingsButtonOpensWifiSettings() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        translate("hello");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertNull(activity.lastUrl);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's positive button is expected to open the Wi-Fi settings screen.
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void cancellingTheProgressDialogCancelsTheTranslation() {
        // The download waits until the dialog is cancelled.
        List<Runnable> downloads = new ArrayList<>();
        // The AsyncTask executor only collects the work here, so the download cannot run until the
        // test releases it after cancelling.
        ShadowPausedAsyncTask.overrideExecutor(downloads::add);
        Main_Activity.inputText = "hello";
        // Calls fetchTranslation directly with a ready URL, skipping the button, so inputText is
        // set by hand first.
        activity.fetchTranslation(server.url() + "?sl=en&tl=es&q=hello");
        assertTrue(activity.progressDialog.isShowing());
        activity.progressDialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.translateTask.isCancelled());
        // Runs the held download only after cancelling; an empty list afterwards shows a cancelled
        // task adds no row.
        downloads.forEach(Runnable::run);
        awaitTranslation();
        assertEquals(0, resultsList().getCount());
    }

    @Test
    public void swapReversesTheLanguagesOfTheRequest() {
        activity.findViewById(R.id.swapLanguages).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        translate("hola mundo");
        // After the swap the request must carry sl=es&tl=en, and the static indices must be
        // reversed from the 0 and 1 set in startActivity.
        assertTrue(activity.lastUrl.contains("sl=es&tl=en"));
        assertEquals("hello world", rowText(0, R.id.translationText));
        assertEquals(1, Main_Activity.fromLanguageIndex);
        assertEquals(0, Main_Activity.toLanguageIndex);
    }

    @Test
    public void languageBarFollowsFocusAndTouch() {
        View bar = activity.findViewById(R.id.languageBar);
        View input = activity.findViewById(R.id.TranslationInput);
        translate("cat");
        // A ListView does not take focus from requestFocus in touch mode unless it is focusable in
        // touch mode.
        resultsList().setFocusableInTouchMode(true);
        resultsList().requestFocus();
        assertEquals(View.GONE, bar.getVisibility());
        input.requestFocus();
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Below the rows, so the list itself takes the touch.
        resultsList().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, resultsList().getHeight() - 1, 0));
        assertEquals(View.GONE, bar.getVisibility());
    }

    private void clickContextMenuItem(int index) {
        resultsList().getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void copyBothPutsSourceAndTranslationOnTheClipboard() {
        translate("cat");
        // Item 2 of the long-press menu is expected to copy both texts, joined by a newline.
        clickContextMenuItem(2);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("cat\ngato", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareStartsAChooser() {
        translate("cat");
        // Item 3 is expected to share, wrapping a send intent in a chooser.
        clickContextMenuItem(3);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("cat", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("gato", send.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(send.getStringExtra(Intent.EXTRA_TEXT).isEmpty());
    }
}
