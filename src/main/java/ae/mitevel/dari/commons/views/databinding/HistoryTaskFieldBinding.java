/*
 * Binds a history task block whose layout is merged into the caller's ViewGroup, so the parent
 * itself becomes the root and no new container is created. inflate adds the layout's children to
 * parent, then checks four ids under it and throws a NullPointerException naming the first one
 * absent. The name text and task list become fields; the divider and guideline only have to be
 * present.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

public final class HistoryTaskFieldBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView TVName;

  @NonNull
  public final LinearLayout TasksLL;

  private HistoryTaskFieldBinding(@NonNull View rootView, @NonNull AppCompatTextView TVName,
      @NonNull LinearLayout TasksLL) {
    this.rootView = rootView;
    this.TVName = TVName;
    this.TasksLL = TasksLL;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryTaskFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException with message "parent"
    // before any inflation, since the merged views need a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so calling this twice on one
    // parent adds a second copy of them.
    inflater.inflate(R.layout.history_task_field, parent);
    int id;
    missingId: {
      id = R.id.TVName;
      AppCompatTextView TVName = ViewBindings.findChildViewById(parent, id);
      if (TVName == null) {
        break missingId;
      }

      id = R.id.TasksLL;
      LinearLayout TasksLL = ViewBindings.findChildViewById(parent, id);
      if (TasksLL == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(parent, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.horizontalGuideLine;
      Guideline horizontalGuideLine = ViewBindings.findChildViewById(parent, id);
      if (horizontalGuideLine == null) {
        break missingId;
      }

      // The parent is passed as the root view, so getRoot hands back the caller's own container.
      return new HistoryTaskFieldBinding(parent, TVName, TasksLL);
    }
    // Resources come from parent because the merged layout has no root of its own.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
