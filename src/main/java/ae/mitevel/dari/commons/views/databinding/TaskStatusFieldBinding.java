/*
 * View binding for a task status row, inflated into the caller's container. inflate attaches the
 * layout to parent, then requires TVDate, TVStatus and a horizontal Guideline in that order. It
 * keeps the two text views with parent as root, and the first id not found is thrown with its
 * resource name.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaskStatusFieldBinding implements ViewBinding {
    public final View rootView;
    

    public final AppCompatTextView TVDate;
    

    public final AppCompatTextView TVStatus;
    private TaskStatusFieldBinding(View parent, AppCompatTextView TVDate, AppCompatTextView TVStatus) {
        this.rootView = parent;
        this.TVDate = TVDate;
        this.TVStatus = TVStatus;
    }

    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TaskStatusFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // A null parent fails at once, since the layout is attached to it and every lookup
        // searches it.
        if (parent == null) {
          throw new NullPointerException("parent");
        }
        // Attaching to parent means the binding's root is the caller's container, not a newly
        // inflated view.
        inflater.inflate(R.layout.task_status_field, parent);
        
        int id;
        missingId: {
            id = R.id.TVDate;
            AppCompatTextView TVDate = ViewBindings.findChildViewById(parent, id);
            if (TVDate == null) {
                break missingId;
            }

            id = R.id.TVStatus;
            AppCompatTextView TVStatus = ViewBindings.findChildViewById(parent, id);
            if (TVStatus == null) {
                break missingId;
            }

            // The Guideline is checked last and must exist or inflate throws, even though it is
            // not stored. A layout with both text views but no guideline still fails here.
            id = R.id.horizontalGuideLine;
            Guideline horizontalGuideLine = ViewBindings.findChildViewById(parent, id);
            if (horizontalGuideLine == null) {
                break missingId;
            }

            return new TaskStatusFieldBinding(parent, TVDate, TVStatus);
        }
        // Resolves the failing id to its full resource name for the message.
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
