/*
 * Shows a fixed vertical list of ten entries, each built from a drawable and three decoded
 * strings. initView pads the title bar for the status bar and attaches a ComparisonAdapter to the
 * RecyclerView. initData then appends the entries to that adapter, so initView has to run first;
 * otherwise mAdapter is still null when initData uses it.
 */
package com.belnofen.ai.tools.ui.activity.function;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.tools.R;
import com.gyf.immersionbar.ImmersionBar;
import com.belnofen.ai.tools.model.detect.GenericBox;
import com.belnofen.ai.tools.ui.adapter.ComparisonAdapter;
import com.belnofen.baseapp.app.ButterknifeAppActivity;

import codec.StringDecoder;

public class ComparisonActivity extends ButterknifeAppActivity {

    /**
     * This only creates a plain object with the constructor, and the system does not start or
     * display it; start() is the call that opens the screen.
     */
    public static ComparisonActivity newInstance() {
        return new ComparisonActivity();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ComparisonActivity.class);
        // Starting an activity from a non-Activity context requires the new-task flag; an Activity
        // context launches normally without it.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private ComparisonAdapter mAdapter;

    @Override
    public void initView() {
        // ImmersionBar adjusts the title bar by the status-bar height, so the bar is not covered
        // when the layout draws behind the status bar.
        ImmersionBar.setTitleBar(this, findViewById(R.id.titlebar));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The list scrolls vertically, with one entry per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        mAdapter = new ComparisonAdapter();
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // Entries appear in the order they are added here, matching the icons ic_function_1 to
        // ic_function_10. Each GenericBox takes an icon resource id and then three strings, whose
        // roles are defined by GenericBox and by how ComparisonAdapter binds them.
        mAdapter.addData(new GenericBox(R.drawable.ic_function_1, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        mAdapter.addData(new GenericBox(R.drawable.ic_function_2, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        mAdapter.addData(new GenericBox(R.drawable.ic_function_3, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        mAdapter.addData(new GenericBox(R.drawable.ic_function_4, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        mAdapter.addData(new GenericBox(R.drawable.ic_function_5, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        mAdapter.addData(new GenericBox(R.drawable.ic_function_6, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        mAdapter.addData(new GenericBox(R.drawable.ic_function_7, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        mAdapter.addData(new GenericBox(R.drawable.ic_function_8, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        mAdapter.addData(new GenericBox(R.drawable.ic_function_9, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        mAdapter.addData(new GenericBox(R.drawable.ic_function_10, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));

        // This refreshes the RecyclerView once, after all ten entries are in the adapter.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comparison;
    }
}
