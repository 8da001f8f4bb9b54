/*
 * Forwards Android view clicks to a Listener together with a fixed source id, so one Listener can
 * handle several views and tell them apart by that id.
 */
package ae.mitevel.dari.features.directory.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class OnClickListener implements View.OnClickListener {

    public final Listener mListener;

    public final int mSourceId;

    public OnClickListener(final Listener listener, final int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public final void onClick(View callbackArg_0) {
        // Dynatrace instrumentation wraps the click handling
        Callback.onClick_enter(callbackArg_0);
        // The finally block closes the Dynatrace click scope even when the listener throws, which
        // keeps enter and exit calls paired.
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
