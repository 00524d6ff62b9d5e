/*
 * Keeps the results screen in step with the translations adapter. On each change it sets the
 * status text to the no-results or results message, hides the heading layout, scrolls the list to
 * the top, sets the heading label and shows the list. On invalidation it clears the status text.
 */
package com.valrilia.droid;

import android.database.DataSetObserver;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valrilia.droid.dict.PairList;

class ResultsDataObserver extends DataSetObserver {
    final Main_Activity activity;

    ResultsDataObserver(Main_Activity activity) {
        this.activity = activity;
    }

    public void onChanged() {
        super.onChanged();
        PairList pairs = this.activity.translationsAdapter.getTranslations();
        TextView output = this.activity.findViewById(R.id.output);
        if (pairs.size() == 0) {
            // An empty pair list, with size zero, selects the no-results message.
            output.setText(R.string.no_results_found);
        } else {
            output.setText(R.string.translation_results);
        }
        // After the heading is hidden, the list is reset to row 0 with offset 0, so each new
        // result set starts at the top.
        this.activity.findViewById(R.id.HeadingLayout).setVisibility(View.GONE);
        ((ListView) this.activity.findViewById(R.id.translationsListView)).setSelectionFromTop(0, 0);
        // The heading layout is hidden, then the list is shown.
        this.activity.headingView.setHeading(this.activity.getStringRes(R.string.dictionaryAbbreviation));
        this.activity.findViewById(R.id.translationsListView).setVisibility(View.VISIBLE);
    }

    public void onInvalidated() {
        super.onInvalidated();
        ((TextView) this.activity.findViewById(R.id.output)).setText("");
    }
}
