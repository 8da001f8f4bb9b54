/*
 * Adapts View.OnClickListener to a Listener that receives the integer source id fixed at
 * construction, bracketing each click with the Callback enter and exit hooks.
 */
package ae.mitevel.dari.features.application.base.generated.callback;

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
    public final void onClick(View view) {
        Callback.onClick_enter(view);
        // The finally block runs the exit hook even if the listener throws, keeping each enter
        // paired with an exit.
        try {
            mListener._internalCallbackOnClick(mSourceId);
        } finally {
            Callback.onClick_exit();
        }
    }

    public interface Listener {

        void _internalCallbackOnClick(final int sourceId);
    }
}
