package com.belnofen.autoclickadvert.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.ai.tools.R;
import com.belnofen.autoclickadvert.helper.SpecialPermissionHelper;
import com.belnofen.baseapp.app.AppActivity;

import app.adapter.PermissionAdapter;

/**
 * The auto-click permission checklist: the required items, then the optional and extra ones. A tap
 * on a row launches its item; on each return the required items are marked done when granted.
 */
public class PermissionsActivity extends AppActivity {

    private PermissionAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, PermissionsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_permissions;
    }

    @Override
    public void initView() {
        adapter = new PermissionAdapter(this);
        adapter.addItems(SpecialPermissionHelper.getRequiredItems());
        adapter.addItems(SpecialPermissionHelper.getOptionalItems());
        adapter.addItems(SpecialPermissionHelper.getExtraItems());
        ListView list = findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> adapter.getItems().get(position).launch(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (SpecialPermissionHelper.PermissionItem item : SpecialPermissionHelper.getRequiredItems()) {
            item.setDone(item.isGranted(this));
        }
        adapter.notifyDataSetChanged();
    }
}
