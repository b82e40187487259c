package action;

import com.hjq.toast.ToastUtils;

/** Shows a toast from a screen. */
public interface ToastAction {

    default void toast(CharSequence text) {
        ToastUtils.show(text);
    }
}
