/*
 * Binds the single_choice_text_with_icon layout, whose root is a single AppCompatTextView; inflate
 * creates that view without attaching it to parent and wraps it.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class SingleChoiceTextWithIconBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public SingleChoiceTextWithIconBinding(AppCompatTextView appCompatTextView) {
        this.rootView = appCompatTextView;
    }

    @NonNull
    public static SingleChoiceTextWithIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Here parent only supplies layout params; the caller must add the returned root to a
        // container itself.
        View root = inflater.inflate(R.layout.single_choice_text_with_icon, parent, false);
        String message = "rootView";
        if (root != null) {
            // Throws ClassCastException if the layout's root is not an AppCompatTextView.
            AppCompatTextView appCompatTextView = (AppCompatTextView) root;
            return new SingleChoiceTextWithIconBinding(appCompatTextView);
        }
        throw new NullPointerException(message);
    }
}
