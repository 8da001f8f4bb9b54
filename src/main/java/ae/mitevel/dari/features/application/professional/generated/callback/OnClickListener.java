/*
 * Routes a view click to a Listener along with a source id fixed at construction, so one binding
 * can tell its listeners apart. Each click is wrapped in Dynatrace Callback enter and exit calls.
 * Exit runs whether the listener returns or throws, and the throwable is then rethrown unchanged.
 */
package ae.mitevel.dari.features.application.professional.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class OnClickListener implements View.OnClickListener{
    public final Listener mListener;
    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(View view) {
        Callback.onClick_enter(view);
        try {
            mListener._internalCallbackOnClick(mSourceId);
            Callback.onClick_exit();
        } catch (Throwable throwable) {
            Callback.onClick_exit();
            throw throwable;
        }
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId );
    }
}
