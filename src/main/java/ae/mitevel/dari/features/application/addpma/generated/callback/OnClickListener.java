/*
 * Forwards view clicks to a Listener together with a source id fixed at construction. Each
 * forwarded click is bracketed by Dynatrace Callback enter and exit calls.
 */
package ae.mitevel.dari.features.application.addpma.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class OnClickListener implements android.view.View.OnClickListener {

    public final Listener mListener;

    public final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public final void onClick(View view) {
        // Opens the monitoring bracket for this view before the listener runs.
        Callback.onClick_enter(view);
        try {this.mListener._internalCallbackOnClick(this.mSourceId );
        } finally {
            // Runs in finally, so the bracket is closed even when the listener throws.
            Callback.onClick_exit();
        }
    }

    public interface Listener {
        void _internalCallbackOnClick(int OnClickListenerSourceId);
    }
}
