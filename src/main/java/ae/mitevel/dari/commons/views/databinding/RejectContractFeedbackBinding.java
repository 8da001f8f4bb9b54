/*
 * Inflates the reject_contract_feedback layout into a given parent and keeps typed references to
 * its TVReason and TVReasonTitle text views, using the parent itself as the root. The constructor
 * is private, so inflate is the only way to build a binding. inflate finds each child in turn and
 * throws a NullPointerException naming the first one that is absent, so a returned binding never
 * holds a null view.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RejectContractFeedbackBinding implements ViewBinding {
    public final AppCompatTextView TVReason;
    public final AppCompatTextView TVReasonTitle;
    public final View rootView;

    private RejectContractFeedbackBinding(View rootView, AppCompatTextView TVReason, AppCompatTextView TVReasonTitle) {
        this.rootView = rootView;
        this.TVReason = TVReason;
        this.TVReasonTitle = TVReasonTitle;
    }

    /**
     * A null parent fails at once, because the layout is attached to it and it becomes the root.
     */
    public static RejectContractFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.reject_contract_feedback, parent);
        // id of the view that is looked up; reported if it is missing
        int id = R.id.TVReason;
        AppCompatTextView TVReason = (AppCompatTextView) ViewBindings.findChildViewById(parent, R.id.TVReason);
        if (TVReason != null) {
            id = R.id.TVReasonTitle;
            AppCompatTextView TVReasonTitle = (AppCompatTextView) ViewBindings.findChildViewById(parent, R.id.TVReasonTitle);
            if (TVReasonTitle != null) {
                return new RejectContractFeedbackBinding(parent, TVReason, TVReasonTitle);
            }
        }
        // Resolves the full name of the failed id, of the form package:id/TVReasonTitle, for the
        // message.
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
