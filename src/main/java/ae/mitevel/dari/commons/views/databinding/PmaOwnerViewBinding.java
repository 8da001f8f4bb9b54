/*
 * Binds the views of the pma_owner_view layout so callers reach them through typed fields instead
 * of repeated lookups. inflate adds the layout's views straight into the given parent and uses
 * that parent as the root, while bind searches a view tree that already exists. Both resolve the
 * same eight ids. Five of them must be present, or a NullPointerException names the first one
 * missing; deleteBtn, headerBG and headerTitle are passed on as found. The fields are final, so
 * they never change after construction.
 */
package ae.mitevel.dari.commons.views.databinding;
import androidx.annotation.Nullable;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Generated binding class for [PmaOwnerView].
 */
public final class PmaOwnerViewBinding implements ViewBinding {
  /**
   * For inflate this is the parent the layout was added to; for bind it is the view passed in.
   */
  @NonNull
  public final View rootView;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final View headerBG;

    @NonNull
    public final ImageView deleteBtn;

  @NonNull
  public final AppCompatImageView avatarIMG;

  @NonNull
  public final ImageView collapseBtn;

  @NonNull
  public final AppCompatTextView nameTV;

  @NonNull
  public final LinearLayout otherInfoLL;

  @NonNull
  public final AppCompatTextView ownerIndexTV;

  /**
   * The last three parameters come in the reverse of their field declaration order, so callers
   * must pass deleteBtn, then headerBG, then headerTitle.
   */
  private PmaOwnerViewBinding(@NonNull View rootView, @NonNull AppCompatImageView avatarIMG,
      @NonNull ImageView collapseBtn, @NonNull AppCompatTextView nameTV,
      @NonNull LinearLayout otherInfoLL, @NonNull AppCompatTextView ownerIndexTV, @NonNull ImageView deleteBtn, @NonNull View headerBG, @NonNull TextView headerTitle) {
        this.headerTitle = headerTitle;
        this.headerBG = headerBG;
        this.deleteBtn = deleteBtn;
    this.rootView = rootView;
    this.avatarIMG = avatarIMG;
    this.collapseBtn = collapseBtn;
    this.nameTV = nameTV;
    this.otherInfoLL = otherInfoLL;
    this.ownerIndexTV = ownerIndexTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PmaOwnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Also checked at run time, because the two-argument inflate below attaches to parent and
    // every lookup searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent,
    // so the lookups that follow search parent's children.
    inflater.inflate(R.layout.pma_owner_view, parent);
    int id;
    // Each required lookup stores its id before searching, so a break out of this block leaves id
    // pointing at the view that was not found; for example, a missing nameTV exits at the third
    // check with id equal to R.id.nameTV.
    missingId: {
      id = R.id.avatarIMG;
      AppCompatImageView avatarIMG = ViewBindings.findChildViewById(parent, id);
      if (avatarIMG == null) {
        break missingId;
      }

      id = R.id.collapseBtn;
      ImageView collapseBtn = ViewBindings.findChildViewById(parent, id);
      if (collapseBtn == null) {
        break missingId;
      }

      id = R.id.nameTV;
      AppCompatTextView nameTV = ViewBindings.findChildViewById(parent, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.otherInfoLL;
      LinearLayout otherInfoLL = ViewBindings.findChildViewById(parent, id);
      if (otherInfoLL == null) {
        break missingId;
      }

      id = R.id.ownerIndexTV;
      AppCompatTextView ownerIndexTV = ViewBindings.findChildViewById(parent, id);
      if (ownerIndexTV == null) {
        break missingId;
      }

      // These three are not checked, so the binding is built whether or not the layout has them.
      ImageView deleteBtn = ViewBindings.findChildViewById(parent, R.id.deleteBtn);
      View headerBG = ViewBindings.findChildViewById(parent, R.id.headerBG);
      TextView headerTitle = ViewBindings.findChildViewById(parent, R.id.headerTitle);
      return new PmaOwnerViewBinding(parent, avatarIMG, collapseBtn, nameTV, otherInfoLL,
          ownerIndexTV, deleteBtn, headerBG, headerTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PmaOwnerViewBinding bind(@NonNull View rootView) {
    // Checks run in field order and stop at the first missing view; the messages use fixed names
    // rather than resolving the id through resources.
    AppCompatImageView avatarIMG = ViewBindings.findChildViewById(rootView, R.id.avatarIMG);
    if (avatarIMG == null) {
      throw new NullPointerException("Missing required view with ID: avatarIMG");
    }
    ImageView collapseBtn = ViewBindings.findChildViewById(rootView, R.id.collapseBtn);
    if (collapseBtn == null) {
      throw new NullPointerException("Missing required view with ID: collapseBtn");
    }
    AppCompatTextView nameTV = ViewBindings.findChildViewById(rootView, R.id.nameTV);
    if (nameTV == null) {
      throw new NullPointerException("Missing required view with ID: nameTV");
    }
    LinearLayout otherInfoLL = ViewBindings.findChildViewById(rootView, R.id.otherInfoLL);
    if (otherInfoLL == null) {
      throw new NullPointerException("Missing required view with ID: otherInfoLL");
    }
    AppCompatTextView ownerIndexTV = ViewBindings.findChildViewById(rootView, R.id.ownerIndexTV);
    if (ownerIndexTV == null) {
      throw new NullPointerException("Missing required view with ID: ownerIndexTV");
    }
    ImageView deleteBtn = ViewBindings.findChildViewById(rootView, R.id.deleteBtn);
    View headerBG = ViewBindings.findChildViewById(rootView, R.id.headerBG);
    TextView headerTitle = ViewBindings.findChildViewById(rootView, R.id.headerTitle);
    return new PmaOwnerViewBinding(rootView, avatarIMG, collapseBtn, nameTV, otherInfoLL, ownerIndexTV, deleteBtn, headerBG, headerTitle);
  }
}
