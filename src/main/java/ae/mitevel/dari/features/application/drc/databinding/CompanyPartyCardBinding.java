/*
 * Abstract binding for the company party card. It exposes three text views as final fields and
 * holds three bound variables in public fields with getters: the party mode, the company info and
 * the resources loader. The setters are abstract, so a subclass can mark its dirty bits and ask
 * for a rebind when a variable changes.
 */
package ae.mitevel.dari.features.application.drc.databinding;

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader;
import ae.mitevel.dari.core.local.entity.CompanyInfo;
import ae.mitevel.dari.core.local.entity.drc.AddDRCPartyMode;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CompanyPartyCardBinding extends ViewDataBinding {
    /**
     * Chooses between the plaintiff and defendant label in the card. Change it through
     * setAddPartyMode and not by direct assignment, or the view is not rebound.
     */
    public AddDRCPartyMode mAddPartyMode;

    public CompanyInfo mCompanyInfo;

    public ResourcesLoader mResourcesLoader;

    public final AppCompatTextView TVCompanyName;

    public final AppCompatTextView TVLicenceValue;

    public final AppCompatTextView TVLicenecSourceValue;

    public CompanyPartyCardBinding(Object _bindingComponent, View _root, AppCompatTextView TVCompanyName,
            AppCompatTextView TVLicenceValue, AppCompatTextView TVLicenecSourceValue) {
        // The 0 means no observable fields are watched. The card changes only when a setter is
        // called.
        super(_bindingComponent, _root, 0);
        this.TVCompanyName = TVCompanyName;
        this.TVLicenceValue = TVLicenceValue;
        this.TVLicenecSourceValue = TVLicenecSourceValue;
    }

    @Nullable
    public AddDRCPartyMode getAddPartyMode() {
        return mAddPartyMode;
    }

    /**
     * A subclass must store the value and trigger a rebind. Writing the field alone does not
     * update the views.
     */
    public abstract void setAddPartyMode(AddDRCPartyMode addPartyMode);

    @Nullable
    public CompanyInfo getCompanyInfo() {
        return mCompanyInfo;
    }

    public abstract void setCompanyInfo(CompanyInfo companyInfo);

    @Nullable
    public ResourcesLoader getResourcesLoader() {
        return mResourcesLoader;
    }

    /**
     * The loader decides the language and resolves the Arabic company name.
     */
    public abstract void setResourcesLoader(ResourcesLoader resourcesLoader);
}
