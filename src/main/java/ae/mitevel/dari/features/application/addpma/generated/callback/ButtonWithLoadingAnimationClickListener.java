/*
 * Adapts the no-argument button click callback to a Listener method that receives a source id
 * fixed at construction. One Listener can then serve several buttons and tell them apart by id.
 */
package ae.mitevel.dari.features.application.addpma.generated.callback;

public final class ButtonWithLoadingAnimationClickListener implements ae.mitevel.dari.commons.views.bindings.ButtonWithLoadingAnimationClickListener {

    public final Listener mListener;

    public final int mSourceId;

    public ButtonWithLoadingAnimationClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public final void onClick() {
        // Passes the stored id, not any value from the click itself.
        this.mListener._internalCallbackOnClick1(this.mSourceId );
    }

    public interface Listener {
        void _internalCallbackOnClick1(int ButtonWithLoadingAnimationClickListenerSourceId);
    }
}
