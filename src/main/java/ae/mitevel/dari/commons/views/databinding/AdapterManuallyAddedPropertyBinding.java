/*
 * Wraps one inflated property-entry layout and exposes its views as final fields, so adapter code
 * reaches them without repeated lookups. `inflate` builds the layout and checks that every view it
 * looks up is present before keeping the subset it exposes. `bind` does the same checks for a view
 * tree that was inflated elsewhere. Both paths end in the private constructor, and both cast the
 * root to ConstraintLayout. The first view found missing stops the process with a
 * NullPointerException that names it. After construction nothing changes; the object only holds
 * references into the view tree it was given.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

/**
 * Every view field is final and set once by the constructor, so one instance always refers to
 * exactly one inflated tree. Callers that recycle items should keep one binding per row view
 * rather than re-binding each time.
 */
public final class AdapterManuallyAddedPropertyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to every view it references.
   * Hiding this group hides the whole address block at once. The other Group fields here work the
   * same way for their own sections.
   */
  @NonNull
  public final Group addressGroup;

  @NonNull
  public final AppCompatTextView addressValueTV;

  @NonNull
  public final AppCompatTextView communityValueTV;

  @NonNull
  public final AppCompatTextView countTV;

  /**
   * Typed as a plain ImageView, unlike the other image view in this layout. Code that needs
   * AppCompat-specific calls on it would have to change the type here, in the constructor, in
   * inflate and in bind.
   */
  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final AppCompatTextView districtValueTV;

  @NonNull
  public final Group entranceNumberGroup;

  @NonNull
  public final AppCompatTextView entranceNumberValueTV;

  @NonNull
  public final AppCompatTextView municipalityValueTV;

  @NonNull
  public final AppCompatTextView nationalityValueTV;

  @NonNull
  public final Group onwaniGroup;

  @NonNull
  public final AppCompatTextView onwaniValueTV;

  /**
   * A nested ConstraintLayout inside the root, held separately from rootView. Layout or visibility
   * changes made on it affect only the owner section.
   */
  @NonNull
  public final ConstraintLayout ownerCard;

  @NonNull
  public final AppCompatTextView ownerEIDValueTV;

  @NonNull
  public final Group plotAddressGroup;

  @NonNull
  public final AppCompatTextView plotAddressValueTV;

  @NonNull
  public final AppCompatTextView plotNumberValueTV;

  @NonNull
  public final AppCompatTextView propertyOwnerValueTV;

  @NonNull
  public final Group streetNameGroup;

  @NonNull
  public final AppCompatTextView streetNameValueTV;

  /**
   * Performs no checks of its own; both factory methods have already verified every argument. The
   * parameter order must match the argument order in both the inflate and bind calls, because many
   * parameters share the AppCompatTextView type and a swap would still compile.
   */
  private AdapterManuallyAddedPropertyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group addressGroup, @NonNull AppCompatTextView addressValueTV,
      @NonNull AppCompatTextView communityValueTV, @NonNull AppCompatTextView countTV,
      @NonNull ImageView deleteBtn, @NonNull AppCompatTextView districtValueTV,
      @NonNull Group entranceNumberGroup, @NonNull AppCompatTextView entranceNumberValueTV,
      @NonNull AppCompatTextView municipalityValueTV,
      @NonNull AppCompatTextView nationalityValueTV, @NonNull Group onwaniGroup,
      @NonNull AppCompatTextView onwaniValueTV, @NonNull ConstraintLayout ownerCard,
      @NonNull AppCompatTextView ownerEIDValueTV, @NonNull Group plotAddressGroup,
      @NonNull AppCompatTextView plotAddressValueTV, @NonNull AppCompatTextView plotNumberValueTV,
      @NonNull AppCompatTextView propertyOwnerValueTV, @NonNull Group streetNameGroup,
      @NonNull AppCompatTextView streetNameValueTV) {
    this.rootView = rootView;
    this.addressGroup = addressGroup;
    this.addressValueTV = addressValueTV;
    this.communityValueTV = communityValueTV;
    this.countTV = countTV;
    this.deleteBtn = deleteBtn;
    this.districtValueTV = districtValueTV;
    this.entranceNumberGroup = entranceNumberGroup;
    this.entranceNumberValueTV = entranceNumberValueTV;
    this.municipalityValueTV = municipalityValueTV;
    this.nationalityValueTV = nationalityValueTV;
    this.onwaniGroup = onwaniGroup;
    this.onwaniValueTV = onwaniValueTV;
    this.ownerCard = ownerCard;
    this.ownerEIDValueTV = ownerEIDValueTV;
    this.plotAddressGroup = plotAddressGroup;
    this.plotAddressValueTV = plotAddressValueTV;
    this.plotNumberValueTV = plotNumberValueTV;
    this.propertyOwnerValueTV = propertyOwnerValueTV;
    this.streetNameGroup = streetNameGroup;
    this.streetNameValueTV = streetNameValueTV;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use ConstraintLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot set to false. The parent, which may be null, only supplies layout
   * parameters, and the caller stays responsible for adding the returned root to a container, for
   * example by returning it from an adapter's view-holder creation.
   */
  @NonNull
  public static AdapterManuallyAddedPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.adapter_manually_added_property, parent, false);
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block has only one normal exit, the return at its end. Any break skips that
    // return and falls through to the throw below, with id still holding the lookup that failed.
    missingId: {
      // Several ids checked here, such as this title, the dividers, the label views and ownerImg,
      // are never stored in a field. They still must exist, or inflate fails, even though the
      // binding never exposes them.
      id = R.id.TVIdTitle;
      AppCompatTextView TVIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (TVIdTitle == null) {
        break missingId;
      }

      id = R.id.TVNationalityTitle;
      AppCompatTextView TVNationalityTitle = ViewBindings.findChildViewById(rootView, id);
      if (TVNationalityTitle == null) {
        break missingId;
      }

      // Dividers are fetched as plain View because only their presence is checked.
      id = R.id.addressDivider;
      View addressDivider = ViewBindings.findChildViewById(rootView, id);
      if (addressDivider == null) {
        break missingId;
      }

      id = R.id.addressGroup;
      Group addressGroup = ViewBindings.findChildViewById(rootView, id);
      if (addressGroup == null) {
        break missingId;
      }

      id = R.id.addressTV;
      AppCompatTextView addressTV = ViewBindings.findChildViewById(rootView, id);
      if (addressTV == null) {
        break missingId;
      }

      id = R.id.addressValueTV;
      AppCompatTextView addressValueTV = ViewBindings.findChildViewById(rootView, id);
      if (addressValueTV == null) {
        break missingId;
      }

      id = R.id.communityDivider;
      View communityDivider = ViewBindings.findChildViewById(rootView, id);
      if (communityDivider == null) {
        break missingId;
      }

      id = R.id.communityTV;
      AppCompatTextView communityTV = ViewBindings.findChildViewById(rootView, id);
      if (communityTV == null) {
        break missingId;
      }

      id = R.id.communityValueTV;
      AppCompatTextView communityValueTV = ViewBindings.findChildViewById(rootView, id);
      if (communityValueTV == null) {
        break missingId;
      }

      id = R.id.countTV;
      AppCompatTextView countTV = ViewBindings.findChildViewById(rootView, id);
      if (countTV == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.districtDivider;
      View districtDivider = ViewBindings.findChildViewById(rootView, id);
      if (districtDivider == null) {
        break missingId;
      }

      id = R.id.districtTV;
      AppCompatTextView districtTV = ViewBindings.findChildViewById(rootView, id);
      if (districtTV == null) {
        break missingId;
      }

      id = R.id.districtValueTV;
      AppCompatTextView districtValueTV = ViewBindings.findChildViewById(rootView, id);
      if (districtValueTV == null) {
        break missingId;
      }

      // The target type is inferred from the assignment. If the view under this id is not a
      // MaterialDivider, the implicit cast throws ClassCastException instead of taking the
      // missing-view path.
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.entranceNumberDivider;
      View entranceNumberDivider = ViewBindings.findChildViewById(rootView, id);
      if (entranceNumberDivider == null) {
        break missingId;
      }

      id = R.id.entranceNumberGroup;
      Group entranceNumberGroup = ViewBindings.findChildViewById(rootView, id);
      if (entranceNumberGroup == null) {
        break missingId;
      }

      id = R.id.entranceNumberNameTV;
      AppCompatTextView entranceNumberNameTV = ViewBindings.findChildViewById(rootView, id);
      if (entranceNumberNameTV == null) {
        break missingId;
      }

      id = R.id.entranceNumberValueTV;
      AppCompatTextView entranceNumberValueTV = ViewBindings.findChildViewById(rootView, id);
      if (entranceNumberValueTV == null) {
        break missingId;
      }

      id = R.id.municipalityDivider;
      View municipalityDivider = ViewBindings.findChildViewById(rootView, id);
      if (municipalityDivider == null) {
        break missingId;
      }

      id = R.id.municipalityTV;
      AppCompatTextView municipalityTV = ViewBindings.findChildViewById(rootView, id);
      if (municipalityTV == null) {
        break missingId;
      }

      id = R.id.municipalityValueTV;
      AppCompatTextView municipalityValueTV = ViewBindings.findChildViewById(rootView, id);
      if (municipalityValueTV == null) {
        break missingId;
      }

      id = R.id.nationalityValueTV;
      AppCompatTextView nationalityValueTV = ViewBindings.findChildViewById(rootView, id);
      if (nationalityValueTV == null) {
        break missingId;
      }

      id = R.id.onwaniDivider;
      View onwaniDivider = ViewBindings.findChildViewById(rootView, id);
      if (onwaniDivider == null) {
        break missingId;
      }

      id = R.id.onwaniGroup;
      Group onwaniGroup = ViewBindings.findChildViewById(rootView, id);
      if (onwaniGroup == null) {
        break missingId;
      }

      id = R.id.onwaniTV;
      AppCompatTextView onwaniTV = ViewBindings.findChildViewById(rootView, id);
      if (onwaniTV == null) {
        break missingId;
      }

      id = R.id.onwaniValueTV;
      AppCompatTextView onwaniValueTV = ViewBindings.findChildViewById(rootView, id);
      if (onwaniValueTV == null) {
        break missingId;
      }

      id = R.id.ownerCard;
      ConstraintLayout ownerCard = ViewBindings.findChildViewById(rootView, id);
      if (ownerCard == null) {
        break missingId;
      }

      id = R.id.ownerEIDValueTV;
      AppCompatTextView ownerEIDValueTV = ViewBindings.findChildViewById(rootView, id);
      if (ownerEIDValueTV == null) {
        break missingId;
      }

      id = R.id.ownerImg;
      AppCompatImageView ownerImg = ViewBindings.findChildViewById(rootView, id);
      if (ownerImg == null) {
        break missingId;
      }

      id = R.id.plotAddressDivider;
      View plotAddressDivider = ViewBindings.findChildViewById(rootView, id);
      if (plotAddressDivider == null) {
        break missingId;
      }

      id = R.id.plotAddressGroup;
      Group plotAddressGroup = ViewBindings.findChildViewById(rootView, id);
      if (plotAddressGroup == null) {
        break missingId;
      }

      id = R.id.plotAddressTV;
      AppCompatTextView plotAddressTV = ViewBindings.findChildViewById(rootView, id);
      if (plotAddressTV == null) {
        break missingId;
      }

      id = R.id.plotAddressValueTV;
      AppCompatTextView plotAddressValueTV = ViewBindings.findChildViewById(rootView, id);
      if (plotAddressValueTV == null) {
        break missingId;
      }

      id = R.id.plotNumberDivider;
      View plotNumberDivider = ViewBindings.findChildViewById(rootView, id);
      if (plotNumberDivider == null) {
        break missingId;
      }

      id = R.id.plotNumberTV;
      AppCompatTextView plotNumberTV = ViewBindings.findChildViewById(rootView, id);
      if (plotNumberTV == null) {
        break missingId;
      }

      id = R.id.plotNumberValueTV;
      AppCompatTextView plotNumberValueTV = ViewBindings.findChildViewById(rootView, id);
      if (plotNumberValueTV == null) {
        break missingId;
      }

      id = R.id.propertyOwnerTV;
      AppCompatTextView propertyOwnerTV = ViewBindings.findChildViewById(rootView, id);
      if (propertyOwnerTV == null) {
        break missingId;
      }

      id = R.id.propertyOwnerValueTV;
      AppCompatTextView propertyOwnerValueTV = ViewBindings.findChildViewById(rootView, id);
      if (propertyOwnerValueTV == null) {
        break missingId;
      }

      id = R.id.streetNameDivider;
      View streetNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (streetNameDivider == null) {
        break missingId;
      }

      id = R.id.streetNameGroup;
      Group streetNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (streetNameGroup == null) {
        break missingId;
      }

      id = R.id.streetNameTV;
      AppCompatTextView streetNameTV = ViewBindings.findChildViewById(rootView, id);
      if (streetNameTV == null) {
        break missingId;
      }

      id = R.id.streetNameValueTV;
      AppCompatTextView streetNameValueTV = ViewBindings.findChildViewById(rootView, id);
      if (streetNameValueTV == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here after all the lookups have succeeded.
      return new AdapterManuallyAddedPropertyBinding((ConstraintLayout) rootView, addressGroup,
          addressValueTV, communityValueTV, countTV, deleteBtn, districtValueTV,
          entranceNumberGroup, entranceNumberValueTV, municipalityValueTV, nationalityValueTV,
          onwaniGroup, onwaniValueTV, ownerCard, ownerEIDValueTV, plotAddressGroup,
          plotAddressValueTV, plotNumberValueTV, propertyOwnerValueTV, streetNameGroup,
          streetNameValueTV);
    }
    // Reached only through a break. For example, if the addressDivider lookup returns null, id
    // equals R.id.addressDivider at this point, and the message is the fixed prefix followed by
    // that id's full resource name from Resources.getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Checks only the views kept as fields, not the extra ones inflate requires. A tree without,
   * say, TVIdTitle therefore binds successfully here but would make inflate throw. Its error
   * messages use fixed short names rather than resolved resource names.
   */
  @NonNull
  public static AdapterManuallyAddedPropertyBinding bind(@NonNull View rootView) {
    // Checks run in field order, so when several views are absent, only the first one in this
    // order is reported.
    Group addressGroup = ViewBindings.findChildViewById(rootView, R.id.addressGroup);
    if (addressGroup == null) {
      throw new NullPointerException("Missing required view with ID: addressGroup");
    }
    AppCompatTextView addressValueTV = ViewBindings.findChildViewById(rootView, R.id.addressValueTV);
    if (addressValueTV == null) {
      throw new NullPointerException("Missing required view with ID: addressValueTV");
    }
    AppCompatTextView communityValueTV = ViewBindings.findChildViewById(rootView, R.id.communityValueTV);
    if (communityValueTV == null) {
      throw new NullPointerException("Missing required view with ID: communityValueTV");
    }
    AppCompatTextView countTV = ViewBindings.findChildViewById(rootView, R.id.countTV);
    if (countTV == null) {
      throw new NullPointerException("Missing required view with ID: countTV");
    }
    ImageView deleteBtn = ViewBindings.findChildViewById(rootView, R.id.deleteBtn);
    if (deleteBtn == null) {
      throw new NullPointerException("Missing required view with ID: deleteBtn");
    }
    AppCompatTextView districtValueTV = ViewBindings.findChildViewById(rootView, R.id.districtValueTV);
    if (districtValueTV == null) {
      throw new NullPointerException("Missing required view with ID: districtValueTV");
    }
    Group entranceNumberGroup = ViewBindings.findChildViewById(rootView, R.id.entranceNumberGroup);
    if (entranceNumberGroup == null) {
      throw new NullPointerException("Missing required view with ID: entranceNumberGroup");
    }
    AppCompatTextView entranceNumberValueTV = ViewBindings.findChildViewById(rootView, R.id.entranceNumberValueTV);
    if (entranceNumberValueTV == null) {
      throw new NullPointerException("Missing required view with ID: entranceNumberValueTV");
    }
    AppCompatTextView municipalityValueTV = ViewBindings.findChildViewById(rootView, R.id.municipalityValueTV);
    if (municipalityValueTV == null) {
      throw new NullPointerException("Missing required view with ID: municipalityValueTV");
    }
    AppCompatTextView nationalityValueTV = ViewBindings.findChildViewById(rootView, R.id.nationalityValueTV);
    if (nationalityValueTV == null) {
      throw new NullPointerException("Missing required view with ID: nationalityValueTV");
    }
    Group onwaniGroup = ViewBindings.findChildViewById(rootView, R.id.onwaniGroup);
    if (onwaniGroup == null) {
      throw new NullPointerException("Missing required view with ID: onwaniGroup");
    }
    AppCompatTextView onwaniValueTV = ViewBindings.findChildViewById(rootView, R.id.onwaniValueTV);
    if (onwaniValueTV == null) {
      throw new NullPointerException("Missing required view with ID: onwaniValueTV");
    }
    ConstraintLayout ownerCard = ViewBindings.findChildViewById(rootView, R.id.ownerCard);
    if (ownerCard == null) {
      throw new NullPointerException("Missing required view with ID: ownerCard");
    }
    AppCompatTextView ownerEIDValueTV = ViewBindings.findChildViewById(rootView, R.id.ownerEIDValueTV);
    if (ownerEIDValueTV == null) {
      throw new NullPointerException("Missing required view with ID: ownerEIDValueTV");
    }
    Group plotAddressGroup = ViewBindings.findChildViewById(rootView, R.id.plotAddressGroup);
    if (plotAddressGroup == null) {
      throw new NullPointerException("Missing required view with ID: plotAddressGroup");
    }
    AppCompatTextView plotAddressValueTV = ViewBindings.findChildViewById(rootView, R.id.plotAddressValueTV);
    if (plotAddressValueTV == null) {
      throw new NullPointerException("Missing required view with ID: plotAddressValueTV");
    }
    AppCompatTextView plotNumberValueTV = ViewBindings.findChildViewById(rootView, R.id.plotNumberValueTV);
    if (plotNumberValueTV == null) {
      throw new NullPointerException("Missing required view with ID: plotNumberValueTV");
    }
    AppCompatTextView propertyOwnerValueTV = ViewBindings.findChildViewById(rootView, R.id.propertyOwnerValueTV);
    if (propertyOwnerValueTV == null) {
      throw new NullPointerException("Missing required view with ID: propertyOwnerValueTV");
    }
    Group streetNameGroup = ViewBindings.findChildViewById(rootView, R.id.streetNameGroup);
    if (streetNameGroup == null) {
      throw new NullPointerException("Missing required view with ID: streetNameGroup");
    }
    AppCompatTextView streetNameValueTV = ViewBindings.findChildViewById(rootView, R.id.streetNameValueTV);
    if (streetNameValueTV == null) {
      throw new NullPointerException("Missing required view with ID: streetNameValueTV");
    }
    // Like inflate, this assumes the given root is a ConstraintLayout; any other view type throws
    // ClassCastException after all the lookups have passed.
    return new AdapterManuallyAddedPropertyBinding((ConstraintLayout) rootView, addressGroup, addressValueTV, communityValueTV, countTV, deleteBtn, districtValueTV, entranceNumberGroup, entranceNumberValueTV, municipalityValueTV, nationalityValueTV, onwaniGroup, onwaniValueTV, ownerCard, ownerEIDValueTV, plotAddressGroup, plotAddressValueTV, plotNumberValueTV, propertyOwnerValueTV, streetNameGroup, streetNameValueTV);
  }
}
