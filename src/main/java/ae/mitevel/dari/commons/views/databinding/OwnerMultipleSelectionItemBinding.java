/*
 * Wraps the views of the owner multiple-selection item layout so callers reach each child through
 * a typed final field instead of repeated lookups. Two factories build it: inflate adds the
 * layout's children straight into a supplied parent and then uses that parent as the root, while
 * bind looks the same children up under a view that already holds them. Both go through the
 * private constructor, which only stores references, so every field is set once and never changes.
 * A required child that cannot be found ends either path with a NullPointerException naming it,
 * never a half-filled binding.
 */
package ae.mitevel.dari.commons.views.databinding;
import androidx.annotation.Nullable;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds nothing beyond view references and does no work after construction, so all behaviour lives
 * in the two static factories.
 */
public final class OwnerMultipleSelectionItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Group GRPInfo;

  @NonNull
  public final AppCompatTextView TVAlert;

  @NonNull
  public final AppCompatTextView TVEmiratesIdHeader;

  @NonNull
  public final AppCompatTextView TVNationality;

  @NonNull
  public final AppCompatTextView TVNationalityHeader;

  @NonNull
  public final AppCompatImageView avatarIMG;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ConstraintLayout consAlert;

  @NonNull
  public final ConstraintLayout consOwner;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView ownerIndexTV;

  @NonNull
  public final AppCompatTextView tvEmiratesId;

  /**
   * Private so that instances come only from inflate or bind, which have already checked every
   * argument for null; the order of the fourteen parameters must match both call sites exactly,
   * since several share a type and a swapped pair would still compile.
   */
  private OwnerMultipleSelectionItemBinding(@NonNull View rootView, @NonNull Group GRPInfo,
      @NonNull AppCompatTextView TVAlert, @NonNull AppCompatTextView TVEmiratesIdHeader,
      @NonNull AppCompatTextView TVNationality, @NonNull AppCompatTextView TVNationalityHeader,
      @NonNull AppCompatImageView avatarIMG, @NonNull AppCompatCheckBox checkbox,
      @NonNull ConstraintLayout consAlert, @NonNull ConstraintLayout consOwner,
      @NonNull AppCompatImageView imgDelete, @NonNull TextView nameTV,
      @NonNull TextView ownerIndexTV, @NonNull AppCompatTextView tvEmiratesId) {
    this.rootView = rootView;
    this.GRPInfo = GRPInfo;
    this.TVAlert = TVAlert;
    this.TVEmiratesIdHeader = TVEmiratesIdHeader;
    this.TVNationality = TVNationality;
    this.TVNationalityHeader = TVNationalityHeader;
    this.avatarIMG = avatarIMG;
    this.checkbox = checkbox;
    this.consAlert = consAlert;
    this.consOwner = consOwner;
    this.imgDelete = imgDelete;
    this.nameTV = nameTV;
    this.ownerIndexTV = ownerIndexTV;
    this.tvEmiratesId = tvEmiratesId;
  }

  /**
   * Returns whichever view was passed in as the root: the parent after inflate, or the argument of
   * bind.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OwnerMultipleSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException carrying the name
    // "parent" before inflation starts, since the annotation alone enforces nothing at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new children to parent, which is why every lookup
    // below searches under parent rather than under a returned view.
    inflater.inflate(R.layout.owner_multiple_selection_item, parent);
    // Looks up each required child in order; the first missing one ends the block with its id.
    int id;
    missingId: {
      // Div is only checked for presence and then dropped; the layout must still contain it or
      // inflation fails, even though no field exposes it.
      id = R.id.Div;
      View Div = ViewBindings.findChildViewById(parent, id);
      if (Div == null) {
        break missingId;
      }

      id = R.id.GRPInfo;
      Group GRPInfo = ViewBindings.findChildViewById(parent, id);
      if (GRPInfo == null) {
        break missingId;
      }

      // IVAlert, like Div, must be present but is not kept.
      id = R.id.IVAlert;
      AppCompatImageView IVAlert = ViewBindings.findChildViewById(parent, id);
      if (IVAlert == null) {
        break missingId;
      }

      id = R.id.TVAlert;
      AppCompatTextView TVAlert = ViewBindings.findChildViewById(parent, id);
      if (TVAlert == null) {
        break missingId;
      }

      id = R.id.TVEmiratesIdHeader;
      AppCompatTextView TVEmiratesIdHeader = ViewBindings.findChildViewById(parent, id);
      if (TVEmiratesIdHeader == null) {
        break missingId;
      }

      id = R.id.TVNationality;
      AppCompatTextView TVNationality = ViewBindings.findChildViewById(parent, id);
      if (TVNationality == null) {
        break missingId;
      }

      id = R.id.TVNationalityHeader;
      AppCompatTextView TVNationalityHeader = ViewBindings.findChildViewById(parent, id);
      if (TVNationalityHeader == null) {
        break missingId;
      }

      id = R.id.avatarIMG;
      AppCompatImageView avatarIMG = ViewBindings.findChildViewById(parent, id);
      if (avatarIMG == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(parent, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.cons_alert;
      ConstraintLayout consAlert = ViewBindings.findChildViewById(parent, id);
      if (consAlert == null) {
        break missingId;
      }

      // cons_emiratesID and cons_nationality are likewise required but not stored, so removing
      // either from the layout makes inflate throw while bind does not look for them.
      id = R.id.cons_emiratesID;
      ConstraintLayout consEmiratesID = ViewBindings.findChildViewById(parent, id);
      if (consEmiratesID == null) {
        break missingId;
      }

      id = R.id.cons_nationality;
      ConstraintLayout consNationality = ViewBindings.findChildViewById(parent, id);
      if (consNationality == null) {
        break missingId;
      }

      id = R.id.consOwner;
      ConstraintLayout consOwner = ViewBindings.findChildViewById(parent, id);
      if (consOwner == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(parent, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(parent, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.ownerIndexTV;
      TextView ownerIndexTV = ViewBindings.findChildViewById(parent, id);
      if (ownerIndexTV == null) {
        break missingId;
      }

      id = R.id.tv_emirates_id;
      AppCompatTextView tvEmiratesId = ViewBindings.findChildViewById(parent, id);
      if (tvEmiratesId == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; parent is passed on as the root view.
      return new OwnerMultipleSelectionItemBinding(parent, GRPInfo, TVAlert,
          TVEmiratesIdHeader, TVNationality, TVNationalityHeader, avatarIMG, checkbox, consAlert,
          consOwner, imgDelete, nameTV, ownerIndexTV, tvEmiratesId);
    }
    // Here id still holds the lookup that failed, because each step assigns id before searching;
    // getResourceName turns it into its full resource name, so if only tv_emirates_id were absent
    // the first sixteen checks pass and the message ends with that entry's name.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Checks a fixed list of thirteen children under rootView one at a time and throws on the first
   * missing one with a message built from a literal name; unlike inflate it attaches nothing and
   * does not ask for Div, IVAlert or the two cons containers.
   */
  @NonNull
  public static OwnerMultipleSelectionItemBinding bind(@NonNull View rootView) {
    Group GRPInfo = ViewBindings.findChildViewById(rootView, R.id.GRPInfo);
    if (GRPInfo == null) {
      throw new NullPointerException("Missing required view with ID: GRPInfo");
    }
    AppCompatTextView TVAlert = ViewBindings.findChildViewById(rootView, R.id.TVAlert);
    if (TVAlert == null) {
      throw new NullPointerException("Missing required view with ID: TVAlert");
    }
    AppCompatTextView TVEmiratesIdHeader = ViewBindings.findChildViewById(rootView, R.id.TVEmiratesIdHeader);
    if (TVEmiratesIdHeader == null) {
      throw new NullPointerException("Missing required view with ID: TVEmiratesIdHeader");
    }
    AppCompatTextView TVNationality = ViewBindings.findChildViewById(rootView, R.id.TVNationality);
    if (TVNationality == null) {
      throw new NullPointerException("Missing required view with ID: TVNationality");
    }
    AppCompatTextView TVNationalityHeader = ViewBindings.findChildViewById(rootView, R.id.TVNationalityHeader);
    if (TVNationalityHeader == null) {
      throw new NullPointerException("Missing required view with ID: TVNationalityHeader");
    }
    AppCompatImageView avatarIMG = ViewBindings.findChildViewById(rootView, R.id.avatarIMG);
    if (avatarIMG == null) {
      throw new NullPointerException("Missing required view with ID: avatarIMG");
    }
    AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
    if (checkbox == null) {
      throw new NullPointerException("Missing required view with ID: checkbox");
    }
    ConstraintLayout consAlert = ViewBindings.findChildViewById(rootView, R.id.consAlert);
    if (consAlert == null) {
      throw new NullPointerException("Missing required view with ID: consAlert");
    }
    ConstraintLayout consOwner = ViewBindings.findChildViewById(rootView, R.id.consOwner);
    if (consOwner == null) {
      throw new NullPointerException("Missing required view with ID: consOwner");
    }
    AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, R.id.imgDelete);
    if (imgDelete == null) {
      throw new NullPointerException("Missing required view with ID: imgDelete");
    }
    TextView nameTV = ViewBindings.findChildViewById(rootView, R.id.nameTV);
    if (nameTV == null) {
      throw new NullPointerException("Missing required view with ID: nameTV");
    }
    TextView ownerIndexTV = ViewBindings.findChildViewById(rootView, R.id.ownerIndexTV);
    if (ownerIndexTV == null) {
      throw new NullPointerException("Missing required view with ID: ownerIndexTV");
    }
    AppCompatTextView tvEmiratesId = ViewBindings.findChildViewById(rootView, R.id.tvEmiratesId);
    if (tvEmiratesId == null) {
      throw new NullPointerException("Missing required view with ID: tvEmiratesId");
    }
    // rootView is stored as given, so getRoot returns the caller's view rather than a parent.
    return new OwnerMultipleSelectionItemBinding(rootView, GRPInfo, TVAlert, TVEmiratesIdHeader, TVNationality, TVNationalityHeader, avatarIMG, checkbox, consAlert, consOwner, imgDelete, nameTV, ownerIndexTV, tvEmiratesId);
  }
}
