/*
 * Turns Android view clicks into calls on a Listener, passing the id fixed at construction so that
 * one listener can tell several clickable views apart. Each call is wrapped in the Callback enter
 * and exit hooks.
 */
package ae.mitevel.dari.features.home.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

/**
 * Forwards View click events to a Listener, tagged with a source id.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public final void onClick(android.view.View callbackArg_0) {
        Callback.onClick_enter(callbackArg_0);
        try {
            mListener._internalCallbackOnClick(mSourceId);
        } finally {
            // This runs in finally so that the exit hook still fires when the listener throws.
            Callback.onClick_exit();
        }
    }

    public interface Listener {

        void _internalCallbackOnClick(int sourceId);
    }
}
