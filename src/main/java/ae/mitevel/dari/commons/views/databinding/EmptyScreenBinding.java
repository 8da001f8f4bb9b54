/*
 * Binds the empty_screen layout's views to typed fields so callers can reach them without repeated
 * lookups. The static inflate method adds the layout's views straight into a caller-supplied
 * parent. It then searches that parent for each required ID, in a fixed order, inside a labeled
 * block. The first lookup that fails jumps out of the block and is reported by resource name in a
 * NullPointerException. If every lookup succeeds, the parent becomes the root and six of the found
 * views are kept as fields.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyScreenBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate rather than a newly inflated view, because the layout's
   * children are attached directly into that parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatButton BtnProceed;

  @NonNull
  public final ImageView IVImage;

  @NonNull
  public final AppCompatTextView TVContactUs;

  @NonNull
  public final AppCompatTextView TVTitle;

  @NonNull
  public final AppCompatTextView TVdesc;

  @NonNull
  public final Group infoViewGroup;

  private EmptyScreenBinding(@NonNull View rootView, @NonNull AppCompatButton BtnProceed,
      @NonNull ImageView IVImage, @NonNull AppCompatTextView TVContactUs,
      @NonNull AppCompatTextView TVTitle, @NonNull AppCompatTextView TVdesc,
      @NonNull Group infoViewGroup) {
    this.rootView = rootView;
    this.BtnProceed = BtnProceed;
    this.IVImage = IVImage;
    this.TVContactUs = TVContactUs;
    this.TVTitle = TVTitle;
    this.TVdesc = TVdesc;
    this.infoViewGroup = infoViewGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is added into the parent and the parent is then the search root, so a null parent
    // is rejected at once with the name "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the inflated views to the
    // parent; the return value is not needed because every lookup goes through the parent.
    inflater.inflate(R.layout.empty_screen, parent);
    int id;
    // Each failed lookup breaks out of this block while id still holds the missing ID, so the code
    // after the block can name that view.
    missingId: {
      id = R.id.BtnProceed;
      AppCompatButton BtnProceed = ViewBindings.findChildViewById(parent, id);
      if (BtnProceed == null) {
        break missingId;
      }

      id = R.id.IVImage;
      ImageView IVImage = ViewBindings.findChildViewById(parent, id);
      if (IVImage == null) {
        break missingId;
      }

      // IVInfo, TVMainInfo and propertiesInfo must exist for inflation to succeed, but the binding
      // does not store them.
      id = R.id.IVInfo;
      ImageView IVInfo = ViewBindings.findChildViewById(parent, id);
      if (IVInfo == null) {
        break missingId;
      }

      id = R.id.TVContactUs;
      AppCompatTextView TVContactUs = ViewBindings.findChildViewById(parent, id);
      if (TVContactUs == null) {
        break missingId;
      }

      id = R.id.TVMainInfo;
      AppCompatTextView TVMainInfo = ViewBindings.findChildViewById(parent, id);
      if (TVMainInfo == null) {
        break missingId;
      }

      id = R.id.TVTitle;
      AppCompatTextView TVTitle = ViewBindings.findChildViewById(parent, id);
      if (TVTitle == null) {
        break missingId;
      }

      id = R.id.TVdesc;
      AppCompatTextView TVdesc = ViewBindings.findChildViewById(parent, id);
      if (TVdesc == null) {
        break missingId;
      }

      id = R.id.infoViewGroup;
      Group infoViewGroup = ViewBindings.findChildViewById(parent, id);
      if (infoViewGroup == null) {
        break missingId;
      }

      id = R.id.propertiesInfo;
      View propertiesInfo = ViewBindings.findChildViewById(parent, id);
      if (propertiesInfo == null) {
        break missingId;
      }

      return new EmptyScreenBinding((View) parent, BtnProceed, IVImage, TVContactUs, TVTitle,
          TVdesc, infoViewGroup);
    }
    // Reached only through a break, so id is the first missing view; its full resource name goes
    // into the exception message.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
