/*
 * Binds an item layout by looking up its owner-name text, container, extra-info list and fields
 * layout under a given root view, and keeps them as final fields. bind checks each view in turn
 * and throws NullPointerException naming the first id it cannot find, so a binding it returns
 * holds no null view. The class offers no inflate, so the root must already exist when bind is
 * called.
 */
package ae.mitevel.dari.commons.views.databinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class WidgetApplicationThinkPropItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView TVOwnerName;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView extraInfoRV;

  @NonNull
  public final LinearLayout fieldsLL;

  /**
   * Takes views that are already found; only bind checks them for null, so code calling this
   * constructor directly must supply non-null views itself.
   */
  public WidgetApplicationThinkPropItemBinding(@NonNull View rootView,
      @NonNull AppCompatTextView TVOwnerName, @NonNull ConstraintLayout container,
      @NonNull RecyclerView extraInfoRV, @NonNull LinearLayout fieldsLL) {
    this.rootView = rootView;
    this.TVOwnerName = TVOwnerName;
    this.container = container;
    this.extraInfoRV = extraInfoRV;
    this.fieldsLL = fieldsLL;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetApplicationThinkPropItemBinding bind(@NonNull View rootView) {
    // The order of these checks only decides which missing id is reported when several are absent.
    AppCompatTextView TVOwnerName = ViewBindings.findChildViewById(rootView, R.id.TVOwnerName);
    if (TVOwnerName == null) {
      throw new NullPointerException("Missing required view with ID: TVOwnerName");
    }
    ConstraintLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
    if (container == null) {
      throw new NullPointerException("Missing required view with ID: container");
    }
    RecyclerView extraInfoRV = ViewBindings.findChildViewById(rootView, R.id.extraInfoRV);
    if (extraInfoRV == null) {
      throw new NullPointerException("Missing required view with ID: extraInfoRV");
    }
    LinearLayout fieldsLL = ViewBindings.findChildViewById(rootView, R.id.fieldsLL);
    if (fieldsLL == null) {
      throw new NullPointerException("Missing required view with ID: fieldsLL");
    }
    // Reached only when all four lookups succeeded.
    return new WidgetApplicationThinkPropItemBinding(rootView, TVOwnerName, container, extraInfoRV, fieldsLL);
  }
}
