/*
 * Forwards a view click to a shared listener tagged with a fixed source id, so that one listener
 * can serve several views and tell them apart by that number.
 */
package ae.mitevel.dari.features.properties.generated.callback;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class OnClickListener implements View.OnClickListener {

    public final Listener mListener;

    /**
     * Set once per instance and passed unchanged to every click callback.
     */
    public final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {

        this.mListener = listener;
        this.mSourceId = sourceId;

    }

    @Override
    public final void onClick(View v) {
        // Dynatrace tracks the click; the exit hook runs whether or not the listener throws.
        Callback.onClick_enter(v);
        try {

            mListener._internalCallbackOnClick(mSourceId);

        } finally {
            Callback.onClick_exit();
        }

    }

    public interface Listener {

        void _internalCallbackOnClick(int sourceId);

    }

}
