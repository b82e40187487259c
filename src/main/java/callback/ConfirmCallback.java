package callback;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/** XPopup's confirm listener, under the name the home tab uses. */
public interface ConfirmCallback extends OnConfirmListener {
}
