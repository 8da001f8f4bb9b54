/*
 * Passes a view click to a shared Listener, together with the source id given at construction. The
 * listener call sits between the Callback enter and exit hooks.
 */
package ae.mitevel.dari.features.application.drc.generated.callback;

import com.dynatrace.android.callback.Callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view0) {
        Callback.onClick_enter(view0);
        // The finally block makes onClick_exit run even when the listener throws, so each enter is
        // matched by an exit.
        try {  mListener._internalCallbackOnClick(mSourceId );

            } finally {
            Callback.onClick_exit();        }
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId );
    }
}
