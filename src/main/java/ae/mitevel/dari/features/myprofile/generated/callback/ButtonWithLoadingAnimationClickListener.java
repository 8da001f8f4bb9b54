/*
 * Passes clicks from the app's loading-animation button binding to a shared Listener, tagged with
 * the sourceId fixed at construction. One Listener can then serve several buttons and tell them
 * apart by that id.
 */
package ae.mitevel.dari.features.myprofile.generated.callback;

public final class ButtonWithLoadingAnimationClickListener implements ae.mitevel.dari.commons.views.bindings.ButtonWithLoadingAnimationClickListener {
    public final Listener mListener;
    public final int mSourceId;

    public ButtonWithLoadingAnimationClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public final void onClick() {
        mListener._internalCallbackOnClick1(mSourceId);
    }

    public interface Listener {
        void _internalCallbackOnClick1(int sourceId);
    }
}
