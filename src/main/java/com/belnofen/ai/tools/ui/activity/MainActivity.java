/*
 * Hosts the app's five main screens as pages of a non-swiping ViewPager that a bottom navigation
 * bar drives, and runs image detection requested from elsewhere. Other components post events on
 * the EventBus. A PageEvent switches the page and the bar item together. A TextEvent opens an
 * image picker, and the chosen file goes to detect(), which shows a loading popup and hands the
 * image to one request path chosen by its type string. initData starts host resolution, SDK setup
 * and ad configuration.
 */
package com.belnofen.ai.tools.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ai.tools.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.belnofen.ai.tools.helper.DetectResultParser;
import com.belnofen.ai.tools.helper.PictureSelectorHelper;
import com.belnofen.ai.tools.helper.UpdateChecker;
import com.belnofen.ai.tools.manager.ActionManager;
import com.belnofen.ai.tools.manager.AipRequestManager;
import com.belnofen.ai.tools.manager.ChatToolManager;
import com.belnofen.ai.tools.ocr.OcrTask;
import com.belnofen.ai.tools.ui.activity.function.CommonWordDetectResultActivity;
import com.belnofen.ai.tools.ui.activity.function.DetectResultActivity;
import com.belnofen.ai.tools.ui.fragment.DetectFragment;
import com.belnofen.ai.tools.ui.fragment.ImageFragment;
import com.belnofen.ai.tools.ui.fragment.MainFragment;
import com.belnofen.ai.tools.ui.fragment.TextFragment;
import com.belnofen.ai.tools.ui.fragment.VoiceFragment;
import com.belnofen.ai.tools.ui.popup.AccurateBasicPopup;
import com.belnofen.ai.tools.ui.popup.UploadImagePopup;
import com.belnofen.ai.tools.ui.widget.NoScrollViewPager;
import com.belnofen.base.BaseFragmentAdapter;
import com.belnofen.baseapp.app.ButterknifeAppActivity;
import com.belnofen.yfoo.host.HostManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.calvevan.yfoo.advertising.AdManager;

