/*
 * Turns a view click into a call on a shared listener, passing the source id fixed at construction
 * so one listener can tell which view was clicked.
 */
package ae.mitevel.dari.features.contractaccepted.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public final void onClick(View view) {
        // The try/finally pairs each enter call with an exit call even when the listener throws.
        com.dynatrace.android.callback.Callback.onClick_enter(view);
        try {
        	mListener._internalCallbackOnClick(mSourceId);
        } finally {
        	com.dynatrace.android.callback.Callback.onClick_exit();
        }
    }

    // callback class to forward to main listener class
    public interface Listener {
        void _internalCallbackOnClick(int sourceId );
    }
}
