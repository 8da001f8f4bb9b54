/*
 * Binds a party card: from a Party, a ResourcesLoader and an AddDRCPartyMode, it fills five text
 * views with the party type, name, nationality, ID title and ID value. Each setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the instance lock, works out only the texts whose inputs changed, and writes
 * them. Bit 0x8 from invalidateAll forces every text to be recomputed, and the constructor relies
 * on it for the first pass.
 */
package ae.mitevel.dari.features.application.drc.databinding;

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader;
import ae.mitevel.dari.core.local.entity.Party;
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

public class IndividualPartyCardBindingImpl extends IndividualPartyCardBinding {

    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array.
     * Slots 0 to 5 hold the card root and the five bound text views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarImage, 6);
        sViewsWithIds.put(R.id.nationalityTitle, 7);
        sViewsWithIds.put(R.id.nationalityValue, 8);
    }

    public IndividualPartyCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots in total: the six bound views plus the three ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private IndividualPartyCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[2]
            );
        ((MaterialCardView) bindings[0]).setTag(null);
        // Clears the tags that mapBindings used to find each bound view, as is done for the card
        // root just above.
        this.TVIdTitle.setTag(null);
        this.TVIdValue.setTag(null);
        this.TVName.setTag(null);
        this.TVNationalityValue.setTag(null);
        this.TVPartyType.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all texts even before any
        // variable is set. With all inputs null, the ID title becomes the ID/passport string, the
        // ID value is empty, and the type shows the defendant string.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x8 alone is enough: each input mask
                // tested in executeBindings (0xb, 0xa, 0xc) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means the views are out of date. This includes a bit set by a
            // setter while executeBindings was running, since that method clears the flags at its
            // start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a generic variable id to its typed setter. An unknown id returns false and
        // changes nothing, while a known id with a value of the wrong type fails in the cast.
        boolean variableSet = true;
        // 32: resourcesLoader, 26: partyInfo, 1: addPartyMode
        if (32 == variableId) {
            setResourcesLoader((ae.mitevel.dari.commons.ui.resources.ResourcesLoader) variable);
        }
        else if (26 == variableId) {
            setPartyInfo((ae.mitevel.dari.core.local.entity.Party) variable);
        }
        else if (1 == variableId) {
            setAddPartyMode((ae.mitevel.dari.core.local.entity.drc.AddDRCPartyMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, OR its own bit into mDirtyFlags under
     * the lock, notify the property id used in setVariable, then ask for a rebind. The views
     * change only when executeBindings runs.
     */
    public void setResourcesLoader(@Nullable ae.mitevel.dari.commons.ui.resources.ResourcesLoader ResourcesLoader) {
        this.mResourcesLoader = ResourcesLoader;
        synchronized(this) {
            // Bit 0x1 feeds only the name and nationality texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public void setPartyInfo(@Nullable ae.mitevel.dari.core.local.entity.Party PartyInfo) {
        this.mPartyInfo = PartyInfo;
        synchronized(this) {
            // Bit 0x2 affects the ID texts as well as the name and nationality.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setAddPartyMode(@Nullable ae.mitevel.dari.core.local.entity.drc.AddDRCPartyMode AddPartyMode) {
        this.mAddPartyMode = AddPartyMode;
        synchronized(this) {
            // Bit 0x4 affects only the party type text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable inner fields are tracked, so editing a Party after it is set does not
        // refresh the card; setPartyInfo must be called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them in one locked step. A setter that runs
        // while the rest of this method works sets its bit again, which leads to a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bits above 0x8 are added only to the local copy and choose which values to read:
        // 0x800/0x200 Arabic name/nationality, 0x400/0x100 English name/nationality, 0x80 passport
        // number, 0x40 eid, 0x2000/0x1000 eid present/absent, 0x20/0x10 plaintiff or not,
        // 0x4000/0x8000 ID value present/absent.
        java.lang.String partyInfoNameEn = null;
        java.lang.String partyInfoNameAr = null;
        java.lang.String partyInfoNationalityEn = null;
        java.lang.String partyInfoNationalityAr = null;
        java.lang.String idTitle = null;
        boolean partyInfoEidJavaLangObjectNull = false;
        boolean resourcesLoaderIsAr = false;
        boolean partyInfoEidJavaLangObjectNull_1 = false;
        java.lang.String resourcesLoaderGetStringOrDefaultPartyInfoNationalityArPartyInfoNationalityEn = null;
        java.lang.String partyInfoEid = null;
        boolean addPartyModeEqualsAddPlaintiffJavaLangObjectNull = false;
        ResourcesLoader resourcesLoader = mResourcesLoader;
        Party partyInfo = mPartyInfo;
        java.lang.String resourcesLoaderGetStringOrDefaultPartyInfoNameArPartyInfoNameEn = null;
        AddDRCPartyMode addPartyMode = mAddPartyMode;
        java.lang.String partyInfoPassportNumber = null;
        java.lang.String idValue = null;
        boolean idValueJavaLangObjectNull = false;
        java.lang.String name = null;
        java.lang.String nationality = null;

        // Mask 0xb: a change to the loader or the party, or a full rebind, redoes the language
        // choice.
        if ((dirtyFlags & 0xbL) != 0) {

                // A null loader leaves resourcesLoaderIsAr false, so the English name and
                // nationality are shown.
                if (resourcesLoader != null) {
                    // read resourcesLoader.isAr()
                    resourcesLoaderIsAr = resourcesLoader.isAr();
                }
            if((dirtyFlags & 0xbL) != 0) {
                // Arabic reads nameAr/nationalityAr, otherwise nameEn/nationalityEn
                if(resourcesLoaderIsAr) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Mask 0xa: a new party or a full rebind recomputes the ID title and value.
        if ((dirtyFlags & 0xaL) != 0) {


                if (partyInfo != null) {
                    // read partyInfo.eid
                    partyInfoEid = partyInfo.getEid();
                }


                // read partyInfo.eid != null
                partyInfoEidJavaLangObjectNull = (partyInfoEid) != (null);
                // read !(partyInfo.eid != null)
                partyInfoEidJavaLangObjectNull_1 = !partyInfoEidJavaLangObjectNull;
            if((dirtyFlags & 0xaL) != 0) {
                if(partyInfoEidJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x400aL) != 0) {
                // without an eid the passport number is read instead
                if(partyInfoEidJavaLangObjectNull_1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // Example: a party whose eid is set gets the Emirates ID title, with its eid as
                // the value. With eid null, the title is the ID/passport string and the value is
                // the passport number.
                if (partyInfoEidJavaLangObjectNull) {
                    idTitle = TVIdTitle.getResources().getString(R.string.dispute_emirates_id);
                }
                else {
                    idTitle = TVIdTitle.getResources().getString(R.string.id_passport_number);
                }
        }
        // Mask 0xc: only the plaintiff test depends on addPartyMode. A null mode is not
        // ADD_PLAINTIFF, so it shows the defendant text.
        if ((dirtyFlags & 0xcL) != 0) {


                // read addPartyMode == ae.mitevel.dari.core.local.entity.drc.AddDRCPartyMode.ADD_PLAINTIFF
                addPartyModeEqualsAddPlaintiffJavaLangObjectNull = (addPartyMode) == (ae.mitevel.dari.core.local.entity.drc.AddDRCPartyMode.ADD_PLAINTIFF);
            if((dirtyFlags & 0xcL) != 0) {
                if(addPartyModeEqualsAddPlaintiffJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Mask 0xfc0 covers the read bits 0x40 to 0x800 chosen above. None of them is set when
        // only addPartyMode changed, so no Party getters run in that case.
        if ((dirtyFlags & 0xfc0L) != 0) {



                // read partyInfo.nationalityAr
                partyInfoNationalityAr = (((dirtyFlags & 0x200L) != 0) && (partyInfo != null)) ? partyInfo.getNationalityAr() : null;
                // read partyInfo.nameAr
                partyInfoNameAr = (((dirtyFlags & 0x800L) != 0) && (partyInfo != null)) ? partyInfo.getNameAr() : null;

            // The English name is read in both languages: directly under 0x400, or as the second
            // argument of getStringOrDefault under 0x800.
            if ((dirtyFlags & 0xc00L) != 0) {

                if (partyInfo != null) {
                    // read partyInfo.nameEn
                    partyInfoNameEn = partyInfo.getNameEn();
                }


                // read ResourcesLoader.getStringOrDefault(partyInfo.nameAr, partyInfo.nameEn)
                resourcesLoaderGetStringOrDefaultPartyInfoNameArPartyInfoNameEn = ((((dirtyFlags & 0x800L) != 0) && (resourcesLoader != null)) ? (resourcesLoader.getStringOrDefault(partyInfoNameAr, partyInfoNameEn)) : null);
            }
            if (((dirtyFlags & 0x40L) != 0) && (partyInfo != null)) {
                    // read partyInfo.eid
                    partyInfoEid = partyInfo.getEid();
            }
            // Same pattern for nationality, with bits 0x100 for English and 0x200 for Arabic.
            if ((dirtyFlags & 0x300L) != 0) {

                if (partyInfo != null) {
                    // read partyInfo.nationalityEn
                    partyInfoNationalityEn = partyInfo.getNationalityEn();
                }


                // read ResourcesLoader.getStringOrDefault(partyInfo.nationalityAr, partyInfo.nationalityEn)
                resourcesLoaderGetStringOrDefaultPartyInfoNationalityArPartyInfoNationalityEn = ((((dirtyFlags & 0x200L) != 0) && (resourcesLoader != null)) ? (resourcesLoader.getStringOrDefault(partyInfoNationalityAr, partyInfoNationalityEn)) : null);
            }
                // read partyInfo.passportNumber
                partyInfoPassportNumber = ((((dirtyFlags & 0x80L) != 0) && (partyInfo != null)) ? partyInfo.getPassportNumber() : null);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // read partyInfo.eid != null ? partyInfo.eid : partyInfo.passportNumber
                idValue = partyInfoEidJavaLangObjectNull_1 ? partyInfoPassportNumber : partyInfoEid;
                // When there is neither an eid nor a passport number, the value is null, and it is
                // written below as an empty string rather than null.
                idValueJavaLangObjectNull = (idValue) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(idValueJavaLangObjectNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // In English mode the getStringOrDefault results stay null and go unused; the
                // plain English getters supply the text.
                name = resourcesLoaderIsAr ? resourcesLoaderGetStringOrDefaultPartyInfoNameArPartyInfoNameEn : partyInfoNameEn;
                nationality = resourcesLoaderIsAr ? resourcesLoaderGetStringOrDefaultPartyInfoNationalityArPartyInfoNationalityEn : partyInfoNationalityEn;
        }

        // Writes only the groups whose inputs changed: the ID texts on 0xa, the type on 0xc, and
        // the name and nationality on 0xb.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.TVIdTitle, idTitle);
            TextViewBindingAdapter.setText(this.TVIdValue, idValueJavaLangObjectNull ? "" : idValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.TVPartyType, addPartyModeEqualsAddPlaintiffJavaLangObjectNull ? TVPartyType.getResources().getString(R.string.dispute_plaintiff) : TVPartyType.getResources().getString(R.string.dispute_defendant));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.TVName, name);
            TextViewBindingAdapter.setText(this.TVNationalityValue, nationality);
        }
    }
    // 0x1 resourcesLoader, 0x2 partyInfo, 0x4 addPartyMode, 0x8 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
