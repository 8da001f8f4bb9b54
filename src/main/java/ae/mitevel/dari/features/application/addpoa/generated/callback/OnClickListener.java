/*
 * Turns a View click into a call to _internalCallbackOnClick(1) on a
 * FragmentWhoIsApplyingBindingImpl, wrapped in Dynatrace Callback enter and exit hooks so the
 * click is recorded.
 */
package ae.mitevel.dari.features.application.addpoa.generated.callback;

import ae.mitevel.dari.features.application.addpoa.databinding.FragmentWhoIsApplyingBindingImpl;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;

    public OnClickListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public final void onClick(View view) {
        Callback.onClick_enter(view);
        try {
            ((FragmentWhoIsApplyingBindingImpl) mListener)._internalCallbackOnClick(1);
            Callback.onClick_exit();
        } catch (Throwable th) {
            Callback.onClick_exit();
            throw th;
        }
    }

    public interface Listener {
    }
}
