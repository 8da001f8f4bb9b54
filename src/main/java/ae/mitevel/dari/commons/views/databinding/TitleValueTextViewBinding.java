/*
 * View binding for a title and value row with a separator. It is built in one of two ways. inflate
 * attaches the layout to a parent and looks the three views up under it. bind wraps views that
 * already exist under a given root without inflating anything. Both require separatorView, titleTV
 * and valueTV in that order and fail on the first missing one, but their messages name it
 * differently.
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
import androidx.viewbinding.ViewBindings;

public final class TitleValueTextViewBinding implements ViewBinding {
    public final View rootView;
    

    public final View separatorView;
    

    public final AppCompatTextView titleTV;
    

    public final AppCompatTextView valueTV;
    private TitleValueTextViewBinding(View parent, View separatorView, AppCompatTextView titleTV, AppCompatTextView valueTV) {
        this.rootView = parent;
        this.separatorView = separatorView;
        this.titleTV = titleTV;
        this.valueTV = valueTV;
    }

    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TitleValueTextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // parent is required here because the layout is attached to it and the lookups search it.
        if (parent == null) {
          throw new NullPointerException("parent");
        }
        // The views are added to parent, which then serves as the binding's root.
        inflater.inflate(R.layout.title_value_text_view, parent);
        
        int id;
        // id holds the current lookup so that a break reports the first missing view. If only
        // valueTV is absent, the message ends with its resource name.
        missingId: {
            id = R.id.separatorView;
            View separatorView = ViewBindings.findChildViewById(parent, id);
            if (separatorView == null) {
                break missingId;
            }

            id = R.id.titleTV;
            AppCompatTextView titleTV = ViewBindings.findChildViewById(parent, id);
            if (titleTV == null) {
                break missingId;
            }

            id = R.id.valueTV;
            AppCompatTextView valueTV = ViewBindings.findChildViewById(parent, id);
            if (valueTV == null) {
                break missingId;
            }

            return new TitleValueTextViewBinding(parent, separatorView, titleTV, valueTV);
        }
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

  @NonNull
  public static TitleValueTextViewBinding bind(@NonNull View rootView) {
    View separatorView = ViewBindings.findChildViewById(rootView, R.id.separatorView);
    if (separatorView == null) {
      // These messages use the view's short name written in the code rather than a resolved
      // resource name, so they read, for example, Missing required view with ID: separatorView.
      throw new NullPointerException("Missing required view with ID: separatorView");
    }
    AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, R.id.titleTV);
    if (titleTV == null) {
      throw new NullPointerException("Missing required view with ID: titleTV");
    }
    AppCompatTextView valueTV = ViewBindings.findChildViewById(rootView, R.id.valueTV);
    if (valueTV == null) {
      throw new NullPointerException("Missing required view with ID: valueTV");
    }
    // The given view becomes the root, so getRoot returns exactly what was passed in.
    return new TitleValueTextViewBinding(rootView, separatorView, titleTV, valueTV);
  }
}
