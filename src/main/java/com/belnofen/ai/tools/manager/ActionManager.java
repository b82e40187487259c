/*
 * Holds a static registry of ActionData entries that initActions fills and that the open methods
 * use to launch screens. initActions must run before findAction or openActionByKey can match
 * anything, because the list starts empty and lookups on an empty list return null.
 * openActionByKey looks an entry up by name and hands it to openAction, which shows a toast for
 * null, routes two decoded names to AiWebActivity and sends every other entry to
 * ImageDisposeActivity.
 */
package com.belnofen.ai.tools.manager;

import android.content.Context;

import com.ai.tools.R;
import com.hjq.toast.Toaster;
import com.luck.picture.lib.entity.LocalMedia;
import com.belnofen.ai.tools.model.ActionData;
import com.belnofen.ai.tools.ui.activity.function.AiWebActivity;
import com.belnofen.ai.tools.ui.activity.function.ImageDisposeActivity;

import codec.StringDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作管理类
 * 负责管理所有功能操作的注册和查找
 */
public class ActionManager {

    /**
     * Shared by all callers and filled only by initActions; getActions returns this same list, so
     * changes made through it also change lookups.
     */
    private static List<ActionData> actions = new ArrayList<>();

    /**
     * 根据操作名称查找操作
     *
     * @param actionName 操作名称
     * @return ActionData 操作数据，找不到则返回 null
     */
    public static ActionData findAction(String actionName) {
        if (actions == null || actions.size() == 0) {
            return null;
        }
        for (int i = 0; i < actions.size(); i++) {
            ActionData data = actions.get(i);
            // Returns the first entry whose name equals the argument, so a duplicate name later in
            // the list is never found; a null argument matches nothing.
            if (data.getActionName().equals(actionName)) {
                return data;
            }
        }
        return null;
    }

    /**
     * 获取所有操作列表
     *
     * @return List<ActionData> 所有操作
     */
    public static List<ActionData> getActions() {
        return actions;
    }

    /**
     * 初始化所有功能操作
     * 注册所有可用的功能
     */
    public static void initActions() {
        // Clearing first keeps repeated calls from appending a second copy of every entry.
        actions.clear();
        // Twelve entries are added in a fixed order, which is also the order findAction searches;
        // each takes two decoded strings, a number and a drawable resource.
        actions.add(new ActionData(
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
                9454541, R.drawable.ic_function_3));

        actions.add(new ActionData(
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
                6289992, R.drawable.ic_function_2));

        actions.add(new ActionData(
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
                6962953, R.drawable.ic_function_14));

        actions.add(new ActionData(
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
                1166656, R.drawable.ic_function_6));

        actions.add(new ActionData(
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
                6615615, R.drawable.ic_function_11));

        actions.add(new ActionData(
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
                7745165, R.drawable.ic_function_7));

        actions.add(new ActionData(
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
                9914532, R.drawable.ic_function_1));

        actions.add(new ActionData(
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
                1515231, R.drawable.ic_function_10));

        actions.add(new ActionData(
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
                9974414, R.drawable.ic_function_8));

        actions.add(new ActionData(
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
                9448513, R.drawable.ic_function_9));

        actions.add(new ActionData(
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
                9526265, R.drawable.ic_function_14));

        actions.add(new ActionData(
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
                8484151, R.drawable.ic_function_15));
    }

    /**
     * 执行指定的操作
     *
     * @param context Context 上下文
     * @param data    ActionData 操作数据
     */
    public static void openAction(Context context, ActionData data) {
        // A null entry, such as an unknown name passed through openActionByKey, ends with a toast
        // instead of a launch.
        if (data == null) {
            Toaster.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Only these two names go to the web screen, which receives the name rather than the whole
        // entry.
        if (data.getActionName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || data.getActionName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AiWebActivity.launch(context, data.getActionName());
            return;
        }
        // Every other entry is passed whole, with its number and icon, to ImageDisposeActivity.
        ImageDisposeActivity.start(context, data);
    }

    /**
     * 执行带媒体的操作
     */
    public static void openActionWithMedia(Context context, ActionData data, LocalMedia media) {
        // Skips the null toast and the name-based web routing of openAction, so any entry goes
        // straight to ImageDisposeActivity along with the chosen media.
        ImageDisposeActivity.startWithMedia(context, data, media);
    }

    /**
     * 根据名称执行操作
     */
    public static void openActionByKey(Context context, String actionName) {
        // An unregistered name yields null here, which openAction turns into the toast.
        ActionData data = findAction(actionName);
        openAction(context, data);
    }
}
