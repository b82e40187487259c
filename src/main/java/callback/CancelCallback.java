package callback;

import com.lxj.xpopup.interfaces.OnCancelListener;

/** XPopup's cancel listener, under the name the home tab uses. */
public interface CancelCallback extends OnCancelListener {
}
