/*
 * Binds the views of the application summary item layout after inflating that layout straight into
 * a caller-supplied parent, so the parent itself becomes the binding's root. inflate attaches the
 * layout, then looks up each required child by resource id in a fixed order. The first one not
 * found stops the lookup and produces a NullPointerException naming that id. Two further views are
 * fetched without a check, and a guideline must be present but is not kept. The resulting object
 * holds only final references, and callers read the views from its fields.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetApplicationSummaryItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

    @NonNull
    public final ImageView toolTipIcon;

    @NonNull
    public final TextView buttonTV;

  @NonNull
  public final AppCompatImageView hintIcon;

  @NonNull
  public final AppCompatTextView hintTV;

  @NonNull
  public final AppCompatTextView tagTV;

  @NonNull
  public final AppCompatTextView titleTV;

  @NonNull
  public final AppCompatTextView valueTV;

  /**
   * Private, so inflate is the only way an instance is created here.
   */
  private WidgetApplicationSummaryItemBinding(@NonNull View rootView,
      @NonNull AppCompatImageView hintIcon, @NonNull AppCompatTextView hintTV,
      @NonNull AppCompatTextView tagTV, @NonNull AppCompatTextView titleTV,
      @NonNull AppCompatTextView valueTV, @NonNull TextView buttonTV, @NonNull ImageView toolTipIcon) {
        this.toolTipIcon = toolTipIcon;
        this.buttonTV = buttonTV;
    this.rootView = rootView;
    this.hintIcon = hintIcon;
    this.hintTV = hintTV;
    this.tagTV = tagTV;
    this.titleTV = titleTV;
    this.valueTV = valueTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetApplicationSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, LayoutInflater attaches the inflated content to
    // parent, which is why every lookup below searches parent.
    inflater.inflate(R.layout.widget_application_summary_item, parent);
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the missing view;
    // if hintTV is absent, for example, id equals R.id.hintTV and the code after the block reports
    // it.
    missingId: {
      id = R.id.hintIcon;
      AppCompatImageView hintIcon = ViewBindings.findChildViewById(parent, id);
      if (hintIcon == null) {
        break missingId;
      }

      id = R.id.hintTV;
      AppCompatTextView hintTV = ViewBindings.findChildViewById(parent, id);
      if (hintTV == null) {
        break missingId;
      }

      id = R.id.horizontalGuideLine;
      // The guideline is required to be present but is not passed to the constructor.
      Guideline horizontalGuideLine = ViewBindings.findChildViewById(parent, id);
      if (horizontalGuideLine == null) {
        break missingId;
      }

      id = R.id.tagTV;
      AppCompatTextView tagTV = ViewBindings.findChildViewById(parent, id);
      if (tagTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(parent, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.valueTV;
      AppCompatTextView valueTV = ViewBindings.findChildViewById(parent, id);
      if (valueTV == null) {
        break missingId;
      }

      // buttonTV and toolTipIcon are fetched without a null check, so whether they are found does
      // not affect whether construction proceeds.
      TextView buttonTV = ViewBindings.findChildViewById(parent, R.id.buttonTV);

      ImageView toolTipIcon = ViewBindings.findChildViewById(parent, R.id.toolTipIcon);

      return new WidgetApplicationSummaryItemBinding(parent, hintIcon, hintTV, tagTV,
          titleTV, valueTV, buttonTV, toolTipIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error message.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
