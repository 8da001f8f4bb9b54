/*
 * Holds fixed references to the addressable views of a project details screen, plus two bindable
 * variables: a DirectoryProjectDetailsViewModel and a Project. A caller looks up every view from
 * the inflated layout and passes it to the constructor, which only copies each one into its
 * same-named public final field. Reading the variables goes through the plain getters. Writing
 * them is meant to go through the abstract setters, which a concrete subclass implements to react
 * to the new value.
 */
package ae.mitevel.dari.features.directory.databinding;

import ae.mitevel.dari.commons.views.gallery.GalleryView;
import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.commons.views.progress.CustomProgress;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.core.local.entity.project.Project;
import ae.mitevel.dari.features.directory.projects.details.DirectoryProjectDetailsViewModel;
import ae.mitevel.dari.features.directory.projects.details.widget.ServiceChargesListView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentDirectoryProjectDetailsBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Group applies a visibility or elevation change to every view it
     * references, so one call on this field shows or hides that whole set instead of each view
     * separately; every other Group field below works the same way.
     */
    @NonNull
    public final Group bankInfoGroup;

    @NonNull
    public final AppCompatTextView bankNameTV;

    @NonNull
    public final Group chargesGroup;

    @NonNull
    public final AppCompatTextView chargesHeaderPeriodTV;

    /**
     * Declared as plain View, so only View methods such as setOnClickListener or setVisibility are
     * available without a cast; downloadReportBtn, latestServiceChargeDownloadBtn,
     * reportHistoryBtn, sendEmailBtn and sendEscrowEmailBtn are typed the same way.
     */
    @NonNull
    public final View chargesHistoryBtn;

    /**
     * Declared as ServiceChargesListView rather than RecyclerView like the other list fields, so
     * code filling it works against that class's own API.
     */
    @NonNull
    public final ServiceChargesListView chargesRV;

    @NonNull
    public final Group commercialBreakdownGroup;

    /**
     * A RecyclerView lays out no items until it has both an adapter and a layout manager;
     * commercialBreakdownRV, plotsBreakdownRV and residentialBreakdownRV all need both before data
     * appears.
     */
    @NonNull
    public final RecyclerView commercialBreakdownRV;

    @NonNull
    public final AppCompatTextView communityTextView;

    @NonNull
    public final Group completionGroup;

    @NonNull
    public final AppCompatTextView completionTV;

    /**
     * Being a NestedScrollView, it can host only one direct child, and scrollTo or smoothScrollTo
     * on it moves that whole child.
     */
    @NonNull
    public final NestedScrollView contentView;

    /**
     * A text view used as a control, unlike the View-typed buttons, so its label can be changed
     * with setText without a cast.
     */
    @NonNull
    public final AppCompatTextView descriptionShowMoreBtn;

    @NonNull
    public final AppCompatTextView descriptionTV;

    @NonNull
    public final AppCompatTextView developerEmailTV;

    @NonNull
    public final Group developerLicenseNumberGroup;

    @NonNull
    public final AppCompatTextView developerLicenseNumberTV;

    @NonNull
    public final AppCompatTextView developerName;

    @NonNull
    public final AppCompatTextView developerNameTV;

    @NonNull
    public final Group developerPhoneNumberGroup;

    @NonNull
    public final AppCompatTextView developerPhoneNumberTV;

    @NonNull
    public final Group developerWebsiteGroup;

    @NonNull
    public final AppCompatTextView developerWebsiteTV;

    @NonNull
    public final AppCompatTextView districtTextView;

    @NonNull
    public final View downloadReportBtn;

    @NonNull
    public final Group emailGroup;

    @NonNull
    public final AppCompatTextView escrowEmailTV;

    @NonNull
    public final AppCompatTextView escrowNumberTV;

    @NonNull
    public final GalleryView galleryView;

    @NonNull
    public final Group hotelUnitGroup;

    @NonNull
    public final AppCompatTextView hotelUnitsValueTV;

    @NonNull
    public final AppCompatTextView ibanValueTV;

    @NonNull
    public final AppCompatTextView inspectionDateTV;

    @NonNull
    public final View latestServiceChargeDownloadBtn;

    @NonNull
    public final LoadingFullScreenView loadingView;

    /**
     * A CardView, so corner radius and elevation set on it apply to everything it wraps.
     */
    @NonNull
    public final CardView locationCardView;

    @NonNull
    public final AppCompatTextView municipalityTextView;

    @NonNull
    public final Group officeUnitGroup;

    @NonNull
    public final AppCompatTextView officeUnitsValueTV;

    @NonNull
    public final Group plotUnitGroup;

    @NonNull
    public final AppCompatTextView plotUnitsValueTV;

    @NonNull
    public final Group plotsBreakdownGroup;

    @NonNull
    public final RecyclerView plotsBreakdownRV;

    @NonNull
    public final GalleryView progressGalleryView;

    @NonNull
    public final AppCompatTextView projectCategoryTV;

    @NonNull
    public final AppCompatTextView projectDescription;

    @NonNull
    public final Group projectDescriptionGroup;

    @NonNull
    public final AppCompatTextView projectName;

    @NonNull
    public final AppCompatTextView projectNumberTV;

    @NonNull
    public final CustomProgress projectProgress;

    @NonNull
    public final AppCompatTextView projectProgressTV;

    @NonNull
    public final AppCompatTextView projectTypeTV;

    @NonNull
    public final AppCompatTextView projectUsageTypeTV;

    @NonNull
    public final AppCompatTextView registrationDateTV;

    @NonNull
    public final Group reportGroup;

    @NonNull
    public final Group reportHeaderGroup;

    @NonNull
    public final View reportHistoryBtn;

    @NonNull
    public final Group reportHistoryGroup;

    @NonNull
    public final Group residentalBreakdownGroup;

    @NonNull
    public final RecyclerView residentialBreakdownRV;

    @NonNull
    public final Group residentialUnitGroup;

    @NonNull
    public final AppCompatTextView residentialUnitsValueTV;

    @NonNull
    public final Group retailUnitGroup;

    @NonNull
    public final AppCompatTextView retailUnitsValueTV;

    @NonNull
    public final View sendEmailBtn;

    @NonNull
    public final View sendEscrowEmailBtn;

    @NonNull
    public final AppCompatTextView statusTV;

    /**
     * Typed as the commons Toolbar from the imports, not the AppCompat one, so only the methods
     * that class declares or inherits are reachable here.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView typeTV;

    @Bindable
    public DirectoryProjectDetailsViewModel mViewModel;

    /**
     * Same rule as mViewModel: change it through setProject, because a direct field write bypasses
     * the subclass setter.
     */
    @Bindable
    public Project mProject;

    public FragmentDirectoryProjectDetailsBinding(Object _bindingComponent, View _root,
            Group bankInfoGroup, AppCompatTextView bankNameTV, Group chargesGroup,
            AppCompatTextView chargesHeaderPeriodTV, View chargesHistoryBtn,
            ServiceChargesListView chargesRV, Group commercialBreakdownGroup,
            RecyclerView commercialBreakdownRV, AppCompatTextView communityTextView,
            Group completionGroup, AppCompatTextView completionTV, NestedScrollView contentView,
            AppCompatTextView descriptionShowMoreBtn, AppCompatTextView descriptionTV,
            AppCompatTextView developerEmailTV, Group developerLicenseNumberGroup,
            AppCompatTextView developerLicenseNumberTV, AppCompatTextView developerName,
            AppCompatTextView developerNameTV, Group developerPhoneNumberGroup,
            AppCompatTextView developerPhoneNumberTV, Group developerWebsiteGroup,
            AppCompatTextView developerWebsiteTV, AppCompatTextView districtTextView,
            View downloadReportBtn, Group emailGroup, AppCompatTextView escrowEmailTV,
            AppCompatTextView escrowNumberTV, GalleryView galleryView, Group hotelUnitGroup,
            AppCompatTextView hotelUnitsValueTV, AppCompatTextView ibanValueTV,
            AppCompatTextView inspectionDateTV, View latestServiceChargeDownloadBtn,
            LoadingFullScreenView loadingView, CardView locationCardView,
            AppCompatTextView municipalityTextView, Group officeUnitGroup,
            AppCompatTextView officeUnitsValueTV, Group plotUnitGroup,
            AppCompatTextView plotUnitsValueTV, Group plotsBreakdownGroup,
            RecyclerView plotsBreakdownRV, GalleryView progressGalleryView,
            AppCompatTextView projectCategoryTV, AppCompatTextView projectDescription,
            Group projectDescriptionGroup, AppCompatTextView projectName,
            AppCompatTextView projectNumberTV, CustomProgress projectProgress,
            AppCompatTextView projectProgressTV, AppCompatTextView projectTypeTV,
            AppCompatTextView projectUsageTypeTV, AppCompatTextView registrationDateTV,
            Group reportGroup, Group reportHeaderGroup, View reportHistoryBtn,
            Group reportHistoryGroup, Group residentalBreakdownGroup,
            RecyclerView residentialBreakdownRV, Group residentialUnitGroup,
            AppCompatTextView residentialUnitsValueTV, Group retailUnitGroup,
            AppCompatTextView retailUnitsValueTV, View sendEmailBtn, View sendEscrowEmailBtn,
            AppCompatTextView statusTV, Toolbar toolbar, AppCompatTextView typeTV) {
        // The third argument is ViewDataBinding's count of observable local fields. With 0, this
        // binding registers no listeners, so no observable value can mark it dirty by itself.
        super(_bindingComponent, _root, 0);
        this.bankInfoGroup = bankInfoGroup;
        this.bankNameTV = bankNameTV;
        this.chargesGroup = chargesGroup;
        this.chargesHeaderPeriodTV = chargesHeaderPeriodTV;
        this.chargesHistoryBtn = chargesHistoryBtn;
        this.chargesRV = chargesRV;
        this.commercialBreakdownGroup = commercialBreakdownGroup;
        this.commercialBreakdownRV = commercialBreakdownRV;
        this.communityTextView = communityTextView;
        this.completionGroup = completionGroup;
        this.completionTV = completionTV;
        this.contentView = contentView;
        this.descriptionShowMoreBtn = descriptionShowMoreBtn;
        this.descriptionTV = descriptionTV;
        this.developerEmailTV = developerEmailTV;
        this.developerLicenseNumberGroup = developerLicenseNumberGroup;
        this.developerLicenseNumberTV = developerLicenseNumberTV;
        this.developerName = developerName;
        this.developerNameTV = developerNameTV;
        this.developerPhoneNumberGroup = developerPhoneNumberGroup;
        this.developerPhoneNumberTV = developerPhoneNumberTV;
        this.developerWebsiteGroup = developerWebsiteGroup;
        this.developerWebsiteTV = developerWebsiteTV;
        this.districtTextView = districtTextView;
        this.downloadReportBtn = downloadReportBtn;
        this.emailGroup = emailGroup;
        this.escrowEmailTV = escrowEmailTV;
        this.escrowNumberTV = escrowNumberTV;
        this.galleryView = galleryView;
        this.hotelUnitGroup = hotelUnitGroup;
        this.hotelUnitsValueTV = hotelUnitsValueTV;
        this.ibanValueTV = ibanValueTV;
        this.inspectionDateTV = inspectionDateTV;
        this.latestServiceChargeDownloadBtn = latestServiceChargeDownloadBtn;
        this.loadingView = loadingView;
        this.locationCardView = locationCardView;
        this.municipalityTextView = municipalityTextView;
        this.officeUnitGroup = officeUnitGroup;
        this.officeUnitsValueTV = officeUnitsValueTV;
        this.plotUnitGroup = plotUnitGroup;
        this.plotUnitsValueTV = plotUnitsValueTV;
        this.plotsBreakdownGroup = plotsBreakdownGroup;
        this.plotsBreakdownRV = plotsBreakdownRV;
        this.progressGalleryView = progressGalleryView;
        this.projectCategoryTV = projectCategoryTV;
        this.projectDescription = projectDescription;
        this.projectDescriptionGroup = projectDescriptionGroup;
        this.projectName = projectName;
        this.projectNumberTV = projectNumberTV;
        this.projectProgress = projectProgress;
        this.projectProgressTV = projectProgressTV;
        this.projectTypeTV = projectTypeTV;
        this.projectUsageTypeTV = projectUsageTypeTV;
        this.registrationDateTV = registrationDateTV;
        this.reportGroup = reportGroup;
        this.reportHeaderGroup = reportHeaderGroup;
        this.reportHistoryBtn = reportHistoryBtn;
        this.reportHistoryGroup = reportHistoryGroup;
        this.residentalBreakdownGroup = residentalBreakdownGroup;
        this.residentialBreakdownRV = residentialBreakdownRV;
        this.residentialUnitGroup = residentialUnitGroup;
        this.residentialUnitsValueTV = residentialUnitsValueTV;
        this.retailUnitGroup = retailUnitGroup;
        this.retailUnitsValueTV = retailUnitsValueTV;
        this.sendEmailBtn = sendEmailBtn;
        this.sendEscrowEmailBtn = sendEscrowEmailBtn;
        this.statusTV = statusTV;
        this.toolbar = toolbar;
        this.typeTV = typeTV;
    }

    /**
     * Returns whatever was last stored; this is null until a setter or direct field write supplies
     * a view model.
     */
    public DirectoryProjectDetailsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Accepts null; the concrete subclass decides how a new or null view model reaches the views.
     */
    public abstract void setViewModel(@Nullable DirectoryProjectDetailsViewModel viewModel);

    /**
     * Returns the last stored Project as-is, or null before one is set.
     */
    public Project getProject() {
        return mProject;
    }

    /**
     * Accepts null, so a binding can be cleared of its Project; the subclass defines what that
     * changes on screen.
     */
    public abstract void setProject(@Nullable Project project);
}
