/*
 * Turns a view click into a call on a shared Listener, passing the fixed source id given at
 * construction so one listener can tell several views apart.
 */
package ae.mitevel.dari.features.application.review.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class OnClickListener implements View.OnClickListener {
    public final int mSourceId;
    public final OnClickListener.Listener mListener;

    public OnClickListener(final OnClickListener.Listener listener, final int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public final void onClick(final View view) {
        Callback.onClick_enter(view);
        // The finally block makes onClick_exit pair with onClick_enter even when the listener
        // throws.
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
