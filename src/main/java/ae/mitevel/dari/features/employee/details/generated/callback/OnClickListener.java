/*
 * Adapts a View click into a Listener call carrying the fixed source id given at construction, so
 * one listener can tell several clickable views apart; the try/finally keeps the Callback enter
 * and exit hooks paired even if the listener throws.
 */
package ae.mitevel.dari.features.employee.details.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;

    public final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public final void onClick(android.view.View view) {
        com.dynatrace.android.callback.Callback.onClick_enter(view);
        try {
            this.mListener._internalCallbackOnClick(this.mSourceId);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_exit();
        }
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId);
    }

}
