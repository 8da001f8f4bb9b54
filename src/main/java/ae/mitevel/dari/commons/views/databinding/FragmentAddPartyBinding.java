/*
 * Declares the add-party screen's views as final fields, set once through the constructor, plus
 * the bindable AddPartyViewModel. The concrete binding implements setViewModel. getViewModel
 * returns the model last set, or null before any is set.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.commons.views.application.fragment.addParty.AddPartyViewModel;
import ae.mitevel.dari.commons.views.dropdown.DropdownView;
import ae.mitevel.dari.commons.views.header.ApplicationGroupHeader;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAddPartyBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnCancel;
    @NonNull
    public final AppCompatButton btnSubmit;
    @NonNull
    public final LinearLayout fieldsLL;
    @NonNull
    public final NestedScrollView fieldsLLScrollView;
    @NonNull
    public final LinearLayout govEntitiesFieldsLL;
    @NonNull
    public final RecyclerView govEntitiesRV;
    @NonNull
    public final ApplicationGroupHeader headerGroup;
    @NonNull
    public final LoadingFullScreenView loadingView;
    @NonNull
    public final DropdownView partyTypeDropDown;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Not final, because setViewModel in the concrete binding replaces it.
     */
    @Bindable
    public AddPartyViewModel mViewModel;

    public FragmentAddPartyBinding(Object _bindingComponent, View _root,
            AppCompatButton btnCancel, AppCompatButton btnSubmit, LinearLayout fieldsLL,
            NestedScrollView fieldsLLScrollView, LinearLayout govEntitiesFieldsLL,
            RecyclerView govEntitiesRV, ApplicationGroupHeader headerGroup,
            LoadingFullScreenView loadingView, DropdownView partyTypeDropDown, Toolbar toolbar) {
        // Passing 0 tells ViewDataBinding that this binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.fieldsLL = fieldsLL;
        this.fieldsLLScrollView = fieldsLLScrollView;
        this.govEntitiesFieldsLL = govEntitiesFieldsLL;
        this.govEntitiesRV = govEntitiesRV;
        this.headerGroup = headerGroup;
        this.loadingView = loadingView;
        this.partyTypeDropDown = partyTypeDropDown;
        this.toolbar = toolbar;
    }

    /**
     * Abstract so the concrete binding can record a dirty bit and request a rebind along with
     * storing the model.
     */
    public abstract void setViewModel(@Nullable AddPartyViewModel viewModel);

    /**
     * Returns null until setViewModel has stored a model.
     */
    @Nullable
    public AddPartyViewModel getViewModel() {
        return mViewModel;
    }
}
