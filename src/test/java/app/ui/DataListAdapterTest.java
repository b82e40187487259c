/*
 * Checks removeItem: with no list it does nothing and the count stays 0; with a list it removes
 * only the first equal item and ignores an absent one.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.belnofen.base.BaseAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class DataListAdapterTest {

    @Test
    public void removingFromNoListIgnoresTheItemAndFromAListDropsTheFirstEqualOne() {
        // A null list and a stub view holder are enough, since only data handling is tested.
        DataListAdapter<String> adapter = new DataListAdapter<String>(null) {
            @Override
            public BaseAdapter<?>.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return null;
            }
        };
        adapter.removeItem("a");
        assertEquals(0, adapter.getItemCount());

        adapter.setData(new ArrayList<>(Arrays.asList("a", "b", "a")));
        adapter.removeItem("a");
        adapter.removeItem("c");
        assertEquals(Arrays.asList("b", "a"), adapter.getData());
    }
}
