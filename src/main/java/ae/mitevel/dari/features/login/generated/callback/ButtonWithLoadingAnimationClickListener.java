/*
 * Adapts the commons ButtonWithLoadingAnimationClickListener to a Listener callback. Each click is
 * forwarded with the source id fixed at construction, so one Listener can tell several buttons
 * apart by that id.
 */
package ae.mitevel.dari.features.login.generated.callback;

public final class ButtonWithLoadingAnimationClickListener implements ae.mitevel.dari.commons.views.bindings.ButtonWithLoadingAnimationClickListener {

    @Override
    public final void onClick() {
        mListener._internalCallbackOnClick1(mSourceId );
    }
    public final ButtonWithLoadingAnimationClickListener.Listener mListener;
    public final int mSourceId;
    public ButtonWithLoadingAnimationClickListener(ButtonWithLoadingAnimationClickListener.Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    // Listener Interface
    public static interface Listener {
        void _internalCallbackOnClick1(int sourceId );
    }
}
