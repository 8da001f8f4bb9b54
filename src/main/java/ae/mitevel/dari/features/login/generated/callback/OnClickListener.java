/*
 * Adapts View.OnClickListener to a Listener callback. The callback receives the source id fixed at
 * construction, which lets one Listener handle clicks from many views.
 */
package ae.mitevel.dari.features.login.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class OnClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // Dynatrace click instrumentation around the listener call
        Callback.onClick_enter(view);
        try {
            mListener._internalCallbackOnClick(mSourceId );
        } finally {
            Callback.onClick_exit();
        }
    }
    public final OnClickListener.Listener mListener;
    public final int mSourceId;
    public OnClickListener(OnClickListener.Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    // Listener Interface
    public static interface Listener {
        void _internalCallbackOnClick(int sourceId );
    }
}
