/*
 * Forwards a view click to a shared listener along with a source id fixed at construction, which
 * lets one Listener handle several views. The Callback hooks bracket the call, and the finally
 * block runs onClick_exit even when the listener throws.
 */
package ae.mitevel.dari.features.payment.generated.callback;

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
        } finally {
            Callback.onClick_exit();
        }
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId);
    }
}
