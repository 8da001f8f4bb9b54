/*
 * Turns a View click into a call on a Listener, passing along the sourceId given at construction
 * so that one listener can tell several click sources apart. Callback.onClick_exit sits in
 * finally, so it runs even if the listener throws.
 */
package ae.mitevel.dari.features.employee.edit.generated.callback;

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
    public void onClick(View callbackArg_0) {
        Callback.onClick_enter(callbackArg_0);
        try {
            mListener._internalCallbackOnClick(mSourceId);
            return;
        } finally {
            Callback.onClick_exit();
        }
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId );
    }
}
