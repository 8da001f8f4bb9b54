/*
 * Adapts View.OnClickListener to a single callback carrying a fixed source id, so one listener
 * object can tell several clicked views apart by id. Each click is wrapped in the Callback class's
 * enter and exit hooks.
 */
package ae.mitevel.dari.features.employee.list.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class OnClickListener implements View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;

    public interface Listener {
        void _internalCallbackOnClick(int sourceId);
    }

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
            Callback.onClick_exit();
        }
    }
}
