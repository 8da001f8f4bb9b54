/*
 * Abstract data binding for the property_service_item layout that exposes its single text view and
 * offers static factories to inflate the layout or attach to an already inflated view. Each
 * overload without a component argument fills in DataBindingUtil's default component and forwards
 * to the deprecated overload that takes one. That overload calls the data binding library with
 * this layout's resource id and returns the binding it creates.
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

public abstract class PropertyServiceItemBinding extends ViewDataBinding {
    public static final int classInitFlag;
    public final AppCompatTextView textView;

    static {
        classInitFlag = 0;
    }

    /**
     * Passes 0 as the local field count, so the base binding tracks no observable fields for this
     * layout.
     */
    public PropertyServiceItemBinding(Object _bindingComponent, View _root, AppCompatTextView appCompatTextView) {
        super(_bindingComponent, _root, 0);
        this.textView = appCompatTextView;
    }

  @NonNull
  public static PropertyServiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyServiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root only when attachToRoot is true; otherwise a non-null root only supplies
    // layout parameters to the inflated view.
    return ViewDataBinding.<PropertyServiceItemBinding>inflateInternal(inflater, ae.mitevel.dari.commons.ui.R.layout.property_service_item, root, attachToRoot, component);
  }

  @NonNull
  public static PropertyServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PropertyServiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no parent layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<PropertyServiceItemBinding>inflateInternal(inflater, ae.mitevel.dari.commons.ui.R.layout.property_service_item, null, false, component);
  }

  public static PropertyServiceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PropertyServiceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to pick the binding class for a view already inflated from
    // property_service_item; the cast assumes the view came from that layout.
    return (PropertyServiceItemBinding)bind(component, view, ae.mitevel.dari.commons.ui.R.layout.property_service_item);
  }
}
