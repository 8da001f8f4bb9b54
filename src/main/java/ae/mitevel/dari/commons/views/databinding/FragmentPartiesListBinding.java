/*
 * View binding for the parties-list layout. inflate builds the view tree, then bind looks up the
 * RecyclerView and the Toolbar by id, fails at once if either is missing, and wraps both together
 * with the root.
 */
package ae.mitevel.dari.commons.views.databinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.R;

import ae.mitevel.dari.commons.views.toolbar.Toolbar;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentPartiesListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView partiesRV;

  @NonNull
  public final Toolbar toolbar;

  public FragmentPartiesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView partiesRV, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.partiesRV = partiesRV;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartiesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartiesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout parameters and the view is
    // added by hand below. Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_parties_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartiesListBinding bind(@NonNull View rootView) {
    // findChildViewById searches the root's descendants. A missing view raises
    // NullPointerException naming the id, so no half-built binding is returned.
    RecyclerView partiesRV = ViewBindings.findChildViewById(rootView, R.id.partiesRV);
    if (partiesRV == null) {
      throw new NullPointerException("Missing required view with ID: partiesRV");
    }
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: toolbar");
    }
    // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
    return new FragmentPartiesListBinding((ConstraintLayout) rootView, partiesRV, toolbar);
  }
}
