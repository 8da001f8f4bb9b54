/*
 * Turns a view click into a call on Listener carrying the source id fixed at construction, so one
 * Listener can tell several clickable views apart.
 */
package ae.mitevel.dari.features.application.prevalidation.generated.callback;

import com.dynatrace.android.callback.Callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId)  {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public final void onClick(android.view.View callbackArg_0) {
        Callback.onClick_enter(callbackArg_0);
        try {
            mListener._internalCallbackOnClick(mSourceId );
        } finally {
            // Runs in finally, so onClick_exit always pairs with onClick_enter, even when the
            // listener throws.
            Callback.onClick_exit();
        }
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId);
    }
}
