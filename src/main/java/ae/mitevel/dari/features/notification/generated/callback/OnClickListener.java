/*
 * Turns a View click into a call to Listener._internalCallbackOnClick, passing the sourceId fixed
 * at construction so one listener can tell which source fired.
 */
package ae.mitevel.dari.features.notification.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener{
    public final Listener mListener;
    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    public void onClick(android.view.View arg0) {
        com.dynatrace.android.callback.Callback.onClick_enter(arg0);
        try { mListener._internalCallbackOnClick(mSourceId);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_exit();
        }

    }
    public interface Listener {
        public void _internalCallbackOnClick(int sourceId);
    }
}
