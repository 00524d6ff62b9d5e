/*
 * Checks the starred words: ticking a row's box stores its translation, styles included, through
 * StarredWordsProvider, and unticking deletes it. A tick must survive the list being rebuilt, and
 * the StarredWordsList screen must show the stored rows and drop one when it is unticked. Rows are
 * read back in _id order.
 */
package com.valrilia.droid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.valrilia.droid.data.StarredWordsProvider;
import com.valrilia.droid.dict.Dictionary;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StarredWordsTest extends AppTest {

    private CheckBox starBox(ListView list, int position) {
        // Idles so that the list's children exist and match the current adapter before a box is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return (CheckBox) list.getChildAt(position).findViewById(R.id.checkBoxStar);
    }

    private Cursor starredRows() {
        // Sorted by _id, so rows come back in the order they were starred.
        return activity.getContentResolver().query(StarredWordsProvider.CONTENT_URI, null, null, null, "_id");
    }

    @Test
    public void starringStoresTheTranslationAndUnstarringRemovesIt() {
        translate("hello world");
        translate("cat");
        starBox(resultsList(), 0).setChecked(true);
        starBox(resultsList(), 1).setChecked(true);
        Cursor rows = starredRows();
        assertEquals(2, rows.getCount());
        // "cat" at position 0 was starred first and "hello world" second, so the last row by _id
        // is "hello world", which is adapter item 1.
        rows.moveToLast();
        Dictionary stored = StarredWordsProvider.getTranslation(rows);
        Dictionary shown = (Dictionary) activity.translationsAdapter.getItem(1);
        assertEquals("hello world", stored.flatText());
        assertEquals("hola mundo", stored.joinAll());
        // The stored colour and font style must match those of the row on screen.
        assertEquals(shown.getParsed().wordAt(0).getStyle().foreground, stored.getParsed().wordAt(0).getStyle().foreground);
        assertEquals(shown.getParsed().wordAt(0).getStyle().fontStyle, stored.getParsed().wordAt(0).getStyle().fontStyle);
        // The stored source language is 0, the fromLanguageIndex set in startActivity.
        assertEquals(0, rows.getInt(rows.getColumnIndexOrThrow("fromLanguageId")));

        rows.close();
        // Unticking "cat" must delete only its row, leaving "hello world".
        starBox(resultsList(), 0).setChecked(false);
        rows = starredRows();
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        assertEquals("hello world", rows.getString(rows.getColumnIndexOrThrow("fromText")));
        rows.close();
    }

    @Test
    public void aStarKeepsItsBoxWhenTheListRefreshes() {
        translate("hello world");
        starBox(resultsList(), 0).setChecked(true);
        translate("cat");
        // The new "cat" row pushes "hello world" down to position 1, and its box must still be
        // ticked.
        CheckBox starred = starBox(resultsList(), 1);
        assertEquals(true, starred.isChecked());
        starred.setChecked(false);
        Cursor rows = starredRows();
        // Unticking the moved box must delete the only stored row.
        assertEquals(0, rows.getCount());
        rows.close();
    }

    @Test
    public void starredListShowsTheRowsAndUnstarringRemovesOne() {
        translate("hello world");
        translate("cat");
        starBox(resultsList(), 1).setChecked(true);
        starBox(resultsList(), 0).setChecked(true);
        // A fresh StarredWordsList activity reads the rows the provider already holds.
        StarredWordsList screen = Robolectric.buildActivity(StarredWordsList.class).setup().get();
        ListView list = screen.getListView();
        // The count is polled rather than read once, giving the list up to about five seconds to
        // fill.
        waitFor(() -> list.getCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        // "cat", starred second, is expected first on this screen.
        assertEquals("cat", ((TextView) list.getChildAt(0).findViewById(R.id.sourceText)).getText().toString());
        assertEquals("hola mundo", ((TextView) list.getChildAt(1).findViewById(R.id.translationText)).getText().toString());

        // Unticking on this screen must delete the row and shrink the list to "hello world".
        starBox(list, 0).setChecked(false);
        waitFor(() -> list.getCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello world", ((TextView) list.getChildAt(0).findViewById(R.id.sourceText)).getText().toString());
    }
}
