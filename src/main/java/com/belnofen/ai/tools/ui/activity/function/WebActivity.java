/*
 * Opens a URL in an embedded AgentWeb browser screen. start rejects an empty URL and passes the
 * URL to the activity in an intent extra. initView reads the extra back, shows the raw value as
 * the title, and loads the value returned by ChannelNameResolver.resolveName into the web layout
 * with JavaScript enabled.
 */
package com.belnofen.ai.tools.ui.activity.function;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ai.tools.R;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hjq.toast.Toaster;
import com.just.agentweb.AgentWeb;
import com.belnofen.ai.tools.helper.ChannelNameResolver;
import com.belnofen.baseapp.app.AppActivity;

import codec.StringDecoder;

public class WebActivity extends AppActivity {
    /**
     * Extra key shared by start, which writes the URL, and initView, which reads it.
     */
    private static final String EXTRA_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private AgentWeb agentWeb;
    private String url;

    private void initAgentWeb(String url) {
        this.agentWeb = AgentWeb.with(this).setAgentWebParent((ViewGroup) findViewById(R.id.webLayout), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).useDefaultIndicator(getResources().getColor(R.color.common_accent_color)).createAgentWeb().ready().go(url);
        this.agentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
    }

    public static void start(Context context, String url) {
        // A null or empty URL only shows a toast, and no activity is started.
        if (TextUtils.isEmpty(url)) {
            Toaster.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Intent intent = new Intent(context, WebActivity.class);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context
        // such as an application or service.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, findViewById(R.id.titlebar));
        Intent intent = getIntent();
        String urlWithOutSchema = intent.getStringExtra(EXTRA_URL);
        // The title shows the extra as passed. Only the loaded address goes through the resolver.
        this.url = urlWithOutSchema;
        ((TitleBar) findViewById(R.id.titlebar)).setTitle(urlWithOutSchema);
        // Any exception from resolving or from the web setup is only printed, so the screen stays
        // open with its title but no page.
        try {
            initAgentWeb(ChannelNameResolver.resolveName(this.url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
