/*
 * Declares the views of a profession details screen and one bindable
 * DirectoryProfessionDetailsViewModel with its getter; a subclass supplies the setter. The
 * constructor copies each resolved view into its field and tells ViewDataBinding to reserve two
 * observable slots.
 */
package ae.mitevel.dari.features.directory.databinding;

import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.directory.professions.details.DirectoryProfessionDetailsViewModel;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentProfessionDetailsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView IVIndividualAvatar;

    @NonNull
    public final RecyclerView RVDetails;

    @NonNull
    public final RecyclerView RVEmployees;

    @NonNull
    public final AppCompatTextView TVIndividualDesignation;

    @NonNull
    public final AppCompatTextView TVIndividualEmail;

    @NonNull
    public final AppCompatTextView TVIndividualName;

    @NonNull
    public final AppCompatTextView TVIndividualPhone;

    /**
     * btnCall, btnEmail and employeeGroup are ConstraintLayout containers, not Button instances,
     * so click handling and visibility apply to the whole layout.
     */
    @NonNull
    public final ConstraintLayout btnCall;

    @NonNull
    public final ConstraintLayout btnEmail;

    @NonNull
    public final ConstraintLayout employeeGroup;

    @NonNull
    public final LoadingFullScreenView loadingView;

    @NonNull
    public final Toolbar toolbar;

    @Bindable
    public DirectoryProfessionDetailsViewModel mViewModel;

    public FragmentProfessionDetailsBinding(Object _bindingComponent, View _root,
            ImageView IVIndividualAvatar, RecyclerView RVDetails, RecyclerView RVEmployees,
            AppCompatTextView TVIndividualDesignation, AppCompatTextView TVIndividualEmail,
            AppCompatTextView TVIndividualName, AppCompatTextView TVIndividualPhone,
            ConstraintLayout btnCall, ConstraintLayout btnEmail, ConstraintLayout employeeGroup,
            LoadingFullScreenView loadingView, Toolbar toolbar) {
        // The 2 is the count of observable local fields. Unlike the other bindings here, a
        // subclass can therefore watch two observable values and learn of their changes through
        // onFieldChange.
        super(_bindingComponent, _root, 2);
        this.IVIndividualAvatar = IVIndividualAvatar;
        this.RVDetails = RVDetails;
        this.RVEmployees = RVEmployees;
        this.TVIndividualDesignation = TVIndividualDesignation;
        this.TVIndividualEmail = TVIndividualEmail;
        this.TVIndividualName = TVIndividualName;
        this.TVIndividualPhone = TVIndividualPhone;
        this.btnCall = btnCall;
        this.btnEmail = btnEmail;
        this.employeeGroup = employeeGroup;
        this.loadingView = loadingView;
        this.toolbar = toolbar;
    }

    /**
     * Returns the last stored view model, or null until one is set.
     */
    public DirectoryProfessionDetailsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Accepts null; what a new view model triggers is defined by the subclass.
     */
    public abstract void setViewModel(@Nullable DirectoryProfessionDetailsViewModel viewModel);
}
