/*
 * Adapts a View click into a call to Listener with the source id fixed at construction, bracketed
 * by Callback enter and exit hooks.
 */
package ae.mitevel.dari.features.transactions.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class OnClickListener implements View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        Callback.onClick_enter(view);
        try {
            mListener._internalCallbackOnClick(mSourceId);
            Callback.onClick_exit();
        } catch (Throwable t) {
            // Exit runs on the failure path too, keeping the hooks paired before the error is
            // rethrown.
            Callback.onClick_exit();
            throw t;
        }
    }

    public interface Listener {
        public void _internalCallbackOnClick(int sourceId );
    }
}
