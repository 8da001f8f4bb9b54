/*
 * Binds employee_property_view, a layout with an image and four text views, either by inflating it
 * into a parent or through bind on an existing tree. Both paths check IVImg, TVDesc, TVDetails,
 * TVRemove and TVTitle in that order, and no binding is created unless all five are found. A
 * missing id throws NullPointerException carrying the view's resource name. Each binding only
 * holds the view references, with the parent or given view as its root.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmployeePropertyViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Each field is typed to match its cast, so a layout view of another class would fail the
   * lookup's cast rather than be stored.
   */
  @NonNull
  public final ImageView IVImg;

  @NonNull
  public final AppCompatTextView TVDesc;

  @NonNull
  public final AppCompatTextView TVDetails;

  @NonNull
  public final AppCompatTextView TVRemove;

  @NonNull
  public final AppCompatTextView TVTitle;

  private EmployeePropertyViewBinding(@NonNull View rootView, @NonNull ImageView IVImg,
      @NonNull AppCompatTextView TVDesc, @NonNull AppCompatTextView TVDetails,
      @NonNull AppCompatTextView TVRemove, @NonNull AppCompatTextView TVTitle) {
    this.rootView = rootView;
    this.IVImg = IVImg;
    this.TVDesc = TVDesc;
    this.TVDetails = TVDetails;
    this.TVRemove = TVRemove;
    this.TVTitle = TVTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeePropertyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout is inflated into parent and parent becomes rootView, so a null parent is refused
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent; the views found below are children within
    // parent's tree.
    inflater.inflate(R.layout.employee_property_view, parent);
    int id;
    // A break from this block carries id to the shared throw, so only the first missing view is
    // reported even if several are absent.
    missingId: {
      id = R.id.IVImg;
      ImageView IVImg = ViewBindings.findChildViewById(parent, id);
      if (IVImg == null) {
        break missingId;
      }

      id = R.id.TVDesc;
      AppCompatTextView TVDesc = ViewBindings.findChildViewById(parent, id);
      if (TVDesc == null) {
        break missingId;
      }

      id = R.id.TVDetails;
      AppCompatTextView TVDetails = ViewBindings.findChildViewById(parent, id);
      if (TVDetails == null) {
        break missingId;
      }

      // TVRemove is required like the others; without it inflate throws and no binding is
      // returned.
      id = R.id.TVRemove;
      AppCompatTextView TVRemove = ViewBindings.findChildViewById(parent, id);
      if (TVRemove == null) {
        break missingId;
      }

      id = R.id.TVTitle;
      AppCompatTextView TVTitle = ViewBindings.findChildViewById(parent, id);
      if (TVTitle == null) {
        break missingId;
      }

      // All five views are non-null by now, which satisfies the @NonNull field contract.
      return new EmployeePropertyViewBinding(parent, IVImg, TVDesc, TVDetails, TVRemove, TVTitle);
    }
    // Example: if TVDetails is missing, IVImg and TVDesc have already been found, id is
    // R.id.TVDetails, and the message names it.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * For a tree that is already inflated: it searches rootView for the same five ids, attaches
     * nothing and throws on the first one missing.
     */
    @NonNull
    public static EmployeePropertyViewBinding bind(View rootView) {
        // Each lookup is checked on its own before the next runs, so the order decides which
        // missing view is reported.
        ImageView IVImg = ViewBindings.findChildViewById(rootView, R.id.IVImg);
        if (IVImg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.IVImg)));
        }
        AppCompatTextView TVDesc = ViewBindings.findChildViewById(rootView, R.id.TVDesc);
        if (TVDesc == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.TVDesc)));
        }
        AppCompatTextView TVDetails = ViewBindings.findChildViewById(rootView, R.id.TVDetails);
        if (TVDetails == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.TVDetails)));
        }
        AppCompatTextView TVRemove = ViewBindings.findChildViewById(rootView, R.id.TVRemove);
        if (TVRemove == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.TVRemove)));
        }
        AppCompatTextView TVTitle = ViewBindings.findChildViewById(rootView, R.id.TVTitle);
        if (TVTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.TVTitle)));
        }
        // rootView is stored unchanged as the binding's root.
        return new EmployeePropertyViewBinding(rootView, IVImg, TVDesc, TVDetails, TVRemove, TVTitle);
    }
}
