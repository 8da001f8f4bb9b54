/*
 * Forwards platform view clicks to one shared Listener along with a fixed integer source id, so a
 * single listener can tell several clickable views apart, and brackets each call with the
 * monitoring library's enter and exit hooks.
 */
package ae.mitevel.dari.features.applications.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener{
    public final Listener mListener;

    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    public interface Listener {

        void _internalCallbackOnClick(
        int sourceId
        );
    }

    @Override
    public final void onClick(android.view.View view) {
        com.dynatrace.android.callback.Callback.onClick_enter(view);
        // The finally block makes every enter hook get its exit, even when the listener throws.
        try {
mListener._internalCallbackOnClick(mSourceId);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_exit();
        }
    }
}
