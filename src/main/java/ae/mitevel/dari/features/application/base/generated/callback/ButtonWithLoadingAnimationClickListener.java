/*
 * Adapts the no-argument onClick of the commons ButtonWithLoadingAnimationClickListener interface
 * to a Listener callback that receives a fixed integer source id given at construction.
 */
package ae.mitevel.dari.features.application.base.generated.callback;

public final class ButtonWithLoadingAnimationClickListener implements ae.mitevel.dari.commons.views.bindings.ButtonWithLoadingAnimationClickListener {

    public final Listener mListener;

    /**
     * Fixed per instance and handed back on every click, letting one Listener tell which source
     * fired.
     */
    public final int mSourceId;

    public ButtonWithLoadingAnimationClickListener(final Listener listener, final int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public final void onClick() {
        mListener._internalCallbackOnClick1(mSourceId);
    }

    public interface Listener {

        void _internalCallbackOnClick1(final int sourceId);
    }
}
