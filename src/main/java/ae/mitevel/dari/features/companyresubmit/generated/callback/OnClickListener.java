/*
 * Passes a view click to one shared Listener along with the fixed source id given at construction,
 * so a single listener can tell which view fired. Dynatrace enter and exit calls wrap the listener
 * call.
 */
package ae.mitevel.dari.features.companyresubmit.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class OnClickListener implements View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public final void onClick(View view) {
        Callback.onClick_enter(view);
        try {
            this.mListener._internalCallbackOnClick(this.mSourceId);
        } finally {
            // Because this runs in finally, the exit call is made even when the listener throws.
            Callback.onClick_exit();
        }
    }

    public interface Listener {
        void _internalCallbackOnClick(int i);
    }
}
