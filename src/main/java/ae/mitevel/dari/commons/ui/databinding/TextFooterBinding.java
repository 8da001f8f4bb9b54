/*
 * Binds the text_footer layout, whose root is a single AppCompatTextView that serves as both
 * rootView and textTv. inflate creates that view without attaching it to parent and wraps it.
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

public final class TextFooterBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public final AppCompatTextView textTv;

    public TextFooterBinding(AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootView = appCompatTextView;
        this.textTv = appCompatTextView2;
    }

    @NonNull
    public static TextFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Here parent only supplies layout params; the caller adds the view to a container itself.
        View root = inflater.inflate(R.layout.text_footer, parent, false);
        String message = "rootView";
        if (root != null) {
            // the root view is also the text view
            AppCompatTextView appCompatTextView = (AppCompatTextView) root;
            // Both fields then refer to one object, so setting text through textTv changes the
            // very view that getRoot returns.
            return new TextFooterBinding(appCompatTextView, appCompatTextView);
        }
        throw new NullPointerException(message);
    }
}
