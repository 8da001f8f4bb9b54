/*
 * Turns a view click into a call to the Listener, passing the source id fixed at construction, so
 * one listener can serve several views and tell them apart.
 */
package ae.mitevel.dari.features.contracts.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;

        mSourceId = sourceId;
    }
    @Override
    public final void onClick(android.view.View callbackArg_0) {
    com.dynatrace.android.callback.Callback.onClick_enter(callbackArg_0);
    // The finally block runs the exit hook even when the listener throws, keeping every enter hook
    // paired with an exit.
    try { mListener._internalCallbackOnClick(mSourceId); } finally { com.dynatrace.android.callback.Callback.onClick_exit(); }
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId);
    }
}
