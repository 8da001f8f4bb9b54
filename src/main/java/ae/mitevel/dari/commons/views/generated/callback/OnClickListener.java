/*
 * Forwards a view click to a Listener together with an id fixed at construction, so one listener
 * can serve several views and tell them apart.
 */
package ae.mitevel.dari.commons.views.generated.callback;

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
        // Dynatrace user-action tracking around the click
        Callback.onClick_enter(view);
        try {
            mListener._internalCallbackOnClick(mSourceId);
        } finally {
            // Runs even when the listener throws, so every recorded enter gets its matching exit.
            Callback.onClick_exit();
        }
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId);
    }
}
