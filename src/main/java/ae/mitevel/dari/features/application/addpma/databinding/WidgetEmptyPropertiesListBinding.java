/*
 * Holds the title, description and search text views of an empty properties list; it declares no
 * variables and observes no fields.
 */
package ae.mitevel.dari.features.application.addpma.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class WidgetEmptyPropertiesListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView descTV;

  @NonNull
  public final AppCompatTextView searchBtn;

  @NonNull
  public final AppCompatTextView titleTV;

  /**
   * Takes the root view first, unlike the other bindings here, and passes zero observed fields to
   * the base class.
   */
  public WidgetEmptyPropertiesListBinding(View _root, AppCompatTextView descTV,
      AppCompatTextView searchBtn, AppCompatTextView titleTV, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.descTV = descTV;
    this.searchBtn = searchBtn;
    this.titleTV = titleTV;
  }
}
