/*
 * Wraps a row layout whose only required child is a RecyclerView. inflate creates the layout
 * unattached, adds it to the parent if asked, and passes it to bind. bind finds itemsRV by id and
 * throws with the resource name if it is absent.
 */
package ae.mitevel.dari.features.myprofile.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/** The Row profile item group binding. */
public final class RowProfileItemGroupBinding implements ViewBinding {

  /** The itemsRV. */
  public final RecyclerView itemsRV;

  /** The rootView. */
  public final FrameLayout rootView;

/**
 * Creates the binding for the given views.
 *
 * @param rootView the rootView view.
 * @param itemsRV the itemsRV view.
 */
  public RowProfileItemGroupBinding(final FrameLayout rootView,
      final RecyclerView itemsRV) {
    this.rootView = rootView;
    this.itemsRV = itemsRV;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    @NonNull
    public static RowProfileItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot false lets the parent supply layout params without adding the view; adding
        // happens below only on request.
        View root = inflater.inflate(R.layout.row_profile_item_group, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowProfileItemGroupBinding bind(@NonNull View rootView) {
        // id records the lookup under way, so the error message can name it after a break.
        int id = 0;
        missingId: {
            id = R.id.itemsRV;
            RecyclerView itemsRV = ViewBindings.findChildViewById(rootView, id);
            if (itemsRV == null) break missingId;
            // Casting the root throws ClassCastException if it is not a FrameLayout.
            return new RowProfileItemGroupBinding((FrameLayout) rootView, itemsRV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
