/*
 * Turns the no-argument onClick of the shared loading-button click interface into a call on
 * Listener that carries the sourceId fixed at construction, so one listener can serve several
 * buttons.
 */
package ae.mitevel.dari.features.issuecertificate.generated.callback;

public final class ButtonWithLoadingAnimationClickListener implements ae.mitevel.dari.commons.views.bindings.ButtonWithLoadingAnimationClickListener {
    public final Listener mListener;

    public final int mSourceId;

    public ButtonWithLoadingAnimationClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public final void onClick() {
        mListener._internalCallbackOnClick1(mSourceId);
    }

    public interface Listener {

        void _internalCallbackOnClick1(int sourceId);
    }
}
