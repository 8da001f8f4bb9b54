/*
 * Adapts a view click into a numbered callback. The click is reported to the Dynatrace callback
 * hooks and then forwarded to the listener, along with the source id fixed at construction.
 */
package ae.mitevel.dari.features.market.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        com.dynatrace.android.callback.Callback.onClick_enter(callbackArg_0);
        try {
            this.mListener._internalCallbackOnClick(this.mSourceId);
        }
        finally {
            // This runs in finally, so the exit hook still fires when the listener throws.
            com.dynatrace.android.callback.Callback.onClick_exit();
        }
    }
    public interface Listener {
        public void _internalCallbackOnClick(int sourceId);
    }
}
