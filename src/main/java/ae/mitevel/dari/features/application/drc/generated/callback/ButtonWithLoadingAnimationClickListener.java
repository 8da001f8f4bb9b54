/*
 * Passes a loading-button click to a shared Listener. Each instance keeps the source id fixed at
 * construction and hands it over on onClick, so one listener can serve several buttons and tell
 * them apart by id.
 */
package ae.mitevel.dari.features.application.drc.generated.callback;

public final class ButtonWithLoadingAnimationClickListener implements ae.mitevel.dari.commons.views.bindings.ButtonWithLoadingAnimationClickListener {
    public final Listener mListener;
    public final int mSourceId;
    public ButtonWithLoadingAnimationClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick() {
        mListener._internalCallbackOnClick1(mSourceId );
    }
    public interface Listener {
        void _internalCallbackOnClick1(int sourceId );
    }
}
