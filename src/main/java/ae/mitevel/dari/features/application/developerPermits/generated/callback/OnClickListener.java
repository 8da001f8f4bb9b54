/*
 * Adapts View.OnClickListener to a single Listener method. Each instance carries a fixed source id
 * and forwards every click with it, so one handler can serve many views. The finally block makes
 * Callback.onClick_exit run even when the handler throws.
 */
package ae.mitevel.dari.features.application.developerPermits.generated.callback;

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
        void _internalCallbackOnClick(int sourceId );
    }
}
