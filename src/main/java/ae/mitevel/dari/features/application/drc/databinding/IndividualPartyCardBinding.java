/*
 * Holds the five text views of an individual party card and three bindable inputs: the add-party
 * mode, the party and a resources loader. Each input has a getter and an abstract setter, and the
 * subclass decides how the values reach the text views. Each getter returns null until its setter
 * has been called.
 */
package ae.mitevel.dari.features.application.drc.databinding;

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader;
import ae.mitevel.dari.core.local.entity.Party;
import ae.mitevel.dari.core.local.entity.drc.AddDRCPartyMode;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class IndividualPartyCardBinding extends ViewDataBinding {

    public final AppCompatTextView TVIdTitle;
    public final AppCompatTextView TVIdValue;
    public final AppCompatTextView TVName;
    public final AppCompatTextView TVNationalityValue;
    public final AppCompatTextView TVPartyType;

    /**
     * All three values start as null and are changed only through the abstract setters.
     */
    public AddDRCPartyMode mAddPartyMode;
    public Party mPartyInfo;
    public ResourcesLoader mResourcesLoader;

    public IndividualPartyCardBinding(Object _bindingComponent, View _root, AppCompatTextView TVIdTitle, AppCompatTextView TVIdValue, AppCompatTextView TVName, AppCompatTextView TVNationalityValue, AppCompatTextView TVPartyType) {
        // The 0 tells ViewDataBinding that there are no observable local fields to track.
        super(_bindingComponent, _root, 0);
        this.TVIdTitle = TVIdTitle;
        this.TVIdValue = TVIdValue;
        this.TVName = TVName;
        this.TVNationalityValue = TVNationalityValue;
        this.TVPartyType = TVPartyType;
    }

    @Nullable
    public AddDRCPartyMode getAddPartyMode() {
        return mAddPartyMode;
    }

    public abstract void setAddPartyMode(AddDRCPartyMode addPartyMode);
    @Nullable
    public Party getPartyInfo() {
        return mPartyInfo;
    }

    public abstract void setPartyInfo(Party partyInfo);
    @Nullable
    public ResourcesLoader getResourcesLoader() {
        return mResourcesLoader;
    }

    public abstract void setResourcesLoader(ResourcesLoader resourcesLoader);

}
