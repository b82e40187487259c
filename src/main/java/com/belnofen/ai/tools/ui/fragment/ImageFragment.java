/*
 * Shows an image-tools page made of a title bar, an introduction image that opens the comparison
 * screen, three fixed action tiles and a vertical action list. initView builds the list from two
 * locally made ActionData entries followed by whatever ActionManager.getActions() returns, so list
 * positions follow that order. loadData then puts the introduction drawable into the bound image
 * view through Glide. Taps on a whole row and taps on a row's go child both turn the position into
 * an ActionData from the adapter's data and hand it to ActionManager.openAction.
 */
package com.belnofen.ai.tools.ui.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ai.tools.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.belnofen.ai.tools.manager.ActionManager;
import com.belnofen.ai.tools.model.ActionData;
import com.belnofen.ai.tools.ui.activity.function.ComparisonActivity;
import com.belnofen.ai.tools.ui.adapter.ActionAdapter;
import com.belnofen.baseapp.app.AppActivity;

import app.ui.ButterKnifeFragment;

import codec.StringDecoder;

public class ImageFragment extends ButterKnifeFragment<AppActivity> {

    /**
     * Created in initView, and openItem reads from it, so item callbacks depend on initView having
     * run first.
     */
    private ActionAdapter adapter;

    @BindView(R.id.introduce)
    public AppCompatImageView mIntroduceView;

    private void openComparison(View view) {
        ComparisonActivity.start(getContext());
    }

    public static ImageFragment newInstance() {
        return new ImageFragment();
    }

    /**
     * The position indexes straight into the adapter's data list, where the two local entries sit
     * first and ActionManager's actions follow, so it must lie inside that list.
     */
    private void openItem(int position) {
        ActionData actionData = adapter.getData().get(position);
        ActionManager.openAction(getContext(), actionData);
    }

    @OnClick({R.id.actionLayout1, R.id.actionLayout2, R.id.actionLayout3})
    public void actionLayoutClick(View view) {
        // If the view id matches none of the cases, key keeps this initial value and is still
        // passed to findAction.
        String key = "";
        switch (view.getId()) {
            case R.id.actionLayout1:
                key = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case R.id.actionLayout2:
                key = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case R.id.actionLayout3:
                key = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        // The chosen key is resolved to an action by findAction and opened in the same step.
        ActionManager.openAction(getContext(), ActionManager.findAction(key));
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_image;
    }


    @Override
    public void loadData() {
        // Glide.with(this) ties the load to the fragment's lifecycle, so the request stops with
        // the fragment.
        Glide.with(this).load(R.drawable.ic_image_introduce).into(mIntroduceView);
    }

    @Override
    public void initView() {
        // ImmersionBar adjusts the title bar so it sits below the status bar.
        ImmersionBar.setTitleBar(this, findViewById(R.id.titlebar));
        mIntroduceView.setOnClickListener(v -> openComparison(v));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ActionAdapter();
        //这行内部会为每个 Item 添加点击事件
        adapter.addChildClickViewIds(R.id.go);
        // Whole-row taps and taps on the go child lead to the same openItem call, so the go button
        // acts exactly like tapping its row.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                openItem(position);
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The go view is the only registered child id, and this check keeps any other
                // child id from opening an item.
                if (view.getId() == R.id.go) {
                    openItem(position);
                }
            }
        });
        // These two entries are added before ActionManager's list, so they take positions 0 and 1,
        // and the first entry from getActions lands at position 2; the number and drawable are
        // passed to the constructor as they stand.
        adapter.addData(new ActionData(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), 9526265, R.drawable.ic_function_14));
        adapter.addData(new ActionData(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), 8484151, R.drawable.ic_function_15));
        adapter.addData(ActionManager.getActions());
        // The adapter is attached only after all data is in place, so the list first shows with
        // every entry.
        recyclerView.setAdapter(adapter);
    }
}
