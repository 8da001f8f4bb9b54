/*
 * Turns a view click into a call on a Listener, passing the integer source id fixed at
 * construction so one listener can tell which view fired.
 */
package ae.mitevel.dari.features.appointment.generated.callback;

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
    public void onClick(android.view.View view) {
        Callback.onClick_enter(view);
        // The exit hook runs whether the listener returns or throws, and any thrown error is
        // rethrown unchanged.
        try {
            mListener._internalCallbackOnClick(mSourceId);
            com.dynatrace.android.callback.Callback.onClick_exit();
        } catch (Throwable th) {
            com.dynatrace.android.callback.Callback.onClick_exit();
            throw th;
        }
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId);
    }
}
