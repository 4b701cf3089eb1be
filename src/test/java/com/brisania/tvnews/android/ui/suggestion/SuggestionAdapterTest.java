/*
 * Tests SuggestionAdapter's highlight moves and its playSelected callback on a RecyclerView with
 * no activity. rows() measures and lays out the list at 400 by 600 so child views exist, then
 * reads each TextView's selected state as the highlight. The listener records each pick as
 * "item@position" in picked, so the order and positions of calls can be compared.
 */
package com.brisania.tvnews.android.ui.suggestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SuggestionAdapterTest {
    private final RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
    private final List<String> picked = new ArrayList<>();

    /** The rows as laid out, the highlighted one marked with *. */
    private String rows() {
        // A RecyclerView that is not attached creates no child views until it is measured and laid
        // out, so this is done before each read.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 600);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = (TextView) list.getChildAt(i);
            rows.append(row.isSelected() ? "*" : "").append(row.getText()).append(' ');
        }
        return rows.toString().trim();
    }

    private SuggestionAdapter show(List<String> items) {
        SuggestionAdapter adapter = new SuggestionAdapter(items);
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        // With no item animator a changed row is not kept as an extra view for an animation, so
        // the children are exactly the rows.
        list.setItemAnimator(null);
        list.setAdapter(adapter);
        // Set after setAdapter; each pick appends the item and its position, e.g. "sport@1".
        adapter.setListener((item, position) -> picked.add(item + "@" + position));
        return adapter;
    }

    @Test
    public void highlightMovesAndSelectPlaysTheHighlightedSuggestion() {
        SuggestionAdapter adapter = show(Arrays.asList("news", "sport", "weather"));
        assertEquals("*news sport weather", rows());

        adapter.selectNext();
        assertEquals("news *sport weather", rows());
        // The highlight is on index 1, so "sport" is picked at 1.
        adapter.playSelected();
        assertEquals(Collections.singletonList("sport@1"), picked);
    }

    @Test
    public void highlightStaysWithinTheListAndSelectNeedsAListenerAndItems() {
        SuggestionAdapter adapter = show(Arrays.asList("news", "sport"));
        // selectPrev on the first row keeps the highlight there.
        adapter.selectPrev();
        assertEquals("*news sport", rows());
        adapter.selectNext();
        // The second selectNext is at the last row, so "sport" stays highlighted.
        adapter.selectNext();
        assertEquals("news *sport", rows());
        adapter.selectPrev();
        assertEquals("*news sport", rows());

        // An adapter with no items has nothing to pick, and after the listener is removed the
        // first adapter calls nothing either, so picked stays empty.
        show(Collections.emptyList()).playSelected();
        adapter.setListener(null);
        adapter.playSelected();
        assertTrue(picked.isEmpty());
    }
}
