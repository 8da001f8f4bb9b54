/*
 * Forwards a view click to a Listener together with the source id fixed at construction, so one
 * listener can serve several views and tell them apart by that id. Each click is wrapped in enter
 * and exit monitoring calls; the exit sits in finally, so it runs even when the listener throws.
 */
package ae.mitevel.dari.features.splash.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {

    public final Listener mListener;
    public final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener  = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public final void onClick(android.view.View callbackArg_0) {
        com.dynatrace.android.callback.Callback.onClick_enter(callbackArg_0);
        try {
            this.mListener._internalCallbackOnClick(this.mSourceId );
        }
        finally {
            com.dynatrace.android.callback.Callback.onClick_exit();
        }
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId_);
    }
}