import app.security.SecurityManager;
import event.PageEvent;
import app.ui.AppActivityFragment;
import setup.SdkInitializer;
import storage.StoragePaths;
import textlayout.BottomTabIndex;
import callback.ResultCallback;
import response.HttpResponse;
import event.TextEvent;
import codec.StringDecoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends ButterknifeAppActivity {

    /**
     * Filled in by MainActivity_ViewBinding; its page indices follow the order in which initViews
     * adds fragments.
     */
    @BindView(R.id.viewpager)
    public NoScrollViewPager mViewPager;
    @BindView(R.id.bottomNavigationView)
    public BottomNavigationView mBottomNavigationView;

    /**
     * Time in milliseconds of the last back press that only showed a toast; starting at zero makes
     * the first press always toast.
     */
    private long lastBackPressTime = 0;

    /**
     * Holds the five page fragments in tab order, indices 0 to 4.
     */
    private BaseFragmentAdapter<AppActivityFragment<?>> fragmentAdapter;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, such as an application or
     * service context, because Android rejects starting an activity from those without a task
     * flag.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void releaseResources() {
        SecurityManager.getInstance().init(this);
        super.releaseResources();
    }

    @Override
    public void initData() {
        initHostAndAds();
    }

    // A second back press within two seconds leaves the activity
    @Override
    public void onBackPressed() {
        // For example, presses at 10000 and 11500 ms: the first stores 10000 and toasts, and the
        // second sees a 1500 ms gap, not over 2000, and exits; a gap of exactly 2000 also exits.
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
            lastBackPressTime = System.currentTimeMillis();
            toast(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the bus from holding the destroyed
        // activity or delivering events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPictureEvent(TextEvent event) {
        // Runs on the main thread because it builds and shows a popup; the event's type is later
        // used to choose the detection path.
        showUploadImagePopup(event.getType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetMainCurrentItemEvent(PageEvent event) {
        // Checks the bar item and moves the pager separately, without smooth scrolling; the index
        // must be a valid menu and page position, or getItem fails.
        mBottomNavigationView.getMenu().getItem(event.getIndex()).setChecked(true);
        mViewPager.setCurrentItem(event.getIndex(), false);
    }

    @Override
    public void initViews() {
        // The order of adding fixes the page indices that BottomTabIndex and PageEvent refer to: 0
        // main, 1 image, 2 detect, 3 text, 4 voice.
        fragmentAdapter = new BaseFragmentAdapter<>(this);
        fragmentAdapter.addFragment(MainFragment.newInstance());
        fragmentAdapter.addFragment(ImageFragment.newInstance());
        fragmentAdapter.addFragment(DetectFragment.newInstance());
        fragmentAdapter.addFragment(TextFragment.newInstance());
        fragmentAdapter.addFragment(VoiceFragment.newInstance());
        mViewPager.setAdapter(fragmentAdapter);
        // With five pages, a limit of 4 keeps every page alive once created, so switching tabs
        // does not rebuild a fragment's view.
        mViewPager.setOffscreenPageLimit(4);
        // Swiping is off, so only the bottom bar and PageEvent change pages.
        mViewPager.setScrollable(false);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mBottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                // Map the menu item id to its ViewPager page
                int index = BottomTabIndex.indexForTab(menuItem.getItemId());
                // -1 means the item id has no page; returning false leaves that item unselected in
                // the bar.
                if (index != -1) {
                    mViewPager.setCurrentItem(index, false);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Bound to the view with id test; it raises a deliberate Java crash to exercise crash
     * reporting.
     */
    @OnClick(R.id.test)
    public void test() {
        CrashReport.testJavaCrash();
    }

    /**
     * Resolution reports through a callback; on success the new name becomes the shared
     * StoragePaths.subDir, and a request with the data path follows.
     */
    private void initHostAndAds() {
        HostManager.resolve(this, StoragePaths.subDir, new HostManager.Callback() {
            @Override
            public void onSuccess(String newDirName) {
                StringDecoder.decode(new byte[]{}, new byte[]{});

                new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(newDirName);

                // Updates the shared static directory name, so later readers of StoragePaths see
                // the resolved name.
                StoragePaths.subDir = newDirName;

                String dataPath = StoragePaths.getDataPath();
                StringDecoder.decode(new byte[]{}, new byte[]{});

                new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(dataPath);
                // Only a successful response's data goes to the update check; a failed request is
                // ignored.
                SecurityManager.getInstance().getSecurityHelper().request(StoragePaths.getDataPath(), new ResultCallback() {
                    @Override
                    public void onResult(boolean isSuccess, HttpResponse response) {
                        if (isSuccess) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(response.getData());

                            UpdateChecker.checkUpdate(MainActivity.this, response.getData(), false);
                        }
                    }
                });

            }

            @Override
            public void onFailure(String error) {
                // On failure HostManager handles recovery with this activity, and neither the
                // request nor the update check runs.
                HostManager.handleFailure(MainActivity.this);
            }
        });

        // Runs after resolve returns, which need not mean its callback has fired, so SDK and ad
        // setup do not wait on the resolved directory.
        initSdks();

        // Order is kept: base URL first, then init with a numeric id and this activity, then
        // loadConfig.
        AdManager.getInstance().setBaseUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdManager.getInstance().init(10036L, this);
        AdManager.getInstance().loadConfig();

    }

    /**
     * Sets up the shared SDK, then the request manager singleton, then the action registry, in
     * that order.
     */
    private void initSdks() {
        SdkInitializer.init();

        AipRequestManager.getInstance().initialize();

        ActionManager.initActions();
    }

    /**
     * Passes the picked file's path along with the event's type; cancel does nothing, because no
     * loading popup has been shown yet.
     */
    private void showUploadImagePopup(String type) {
        new XPopup.Builder(getContext())
                .asCustom(new UploadImagePopup(getContext(), new UploadImagePopup.SelectCallback() {
                    @Override
                    public void onSelected(LocalMedia media) {
                        runDetect(MainActivity.this, type, PictureSelectorHelper.getMediaPath(media));
                    }

                    @Override
                    public void cancel() {

                    }
                })).show();
    }

    /**
     * Static entry point that runs detect on the given activity, so the activity must be non-null.
     */
    public static void runDetect(MainActivity activity, String type, String imageUrl) {
        activity.detect(type, imageUrl);
    }

    /**
     * Shows a loading popup first, then dispatches by type: some types go to requestString, one
     * opens the accurate-basic popup, one starts OCR, and any other type shows a toast containing
     * the type. The failure, success, cancel and unknown-type paths each dismiss the popup if it
     * is still showing.
     */
    private void detect(String type, String imageUrl) {
        LoadingPopupView loadingPopup = new XPopup.Builder(getContext())
                .asLoading(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadingPopup.show();

        // One callback serves both the requestString and the accurate-basic paths; its success
        // branch picks the result screen from the same type.
        listener.ResultCallback callback = new listener.ResultCallback<String>() {
            @Override
            public void onFailure(String s) {
                if (loadingPopup.isShow()) loadingPopup.dismiss();
                MainActivity.this.toast(StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
            }

            @Override
            public void onSuccess(String result) {
                if (loadingPopup.isShow()) loadingPopup.dismiss();
                // Three types show the raw result text, one shows a list built by
                // DetectResultParser, and any other type opens the general result screen with the
                // type, image and raw result.
                if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        ||
                        type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        ||
                        type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    CommonWordDetectResultActivity.start(MainActivity.this.getContext(), imageUrl, result);
                } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    CommonWordDetectResultActivity.startWithWords(MainActivity.this.getContext(), imageUrl, DetectResultParser.buildDisplayList(result), false);
                } else {
                    DetectResultActivity.start(MainActivity.this.getContext(), type, imageUrl, result);
                }
            }
        };
        // Any of these eleven compared types takes the plain string request path, and its result
        // comes back through the shared callback.
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ||
                type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ||
                type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ||
                type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ||
                type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ||
                type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ||
                type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ||
                type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ||
                type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ||
                type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ||
                type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ChatToolManager.getInstance().requestString(type, imageUrl, callback);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // The confirm handler does nothing here; results arrive through the callback, and
            // cancelling only dismisses the loading popup.
            ChatToolManager.getInstance().showAccurateBasic(MainActivity.this.getContext(), imageUrl, callback, new AccurateBasicPopup.OnConfirmListener() {
                @Override
                public void onConfirm(boolean direction, String language) {

                }

                @Override
                public void cancel() {
                    if (loadingPopup.isShow()) loadingPopup.dismiss();
                }
            });
        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // OcrTask receives the loading popup instead of the callback, and this method does not
            // dismiss the popup on this path.
            OcrTask.startRecognition(getContext(), loadingPopup, imageUrl);
        } else {
            // Reached for any type not matched above; the popup is dismissed here because no
            // request was made.
            toast(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            if (loadingPopup.isShow()) loadingPopup.dismiss();
        }
    }
}
