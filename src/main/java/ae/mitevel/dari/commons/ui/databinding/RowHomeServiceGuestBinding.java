/*
 * Abstract data binding for the row_home_service_guest layout with a nullable Service item and
 * static factories. Overloads without a component use DataBindingUtil's default component and
 * forward to deprecated overloads that inflate or bind with the layout's resource id. getItem
 * returns whatever mItem holds.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.commons.ui.model.Service;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the guest service row. It exposes no views; its item is the Service that
 * GuestServiceViewHolder hands on when the row is clicked (nothing sets it, so it stays null).
 */
public abstract class RowHomeServiceGuestBinding extends ViewDataBinding {
    public static final int classInitFlag;
    /**
     * Protected, so only this class, its subclasses and code in the same package can assign it.
     */
    @Nullable
    protected Service mItem;

    /**
     * Takes the count first and the component last, the reverse of the base constructor, and
     * reorders them in the super call; callers must pass them in this order.
     */
    public RowHomeServiceGuestBinding(int localFieldCount, View view, Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }

    static {
        classInitFlag = 0;
    }

    @Nullable
    public Service getItem() {
        return mItem;
    }

  @NonNull
  public static RowHomeServiceGuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHomeServiceGuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; otherwise a non-null root only supplies
    // layout parameters.
    return ViewDataBinding.<RowHomeServiceGuestBinding>inflateInternal(inflater, ae.mitevel.dari.commons.ui.R.layout.row_home_service_guest, root, attachToRoot, component);
  }

  @NonNull
  public static RowHomeServiceGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHomeServiceGuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowHomeServiceGuestBinding>inflateInternal(inflater, ae.mitevel.dari.commons.ui.R.layout.row_home_service_guest, null, false, component);
  }

  public static RowHomeServiceGuestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHomeServiceGuestBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from row_home_service_guest; the cast assumes the view came
    // from that layout.
    return (RowHomeServiceGuestBinding)bind(component, view, ae.mitevel.dari.commons.ui.R.layout.row_home_service_guest);
  }
}
