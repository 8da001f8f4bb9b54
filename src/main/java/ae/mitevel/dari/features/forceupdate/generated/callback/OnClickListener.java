/*
 * Forwards a view click to a Listener together with a fixed source id, wrapping the call in
 * Callback's onClick_enter and onClick_exit hooks.
 */
package ae.mitevel.dari.features.forceupdate.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class OnClickListener implements android.view.View.OnClickListener{
    public final Listener mListener;
    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener  = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public final void onClick(View view) {
        com.dynatrace.android.callback.Callback.onClick_enter(view);
        try {
            this.mListener._internalCallbackOnClick(this.mSourceId);
            Callback.onClick_exit();
        } catch(Throwable th) {
            com.dynatrace.android.callback.Callback.onClick_exit();
            throw th;
        }
}

    public interface Listener {
        void _internalCallbackOnClick(int sourceId);
    }
}
