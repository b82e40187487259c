package action;

import com.hjq.toast.Toaster;

/** Shows a toast from a screen. */
public interface ToastAction {

    default void toast(CharSequence text) {
        Toaster.show(text);
    }
}
