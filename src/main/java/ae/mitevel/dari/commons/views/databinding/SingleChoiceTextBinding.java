/*
 * View binding for a layout whose root is itself a TextView. inflate builds that view and wraps
 * it, and getRoot returns the same TextView.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SingleChoiceTextBinding implements ViewBinding {
    public final TextView rootView;

    private SingleChoiceTextBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static SingleChoiceTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        
        // parent only supplies layout params here. With attachToRoot false the view is not added
        // to parent, so parent may be null and the caller must attach the result.
        View rootView = inflater.inflate(R.layout.single_choice_text, parent, false);
        if (rootView == null) {
          throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the layout's root is not a TextView.
        return new SingleChoiceTextBinding((TextView) rootView);
    }

    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
