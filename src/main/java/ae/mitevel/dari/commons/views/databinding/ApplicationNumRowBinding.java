/*
 * Binds the application-number row: an icon, a title text and the number text. inflate attaches
 * the layout into a parent that becomes the root. bind wraps an existing view tree. Each entry
 * point checks the same three ids, in its own order, and throws a NullPointerException on the
 * first one that is missing.
 */
package ae.mitevel.dari.commons.views.databinding;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ApplicationNumRowBinding implements ViewBinding {
    public final View rootView;

    public final AppCompatTextView TVApplicationNo;

    public final ImageView applicationIdIcon;

    public final AppCompatTextView applicationIdTitleTV;

    /**
     * The parameter order (icon, then number text, then title text) differs from the field
     * declaration order. Callers must pass the number view third and the title view fourth, or the
     * two text fields swap.
     */
    private ApplicationNumRowBinding(View view, ImageView imageView,
                                     AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootView = view;
        this.TVApplicationNo = appCompatTextView;
        this.applicationIdIcon = imageView;
        this.applicationIdTitleTV = appCompatTextView2;
    }

    public static ApplicationNumRowBinding inflate(LayoutInflater layoutInflater,
                                                   ViewGroup viewGroup) {
        // A null parent throws "parent" and nothing is inflated.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.application_num_row, viewGroup);
            // The lookup order here is number text, icon, title. i records the current id so the
            // error message names the first absent view by its full resource name.
            int i = R.id.TVApplicationNo;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(viewGroup,
                    R.id.TVApplicationNo);
            if (appCompatTextView != null) {
                i = R.id.applicationIdIcon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewGroup, R.id.applicationIdIcon);
                if (imageView != null) {
                    i = R.id.applicationIdTitleTV;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(viewGroup,
                            R.id.applicationIdTitleTV);
                    if (appCompatTextView2 != null) {
                        // imageView is passed second to match the constructor, even though it was
                        // found second and declared second-to-last among the fields.
                        return new ApplicationNumRowBinding(viewGroup, imageView, appCompatTextView, appCompatTextView2);
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(
                    viewGroup.getResources().getResourceName(i)));
        }
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static ApplicationNumRowBinding bind(@NonNull View rootView) {
    // bind checks the icon first, unlike inflate, so with several views missing the two paths can
    // report different ids.
    ImageView applicationIdIcon = ViewBindings.findChildViewById(rootView, R.id.applicationIdIcon);
    if (applicationIdIcon == null) {
      throw new NullPointerException("Missing required view with ID: applicationIdIcon");
    }
    AppCompatTextView TVApplicationNo = ViewBindings.findChildViewById(rootView, R.id.TVApplicationNo);
    if (TVApplicationNo == null) {
      throw new NullPointerException("Missing required view with ID: TVApplicationNo");
    }
    AppCompatTextView applicationIdTitleTV = ViewBindings.findChildViewById(rootView, R.id.applicationIdTitleTV);
    if (applicationIdTitleTV == null) {
      throw new NullPointerException("Missing required view with ID: applicationIdTitleTV");
    }
    // rootView is stored as the root as given. No inflation or attaching happens on this path.
    return new ApplicationNumRowBinding(rootView, applicationIdIcon, TVApplicationNo, applicationIdTitleTV);
  }
}
