/*
 * Wraps an inflated ConstraintLayout that holds four text views and a Group. inflate builds the
 * layout unattached, then checks eight IDs under its root in order, and the first missing one
 * stops the checks and is reported by resource name. When all are present, the binding keeps the
 * root and five views. buttonsDivider, centerGuide and lineDivider only have to exist and are not
 * kept.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NumberedTextItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnRemove;

  /**
   * A ConstraintLayout Group, so one visibility change on it applies to each view it references.
   */
  @NonNull
  public final Group editRemoveGroup;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvText;

  private NumberedTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnEdit,
      @NonNull TextView btnRemove, @NonNull Group editRemoveGroup, @NonNull TextView tvOrderNum,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnRemove = btnRemove;
    this.editRemoveGroup = editRemoveGroup;
    this.tvOrderNum = tvOrderNum;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberedTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent may be null; with attachToRoot false it only supplies layout parameters, and the view
    // is not added to it.
    View rootView = inflater.inflate(R.layout.numbered_text_item, parent, false);
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id pointing at the missing
    // view. With btnRemove absent, for example, the message names btnRemove even if later views
    // are also missing.
    missingId: {
      id = R.id.btnEdit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      TextView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.buttonsDivider;
      View buttonsDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonsDivider == null) {
        break missingId;
      }

      id = R.id.centerGuide;
      Guideline centerGuide = ViewBindings.findChildViewById(rootView, id);
      if (centerGuide == null) {
        break missingId;
      }

      id = R.id.editRemoveGroup;
      Group editRemoveGroup = ViewBindings.findChildViewById(rootView, id);
      if (editRemoveGroup == null) {
        break missingId;
      }

      id = R.id.lineDivider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all eight IDs resolve; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new NumberedTextItemBinding((ConstraintLayout) rootView, btnEdit, btnRemove,
          editRemoveGroup, tvOrderNum, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
