/*
 * Forwards Android view clicks to a Listener together with a sourceId fixed at construction, so a
 * single handler can tell several views apart.
 */
package ae.mitevel.dari.features.myprofile.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public final void onClick(android.view.View callbackArg_0) {
        // The Callback enter and exit hooks bracket the listener call. Because exit is in a
        // finally block, it still runs when the listener throws, so every enter keeps its matching
        // exit.
        com.dynatrace.android.callback.Callback.onClick_enter(callbackArg_0);
        try {
            mListener._internalCallbackOnClick(mSourceId);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_exit();
        }
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId);
    }
}
