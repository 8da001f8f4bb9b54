/*
 * Declares the data-binding class for a property detail row with a title text view and a value
 * text view. Its static inflate and bind overloads all lead to the library's inflateInternal or
 * bind with this layout. They use the default binding component unless one is passed, and the
 * concrete subclass supplies the binding behaviour.
 */
package ae.mitevel.dari.commons.ui.databinding;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PropertyDetailsItemBinding extends ViewDataBinding {
    public final AppCompatTextView tvTitle;

    public final AppCompatTextView tvValue;

    public PropertyDetailsItemBinding(Object obj, View view, AppCompatTextView tvTitle,
            AppCompatTextView tvValue) {
        // The final zero tells the base class that this layout observes no local fields.
        super(obj, view, 0);
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

  @NonNull
  public static PropertyDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<PropertyDetailsItemBinding>inflateInternal(inflater, ae.mitevel.dari.commons.ui.R.layout.property_details_item, root, attachToRoot, component);
  }

  @NonNull
  public static PropertyDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row is inflated detached and without parent layout parameters.
    return ViewDataBinding.<PropertyDetailsItemBinding>inflateInternal(inflater, ae.mitevel.dari.commons.ui.R.layout.property_details_item, null, false, component);
  }

  public static PropertyDetailsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertyDetailsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for this layout id.
    return (PropertyDetailsItemBinding)bind(component, view, ae.mitevel.dari.commons.ui.R.layout.property_details_item);
  }
}
