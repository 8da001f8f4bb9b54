/*
 * Adapts a no-argument click callback to a shared listener. Each instance carries a source id
 * fixed at construction and passes it on every click, so one Listener can tell which binding site
 * fired.
 */
package ae.mitevel.dari.features.payment.generated.callback;

public final class ButtonWithLoadingAnimationClickListener implements ae.mitevel.dari.commons.views.bindings.ButtonWithLoadingAnimationClickListener {
    public final Listener mListener;

    public final int mSourceId;

    public ButtonWithLoadingAnimationClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick() {
        mListener._internalCallbackOnClick1(mSourceId);
    }

    public interface Listener {
        void _internalCallbackOnClick1(int sourceId);
    }
}
