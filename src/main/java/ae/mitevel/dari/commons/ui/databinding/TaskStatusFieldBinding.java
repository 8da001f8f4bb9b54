/*
 * Holds a task status field's root plus its date and status texts, and getRoot returns the root.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TaskStatusFieldBinding implements ViewBinding {

    @NonNull
    public final View rootView;
    @NonNull
    public final AppCompatTextView TVDate;
    @NonNull
    public final AppCompatTextView TVStatus;

    /**
     * TVDate and TVStatus share a type, so the order of the arguments alone decides which view
     * shows which value.
     */
    public TaskStatusFieldBinding(@NonNull View rootView, @NonNull AppCompatTextView TVDate, @NonNull AppCompatTextView TVStatus) {
        this.rootView = rootView;
        this.TVDate = TVDate;
        this.TVStatus = TVStatus;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
