package com.belnofen.ai.tools.ui.activity.function;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComparisonActivityTest {

    @Test
    public void showcaseListsTenRows() {
        ComparisonActivity activity = Robolectric.buildActivity(ComparisonActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        list.layout(0, 0, list.getWidth(), list.getHeight());
        assertEquals(9, list.getChildAdapterPosition(list.getChildAt(list.getChildCount() - 1)));
    }
}
