/*
 * Shows text passed in the launch Intent under EXTRA_CONTENT, on a page whose toolbar has a back
 * arrow. It also offers a qqLayout button that opens a link built from decoded strings. onCreate
 * inflates the layout, then runs bindViews before initViews, because initViews uses the fields
 * that bindViews sets. If the link's activity cannot be started, the failure is caught and
 * reported with a toast.
 */
package com.belnofen.ai.tools.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ai.tools.R;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;

import codec.StringDecoder;

public class DebugActivity extends AppCompatActivity {

    /** The key of the text this screen shows: the app's crash handler hands the trace under it. */
    public static final String EXTRA_CONTENT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ViewGroup rootView;

    public Toolbar toolbar;

    public TextView contentText;

    private ViewGroup qqLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);

        // Must follow setContentView, since findViewById only searches the inflated layout.
        bindViews();
        initViews();
    }

    private void bindViews() {
        rootView = findViewById(R.id.root);
        toolbar = findViewById(R.id.toolbar);
        contentText = findViewById(R.id.text);
        qqLayout = findViewById(R.id.qqLayout);
    }

    private void initViews() {
        // Fits the content to the system windows and paints both system bars with R.color.white;
        // autoDarkModeEnable lets ImmersionBar switch to dark bar icons on the light bars.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).navigationBarColor(R.color.white).autoDarkModeEnable(true).init();

        // 设置 Toolbar 标题
        toolbar.setTitle(getString(R.string.app_name) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getSupportActionBar only returns the toolbar once it has been set here, so the two calls
        // below depend on this order.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The up arrow acts exactly like the back key.
        toolbar.setNavigationOnClickListener(this::onToolbarNavigationClick);

        // 显示传递的内容
        Intent intent = getIntent();
        // getStringExtra yields null when the extra is absent, and the TextView then shows
        // nothing.
        contentText.setText(intent.getStringExtra(EXTRA_CONTENT));

        // 设置 QQ按钮
        qqLayout.setOnClickListener(this::onQqLayoutClick);
    }


    private void onToolbarNavigationClick(View view) {
        onBackPressed();
    }

    private void onQqLayoutClick(View view) {
        try {
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
            // The action and the data URI both come from decoded strings. startActivity throws
            // when no app handles the Intent, and the catch below handles that.
            Intent qqIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
            startActivity(qqIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Toaster.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
