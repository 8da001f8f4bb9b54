/*
 * Forwards the no-argument click of a loading-animation button to a
 * FragmentWhoIsApplyingBindingImpl, always passing source id 2 to its _internalCallbackOnClick1.
 */
package ae.mitevel.dari.features.application.addpoa.generated.callback;

import ae.mitevel.dari.features.application.addpoa.databinding.FragmentWhoIsApplyingBindingImpl;

public final class ButtonWithLoadingAnimationClickListener implements ae.mitevel.dari.commons.views.bindings.ButtonWithLoadingAnimationClickListener {
    /**
     * Must be a FragmentWhoIsApplyingBindingImpl, because onClick casts it to that type before
     * calling it.
     */
    final Listener mListener;

    public ButtonWithLoadingAnimationClickListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public final void onClick() {
        ((FragmentWhoIsApplyingBindingImpl) mListener)._internalCallbackOnClick1(2);
    }

    public interface Listener {
    }
}
