/*
 * Adapts Android View clicks to a shared Listener keyed by a fixed sourceId. Each click runs
 * between the imported Callback enter and exit hooks. The finally block runs the exit hook even
 * when the listener throws.
 */
package ae.mitevel.dari.features.application.addcompany.generated.callback;

import com.dynatrace.android.callback.Callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public final void onClick(android.view.View callbackArg_0) {
        Callback.onClick_enter(callbackArg_0);
        try {
        this.mListener._internalCallbackOnClick(mSourceId);
        } finally {
            Callback.onClick_exit();
        }
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId);
    }
}
