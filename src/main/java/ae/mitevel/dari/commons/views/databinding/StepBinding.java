/*
 * View binding for a step indicator that is inflated straight into a container the caller
 * supplies. inflate adds the layout's views to parent, looks up four required children by id, and
 * stores them with parent as the root. Lookups run in a fixed order and stop at the first missing
 * view, whose resource name goes into the thrown exception.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StepBinding implements ViewBinding {
    public final View rootView;
    

    public final AppCompatTextView TVStepIndex;
    

    public final AppCompatTextView TVTitle;
    

    public final View currentStepProgress;
    

    public final View prevStepProgress;
    /**
     * Stores the given references as they are, with no checks. Callers building a binding directly
     * must pass non-null views themselves.
     */
    public StepBinding(View parent, AppCompatTextView TVStepIndex, AppCompatTextView TVTitle, View currentStepProgress, View prevStepProgress) {
        this.rootView = parent;
        this.TVStepIndex = TVStepIndex;
        this.TVTitle = TVTitle;
        this.currentStepProgress = currentStepProgress;
        this.prevStepProgress = prevStepProgress;
    }

    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // A parent is required because the layout is attached to it and every lookup searches it.
        // A null parent fails here before anything is inflated.
        if (parent == null) {
          throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the result to parent, which is why parent, not a new
        // view, becomes getRoot.
        inflater.inflate(R.layout.step, parent);
        
        int id;
        // id always holds the id being looked up, so a break leaves the failing id for the
        // message. For example, if TVTitle is absent, the block exits with id = R.id.TVTitle and
        // the message ends in id/TVTitle.
        missingId: {
            id = R.id.TVStepIndex;
            AppCompatTextView TVStepIndex = ViewBindings.findChildViewById(parent, id);
            if (TVStepIndex == null) {
                break missingId;
            }

            id = R.id.TVTitle;
            AppCompatTextView TVTitle = ViewBindings.findChildViewById(parent, id);
            if (TVTitle == null) {
                break missingId;
            }

            id = R.id.currentStepProgress;
            View currentStepProgress = ViewBindings.findChildViewById(parent, id);
            if (currentStepProgress == null) {
                break missingId;
            }

            id = R.id.prevStepProgress;
            View prevStepProgress = ViewBindings.findChildViewById(parent, id);
            if (prevStepProgress == null) {
                break missingId;
            }

            return new StepBinding(parent, TVStepIndex, TVTitle, currentStepProgress, prevStepProgress);
        }
        // getResourceName returns the full package:type/entry form of the failing id, which is
        // appended to the fixed prefix.
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
