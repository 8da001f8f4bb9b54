/*
 * Concrete company party card binding that fills four text views from three variables. Each setter
 * stores its value, sets one dirty bit and asks for a rebind. executeBindings later reads and
 * clears the bits under a lock and recomputes only the text that depends on the changed bits. The
 * bits are 0x1 for resourcesLoader, 0x2 for addPartyMode, 0x4 for companyInfo and 0x8 for full
 * invalidation. Bits 0x10 and 0x20 are set during a pass to record the English or Arabic name
 * branch, and 0x40 and 0x80 record the defendant or plaintiff branch.
 */
package ae.mitevel.dari.features.application.drc.databinding;

import ae.mitevel.dari.features.application.drc.BR;
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader;
import ae.mitevel.dari.core.local.entity.CompanyInfo;
import ae.mitevel.dari.core.local.entity.drc.AddDRCPartyMode;
import ae.mitevel.dari.features.application.drc.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

public class CompanyPartyCardBindingImpl extends CompanyPartyCardBinding {

  /**
   * Holds the view ids that are not bound to text, in slots 5 to 8. Slots 1 to 4 are the tagged
   * text views and slot 0 is the card.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 5);
    sViewsWithIds.put(R.id.view15, 6);
    sViewsWithIds.put(R.id.companyLicenseLabel, 7);
    sViewsWithIds.put(R.id.companySourceLabel, 8);
  }

  /**
   * All bits start set. invalidateAll in the constructor then narrows this to 0x8.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final AppCompatTextView mboundView2;

  public CompanyPartyCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private CompanyPartyCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]);
    // Clears the tags that mapBindings used to find these views, now that they are held in fields.
    this.TVCompanyName.setTag(null);
    this.TVLicenceValue.setTag(null);
    this.TVLicenecSourceValue.setTag(null);
    ((MaterialCardView) bindings[0]).setTag(null);
    this.mboundView2 = (AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // The flags are copied and cleared under the lock, so a setter called during this pass sets
    // its bit for the next pass and is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ResourcesLoader resourcesLoader = mResourcesLoader;
    AddDRCPartyMode addPartyMode = mAddPartyMode;
    CompanyInfo companyInfo = mCompanyInfo;
    String androidDarITradeLabel = null;
    String companyInfoCompanyName = null;
    String androidDarICompanyNameValue = null;
    String companyInfoTradeLicenseNumber = null;
    String androidDarIParameterCompanyName = null;
    String companyInfoCompanyPhone = null;
    boolean darIParameterIsAR = false;

    // Mask 0xd combines loader, company info and full invalidation, the three inputs of the
    // company name. A null loader leaves isAR false, which selects the English branch.
    if ((dirtyFlags & 0xdL) != 0) {
      if (resourcesLoader != null) {
        // read darIParameterIsAR
        darIParameterIsAR = resourcesLoader.isAr();
      }
      // 0x20 selects the Arabic company name, 0x10 the English one
      if(darIParameterIsAR) {
          dirtyFlags |= 0x20L;
      }
      else {
          dirtyFlags |= 0x10L;
      }
    }
    // Mask 0xa is the party mode plus full invalidation. The check is by reference, so a null mode
    // counts as not plaintiff.
    if ((dirtyFlags & 0xaL) != 0) {
      // read addPartyMode == ae.mitevel.dari.core.local.entity.drc.AddDRCPartyMode.ADD_PLAINTIFF
      boolean addPartyModeADDPLAINTIFFAddDRCPartyModeADDPLAINTIFF = (addPartyMode) == (ae.mitevel.dari.core.local.entity.drc.AddDRCPartyMode.ADD_PLAINTIFF);
      if((dirtyFlags & 0xaL) != 0) {
        if(addPartyModeADDPLAINTIFFAddDRCPartyModeADDPLAINTIFF) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
      }

      // Example: mode ADD_PLAINTIFF sets 0x80 and shows dispute_plaintiff, while any other mode,
      // including null, shows dispute_defendant. The strings are read through mboundView2's
      // resources.
      androidDarITradeLabel = ((addPartyModeADDPLAINTIFFAddDRCPartyModeADDPLAINTIFF) ? (mboundView2.getResources().getString(R.string.dispute_plaintiff)) : (mboundView2.getResources().getString(R.string.dispute_defendant)));
    }
    // Mask 0xc is company info plus full invalidation. With null info both values stay null and
    // the views are set to empty text.
    if ((dirtyFlags & 0xcL) != 0) {
      if (companyInfo != null) {
        // read companyInfo.getTradeLicenseNumber()
        companyInfoTradeLicenseNumber = companyInfo.getTradeLicenseNumber();
        // read companyInfo.getCompanyPhone()
        companyInfoCompanyPhone = companyInfo.getCompanyPhone();
      }
    }
    // Mask 0x30 is true whenever the 0xd block ran, because that block always sets either 0x10 or
    // 0x20. The English name is therefore always read first as the fallback.
    if ((dirtyFlags & 0x30L) != 0) {
      if (companyInfo != null) {
        // read companyInfo.getCompanyNameEn()
        companyInfoCompanyName = companyInfo.getCompanyNameEn();
      }
      // The Arabic branch is taken only when isAr returned true, so resourcesLoader is non-null
      // here.
      if ((dirtyFlags & 0x20L) != 0) {
        if (companyInfo != null) {
          // read companyInfo.getCompanyNameAr()
          androidDarIParameterCompanyName = companyInfo.getCompanyNameAr();
        }

        // Example: Arabic name "X" and English name "Y" give getStringOrDefault("X", "Y"), so the
        // English name serves as the default value.
        if (resourcesLoader != null) {
          // read resourcesLoader.getStringOrDefault(companyInfo.companyNameAr, companyInfo.companyNameEn)
          androidDarICompanyNameValue = resourcesLoader.getStringOrDefault(androidDarIParameterCompanyName, companyInfoCompanyName);
        }
      }
    }
    // In the Arabic case the English name is replaced by the value resolved above. Otherwise
    // TVCompanyName shows the English name unchanged.
    if ((dirtyFlags & 0xdL) != 0) {
      if(darIParameterIsAR) {
        companyInfoCompanyName = androidDarICompanyNameValue;
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      TextViewBindingAdapter.setText(this.TVCompanyName, companyInfoCompanyName);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // The licence view gets the trade licence number, and the source view gets
      // getCompanyPhone().
      TextViewBindingAdapter.setText(this.TVLicenceValue, companyInfoTradeLicenseNumber);
      TextViewBindingAdapter.setText(this.TVLicenecSourceValue, companyInfoCompanyPhone);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, androidDarITradeLabel);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Sets only 0x8, which is enough for a full rebind because every update mask (0xd, 0xc and
        // 0xa) contains 0x8.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setAddPartyMode(@Nullable AddDRCPartyMode AddPartyMode) {
    this.mAddPartyMode = AddPartyMode;
    synchronized(this) {
      // Bit 0x2 feeds only the 0xa mask, so changing the mode recomputes just the party label.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public final void setCompanyInfo(@Nullable CompanyInfo CompanyInfo) {
    this.mCompanyInfo = CompanyInfo;
    synchronized(this) {
      // Bit 0x4 is in both 0xc and 0xd, so new company info refreshes the licence, the phone and
      // the name.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public final void setResourcesLoader(@Nullable ResourcesLoader ResourcesLoader) {
    this.mResourcesLoader = ResourcesLoader;
    synchronized(this) {
      // Bit 0x1 is only in 0xd, so a new loader recomputes the name language but not the other
      // fields.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The value is cast without a check, so an object of the wrong type for a known id throws
        // ClassCastException. An unknown id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.addPartyMode == variableId) {
            setAddPartyMode((AddDRCPartyMode) variable);
        } else if (BR.companyInfo == variableId) {
            setCompanyInfo((CompanyInfo) variable);
        } else if (BR.resourcesLoader == variableId) {
            setResourcesLoader((ResourcesLoader) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
