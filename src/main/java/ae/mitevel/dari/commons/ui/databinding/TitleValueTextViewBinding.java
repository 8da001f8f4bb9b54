/*
 * Holds a title/value row: the root, a separator view, and the title and value texts; getRoot
 * returns the root.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TitleValueTextViewBinding implements ViewBinding {

    @NonNull
    public final View rootView;
    @NonNull
    public final View separatorView;
    @NonNull
    public final AppCompatTextView titleTV;
    @NonNull
    public final AppCompatTextView valueTV;

    /**
     * titleTV and valueTV share a type, so swapped arguments compile and put the title and value
     * in each other's place.
     */
    public TitleValueTextViewBinding(@NonNull View rootView, @NonNull View separatorView, @NonNull AppCompatTextView titleTV, @NonNull AppCompatTextView valueTV) {
        this.rootView = rootView;
        this.separatorView = separatorView;
        this.titleTV = titleTV;
        this.valueTV = valueTV;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
