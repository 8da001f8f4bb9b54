/*
 * Binds the widget_application_multiple_styled_text_item layout into a caller-supplied parent,
 * which becomes the root. inflate looks up the show-more text, the ConstraintLayout Group, the
 * showMoreLine view and the main text view in turn, and it fails on the first one that is absent.
 * The Group is a ConstraintLayout helper that applies its visibility to the views it references,
 * so code can show or hide several views through one field.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetApplicationMultipleStyledTextItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView showMore;

  @NonNull
  public final Group showMoreGroup;

  @NonNull
  public final AppCompatTextView textsTV;

  private WidgetApplicationMultipleStyledTextItemBinding(@NonNull View rootView,
      @NonNull AppCompatTextView showMore, @NonNull Group showMoreGroup,
      @NonNull AppCompatTextView textsTV) {
    this.rootView = rootView;
    this.showMore = showMore;
    this.showMoreGroup = showMoreGroup;
    this.textsTV = textsTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetApplicationMultipleStyledTextItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Guards against null by hand; the message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated layout to parent, so the searches below run over parent's children.
    inflater.inflate(R.layout.widget_application_multiple_styled_text_item, parent);
    // Required children are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.showMore;
      AppCompatTextView showMore = ViewBindings.findChildViewById(parent, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.showMoreGroup;
      // Found like any other view: a Group is itself a View with an ID in the layout.
      Group showMoreGroup = ViewBindings.findChildViewById(parent, id);
      if (showMoreGroup == null) {
        break missingId;
      }

      id = R.id.showMoreLine;
      // showMoreLine must exist for inflate to succeed, even though it has no field of its own.
      View showMoreLine = ViewBindings.findChildViewById(parent, id);
      if (showMoreLine == null) {
        break missingId;
      }

      id = R.id.textsTV;
      AppCompatTextView textsTV = ViewBindings.findChildViewById(parent, id);
      if (textsTV == null) {
        break missingId;
      }

      return new WidgetApplicationMultipleStyledTextItemBinding(parent, showMore,
          showMoreGroup, textsTV);
    }
    // id is the ID of the lookup that returned null; its resource name is put into the message.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
