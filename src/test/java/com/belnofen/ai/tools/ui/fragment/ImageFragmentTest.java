/*
 * Robolectric tests of ImageFragment and the ActionManager routing behind its rows. Before each
 * test the action catalogue is loaded with ActionManager.initActions. The fragment is then added
 * to a plain AppCompatActivity, whose content view is the root for view lookups. The tests check
 * the list's row count and use counts and that clicks on web-tool rows end in toasts with nothing
 * started. They also check that openAction sends any other entry to ImageDisposeActivity with the
 * entry as an extra, and that the introduce button opens ComparisonActivity listing ten rows.
 */
package com.belnofen.ai.tools.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.tools.R;
import com.belnofen.ai.tools.manager.ActionManager;
import com.belnofen.ai.tools.model.ActionData;
import com.belnofen.ai.tools.ui.activity.function.ComparisonActivity;
import com.belnofen.ai.tools.ui.activity.function.ImageDisposeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageFragmentTest {
    private AppCompatActivity host;
    private View root;

    @Before
    public void openImageTab() {
        // Loading happens before the fragment is added, so the list has the catalogue to show when
        // it is built.
        ActionManager.initActions(); // as MainActivity's start-up does, on every start
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ImageFragment.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // android.R.id.content is the container the fragment was added to, so all of the
        // fragment's views are found beneath it.
        root = host.findViewById(android.R.id.content);
    }

    @Test
    public void catalogueRowsAndTheirClicksTakeTheWebBranchThatHiddenNamesSelect() {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        assertEquals(2 + 12, list.getAdapter().getItemCount());
        // findViewByPosition returns only rows that are laid out, so rows 0 and 2 must be on
        // screen after setup.
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("9526265", ((TextView) first.findViewById(R.id.useCount)).getText().toString());
        View third = list.getLayoutManager().findViewByPosition(2);
        // Use counts are shown as plain digits with no grouping separators, for example "9526265".
        assertEquals("9454541", ((TextView) third.findViewById(R.id.useCount)).getText().toString());

        // every name reads "", which equals the hidden web-tool names: AiWebActivity.launch toasts for an empty title
        first.performClick();
        // A whole-row click, a row's go button and actionLayout2 are three separate entry points
        // that reach the same launch path.
        third.findViewById(R.id.go).performClick();
        root.findViewById(R.id.actionLayout2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // There is one toast per click, giving 3. If any click had started an activity,
        // getNextStartedActivity would not be null.
        assertEquals(3, ShadowToast.shownToastCount());
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void anEntryOtherThanTheWebToolsOpensImageDispose() {
        // The name "Sketch" matches none of the web-tool names, so openAction takes its
        // ImageDisposeActivity branch.
        ActionData entry = new ActionData("Sketch", "Turns a photo into a pencil sketch", 1, R.drawable.ic_function_1);
        ActionManager.openAction(host, entry);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ImageDisposeActivity.class.getName(), intent.getComponent().getClassName());
        // The whole ActionData travels as a parcelable under ACTION_DATA_KEY, and reading back its
        // name confirms it crossed the intent.
        assertEquals("Sketch", ((ActionData) intent.getParcelableExtra(ImageDisposeActivity.ACTION_DATA_KEY)).getActionName());
    }

    @Test
    public void introduceOpensTheShowcaseOfTenRows() {
        root.findViewById(R.id.introduce).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ComparisonActivity.class.getName(), intent.getComponent().getClassName());

        // The showcase is built from the captured intent, and idle lets any posted list updates
        // run before the count is taken.
        ComparisonActivity showcase = Robolectric.buildActivity(ComparisonActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = showcase.findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
    }
}
