/*
 * Click listener that forwards each click to a Listener, tagged with the source id given at
 * construction, so one binding can tell its callbacks apart.
 */
package ae.mitevel.dari.features.applications.applicationbuilding.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;

    public interface Listener {
        void _internalCallbackOnClick(int i);
    }

    public OnClickListener(Listener listener, int i) {
        this.mListener = listener;
        this.mSourceId = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Dynatrace's enter and exit calls bracket the forwarded call; the finally block runs exit
        // even when the listener throws.
        Callback.onClick_enter(view);
        try {
            this.mListener._internalCallbackOnClick(this.mSourceId);
        } finally {
            Callback.onClick_exit();
        }
    }
}
