/*
 * Holds the root view and the search EditText of a search bar layout; getRoot returns the root
 * exactly as it was passed to the constructor.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class SearchViewEditTextBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatEditText searchET;

    public SearchViewEditTextBinding(@NonNull View rootView, @NonNull AppCompatImageView imgBack, @NonNull AppCompatEditText searchET) {
        this.rootView = rootView;
        this.searchET = searchET;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
