/*
 * Forwards a platform view click to Listener along with the sourceId fixed at construction, so one
 * listener object can tell several clickable views apart.
 */
package ae.mitevel.dari.features.issuecertificate.generated.callback;

import com.dynatrace.android.callback.Callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;

    public final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Dynatrace's enter and exit hooks bracket the listener call, and the finally block runs
        // exit even when the listener throws.
        Callback.onClick_enter(view);
        try {
            mListener._internalCallbackOnClick(mSourceId);
        } finally {
            Callback.onClick_exit();
        }
    }

    public interface Listener {

        void _internalCallbackOnClick(int sourceId);
    }
}
