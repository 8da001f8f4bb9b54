/*
 * View binding for a prevalidation list row. Its root is a MaterialCardView holding a header
 * layout, title and content text views, and an expand icon. inflate builds the view tree without
 * attaching it, adds it to the parent only when asked, then passes it to bind. bind looks up each
 * child by id and wraps the results in a new instance.
 */
package ae.mitevel.dari.features.application.prevalidation.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class RowPrevalidationItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView IVExpand;

  @NonNull
  public final AppCompatTextView TVContent;

  @NonNull
  public final AppCompatTextView TVTitle;

  @NonNull
  public final ConstraintLayout consHeader;

  public RowPrevalidationItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView IVExpand, @NonNull AppCompatTextView TVContent,
      @NonNull AppCompatTextView TVTitle, @NonNull ConstraintLayout consHeader) {
    this.rootView = rootView;
    this.IVExpand = IVExpand;
    this.TVContent = TVContent;
    this.TVTitle = TVTitle;
    this.consHeader = consHeader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPrevalidationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing false keeps the inflater from attaching the view, while root, if given, still
    // supplies layout parameters.
    View view = inflater.inflate(R.layout.row_prevalidation_item, root, false);
    // When attachToRoot is true, root must be non-null, or addView throws a NullPointerException.
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static RowPrevalidationItemBinding bind(@NonNull View rootView) {
    // The root must be a MaterialCardView or the cast throws ClassCastException. A child whose id
    // is absent comes back from findViewById as null.
    return new RowPrevalidationItemBinding((MaterialCardView) rootView,
        (AppCompatImageView) rootView.findViewById(R.id.IVExpand),
        (AppCompatTextView) rootView.findViewById(R.id.TVContent),
        (AppCompatTextView) rootView.findViewById(R.id.TVTitle),
        (ConstraintLayout) rootView.findViewById(R.id.consHeader));
  }
}
