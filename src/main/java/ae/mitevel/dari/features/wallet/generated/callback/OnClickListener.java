/*
 * Turns a View click into a call on Listener that carries the integer source id fixed at
 * construction, so one listener can tell several clickable views apart. Each click is wrapped in
 * the Dynatrace enter and exit hooks.
 */
package ae.mitevel.dari.features.wallet.generated.callback;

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
        try {
          mListener._internalCallbackOnClick(mSourceId );
        } finally {
          com.dynatrace.android.callback.Callback.onClick_exit();
        }
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId );
    }
}
