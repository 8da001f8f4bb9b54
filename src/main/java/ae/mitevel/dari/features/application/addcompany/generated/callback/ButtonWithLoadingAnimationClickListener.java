/*
 * Adapts a data-binding button click to a shared Listener and forwards the sourceId fixed at
 * construction, so one listener can tell which bound button fired.
 */
package ae.mitevel.dari.features.application.addcompany.generated.callback;

public final class ButtonWithLoadingAnimationClickListener implements ae.mitevel.dari.commons.views.bindings.ButtonWithLoadingAnimationClickListener {
    public final Listener mListener;
    public final int mSourceId;
    public ButtonWithLoadingAnimationClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public final void onClick() {
        this.mListener._internalCallbackOnClick1(mSourceId);
    }
    public interface Listener {
        void _internalCallbackOnClick1(int sourceId);
    }
}
