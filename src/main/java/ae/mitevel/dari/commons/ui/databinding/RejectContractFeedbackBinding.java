/*
 * Holds the root view and two text views, one for a reason and one for its title, and returns the
 * root from getRoot; nothing is inflated or checked, and the constructor only stores the
 * references passed in.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class RejectContractFeedbackBinding implements ViewBinding {
    public final AppCompatTextView TVReason;
    public final AppCompatTextView TVReasonTitle;
    public final View rootView;

    public RejectContractFeedbackBinding(View rootView, AppCompatTextView tvReason, AppCompatTextView tvReasonTitle) {
        this.rootView = rootView;
        this.TVReason = tvReason;
        this.TVReasonTitle = tvReasonTitle;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
