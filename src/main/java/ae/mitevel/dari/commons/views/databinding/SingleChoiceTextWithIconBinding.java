/*
 * View binding for a layout whose root is a single AppCompatTextView. inflate creates it detached
 * and wraps it, and getRoot hands that view back as the only member.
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

public final class SingleChoiceTextWithIconBinding implements ViewBinding {
    public final AppCompatTextView rootView;

    private SingleChoiceTextWithIconBinding(AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static SingleChoiceTextWithIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        
        // parent is used only for layout params; the view is not attached, so a null parent is
        // accepted and the caller adds the view itself.
        View rootView = inflater.inflate(R.layout.single_choice_text_with_icon, parent, false);
        if (rootView == null) {
          throw new NullPointerException("rootView");
        }
        // The cast requires the layout's root to be an AppCompatTextView; any other root type
        // throws ClassCastException.
        return new SingleChoiceTextWithIconBinding((AppCompatTextView) rootView);
    }

    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
