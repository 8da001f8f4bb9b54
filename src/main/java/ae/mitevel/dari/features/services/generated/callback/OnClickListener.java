/*
 * Turns a view click into a Listener callback tagged with a fixed source id, wrapped in Callback
 * enter and exit hooks.
 */
package ae.mitevel.dari.features.services.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class OnClickListener implements View.OnClickListener {
    public final Listener mListener;
    /**
     * The id is passed back on every click so that one Listener can tell which bound view fired.
     */
    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        Callback.onClick_enter(view);
        try {
            this.mListener._internalCallbackOnClick(this.mSourceId);
        } finally {
            // Because this runs in finally, each onClick_enter is paired with an exit even when
            // the listener throws.
            Callback.onClick_exit();
        }
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId);
    }
}
