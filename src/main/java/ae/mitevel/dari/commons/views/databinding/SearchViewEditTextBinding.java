/*
 * Holds a search edit text and its button for the search_view_edit_text layout. inflate adds the
 * layout to a required parent, which becomes the root, while bind wraps a view that is already
 * inflated. Both look up the edit text first and then the button, and throw a NullPointerException
 * for the first one absent, so a returned binding has neither field null.
 */
package ae.mitevel.dari.commons.views.databinding;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchViewEditTextBinding implements ViewBinding {
    public final AppCompatEditText searchET;
    public final View searchButton;
    public final View rootView;

    private SearchViewEditTextBinding(View rootView, AppCompatEditText searchET, View searchButton) {
        this.rootView = rootView;
        this.searchET = searchET;
        this.searchButton = searchButton;
    }

    public static SearchViewEditTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is attached to parent here, so the lookups below search parent's children.
        inflater.inflate(R.layout.search_view_edit_text, parent);
        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(parent, R.id.searchET);
        if (appCompatEditText == null) {
            // getResourceName gives the full name, of the form package:id/searchET, for the
            // message.
            String missingId = parent.getResources().getResourceName(R.id.searchET);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        View searchButton = ViewBindings.findChildViewById(parent, R.id.searchButton);
        if (searchButton == null) {
            String missingId = parent.getResources().getResourceName(R.id.searchButton);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new SearchViewEditTextBinding(parent, appCompatEditText, searchButton);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static SearchViewEditTextBinding bind(@NonNull View rootView) {
    AppCompatEditText searchET = ViewBindings.findChildViewById(rootView, R.id.searchET);
    if (searchET == null) {
      throw new NullPointerException("Missing required view with ID: searchET");
    }
    View searchButton = ViewBindings.findChildViewById(rootView, R.id.searchButton);
    if (searchButton == null) {
      throw new NullPointerException("Missing required view with ID: searchButton");
    }
    return new SearchViewEditTextBinding(rootView, searchET, searchButton);
  }
}
