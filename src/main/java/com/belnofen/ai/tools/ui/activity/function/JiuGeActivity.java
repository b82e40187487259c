/*
 * Hosts six fragments in a ViewPager and drives a MagicIndicator tab strip over them. initView
 * adds the fragments to a TabFragmentAdapter in a fixed order, attaches it to the pager, then
 * calls initIndicator, which relies on the bound views mMagicIndicator and mViewPager already
 * being set. The navigator adapter reads the titles list for the tab count and tab text, and each
 * tab click moves the pager. ViewPagerHelper.bind feeds pager events back into the indicator, so
 * swipes and clicks keep both views on the same page.
 */
package com.belnofen.ai.tools.ui.activity.function;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ai.tools.R;
import com.belnofen.ai.tools.ui.fragment.jiuge.CangTouFragment;
import com.belnofen.ai.tools.ui.fragment.jiuge.JiJuFragment;
import com.belnofen.ai.tools.ui.fragment.jiuge.JueJuFragment;
import com.belnofen.ai.tools.ui.fragment.jiuge.JueJuStyleFragment;
import com.belnofen.ai.tools.ui.fragment.jiuge.LvShiFragment;
import com.belnofen.ai.tools.ui.fragment.jiuge.SongCiFragment;
import com.belnofen.base.TabFragmentAdapter;
import com.belnofen.baseapp.app.ButterknifeAppActivity;

import codec.StringDecoder;

import app.ui.AppActivityFragment;

import pager.OnPageChangeListener;
import pager.IPagerTitleView;
import pager.ObservablePagerAdapter;

import ui.util.DisplayUtils;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class JiuGeActivity extends ButterknifeAppActivity {
    @BindView(R.id.magic_indicator)
    public MagicIndicator mMagicIndicator;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    private TabFragmentAdapter<AppActivityFragment<?>> pagerAdapter;
    private static final String[] emptyTitles = {};
    /**
     * Tab labels read by the navigator adapter; position i labels pager page i, so the order must
     * match the add order in initView. Arrays.asList yields a fixed-size list, so it can be
     * reassigned but not grown with add.
     */
    private List<String> titles = Arrays.asList(emptyTitles);

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only when the context is not an Activity, because starting
     * an activity from an application or service context without it throws.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, JiuGeActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Page index follows add order, from 0 for JueJuFragment to 5 for SongCiFragment, and the
        // tab titles must follow the same order.
        pagerAdapter = new TabFragmentAdapter<>(this);
        pagerAdapter.add(JueJuFragment.create());
        pagerAdapter.add(JueJuStyleFragment.create());
        pagerAdapter.add(CangTouFragment.newInstance());
        pagerAdapter.add(LvShiFragment.newInstance());
        pagerAdapter.add(JiJuFragment.create());
        pagerAdapter.add(SongCiFragment.newInstance());
        mViewPager.setAdapter(pagerAdapter);
        initIndicator();
    }


    /**
     * 配置使用 MagicIndicator 进行指示
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // A pivot of 0.25 keeps the selected tab about a quarter of the strip width from the left
        // edge when the navigator scrolls.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new ObservablePagerAdapter() {
            @Override
            public int getCount() {
                // A null list counts as zero tabs, so createItemView is never asked for a
                // position.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public OnPageChangeListener createIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at a fixed width instead of following the title or
                // tab width; the 3dp Y offset is converted to pixels for the device density.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(DisplayUtils.dpToPx(context, 3.0));
                indicator.setColors(getResources().getColor(R.color.common_accent_color));
                return indicator;
            }
            @Override
            public IPagerTitleView createItemView(Context context, final int position) {
                SimplePagerTitleView pagerTitleView = new SimplePagerTitleView(context);
                // position is always within 0..getCount()-1, so this lookup stays inside titles.
                pagerTitleView.setText(titles.get(position));
                // Unselected titles use a colour parsed from a decoded string; Color.parseColor
                // throws IllegalArgumentException if the string is not a valid colour.
                pagerTitleView.setNormalColor(Color.parseColor(StringDecoder.decode(new byte[]{
                }, new byte[]{
                })));
                pagerTitleView.setSelectedColor(getResources().getColor(R.color.common_accent_color));
                pagerTitleView.setTextSize(16f);
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured as final, so each tab's listener jumps to its own
                        // page.
                        mViewPager.setCurrentItem(position);
                    }
                });
                return pagerTitleView;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection callbacks to the indicator, so the
        // highlighted tab follows swipes as well as tab clicks.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain both magic_indicator and viewpager, since the generated binding
        // requires each view.
        return R.layout.activity_jiu_ge;
    }

    @Override
    public void initData() {

    }
}
