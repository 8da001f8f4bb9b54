/*
 * Declares the view fields and the view model slot for the property details screen's layout
 * binding, and leaves setViewModel for a subclass to implement. A subclass finds each view and
 * passes it to the constructor, which stores it once in a final field. After that the subclass
 * reacts to any model given through setViewModel. getViewModel only returns whatever was last
 * stored in mViewModel.
 */
package ae.mitevel.dari.features.properties.databinding;

import ae.mitevel.dari.commons.views.loading.LoadingFullScreenView;
import ae.mitevel.dari.features.properties.details.PropertyDetailsViewModel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentPropertyDetailsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView IVBack;

    @NonNull
    public final AppCompatImageView IVPropertyHeader;

    @NonNull
    public final RecyclerView RVPropertyDetails;

    @NonNull
    public final TextView TVBlocked;

    @NonNull
    public final TextView TVConstructed;

    @NonNull
    public final TextView TVHeaderSubTitle;

    @NonNull
    public final TextView TVHeaderTitle;

    @NonNull
    public final TextView TVLeased;

    @NonNull
    public final TextView TVMortgaged;

    @NonNull
    public final TextView TVOffPlan;

    @NonNull
    public final TextView TVTitle;

    @NonNull
    public final TextView TVVacent;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * This field is nullable, unlike the other views, because the subclass builds this nested
     * binding only when the included back button view exists in the layout, and passes null
     * otherwise.
     */
    @Nullable
    public final BackButtonBinding backButton;

    @NonNull
    public final FrameLayout backView;

    @NonNull
    public final LinearLayout bannerView;

    @NonNull
    public final MaterialButton btnInitServices;

    @NonNull
    public final ConstraintLayout consHeaderDetails;

    @NonNull
    public final LoadingFullScreenView fullScreenLoadingView;

    @Bindable
    public PropertyDetailsViewModel mViewModel;

    /**
     * Takes every view already resolved by the caller and only stores it; no lookup or validation
     * happens here.
     */
    public FragmentPropertyDetailsBinding(Object _bindingComponent,
            View _root,
            ImageView IVBack,
            AppCompatImageView IVPropertyHeader,
            RecyclerView RVPropertyDetails,
            TextView TVBlocked,
            TextView TVConstructed,
            TextView TVHeaderSubTitle,
            TextView TVHeaderTitle,
            TextView TVLeased,
            TextView TVMortgaged,
            TextView TVOffPlan,
            TextView TVTitle,
            TextView TVVacent,
            AppBarLayout appBar,
            BackButtonBinding backButton,
            FrameLayout backView,
            LinearLayout bannerView,
            MaterialButton btnInitServices,
            ConstraintLayout consHeaderDetails,
            LoadingFullScreenView fullScreenLoadingView) {
        // The third argument tells the data binding base class to reserve two observed-field
        // slots. The subclass uses them for the two LiveData values it watches, registered as
        // slots 0 and 1.
        super(_bindingComponent, _root, 2);
        this.IVBack = IVBack;
        this.IVPropertyHeader = IVPropertyHeader;
        this.RVPropertyDetails = RVPropertyDetails;
        this.TVBlocked = TVBlocked;
        this.TVConstructed = TVConstructed;
        this.TVHeaderSubTitle = TVHeaderSubTitle;
        this.TVHeaderTitle = TVHeaderTitle;
        this.TVLeased = TVLeased;
        this.TVMortgaged = TVMortgaged;
        this.TVOffPlan = TVOffPlan;
        this.TVTitle = TVTitle;
        this.TVVacent = TVVacent;
        this.appBar = appBar;
        this.backButton = backButton;
        this.backView = backView;
        this.bannerView = bannerView;
        this.btnInitServices = btnInitServices;
        this.consHeaderDetails = consHeaderDetails;
        this.fullScreenLoadingView = fullScreenLoadingView;
    }

    @Nullable
    public PropertyDetailsViewModel getViewModel() {
        // Returns null until a view model has been set.
        return mViewModel;
    }

    /**
     * The implementation stores the model in mViewModel, marks the binding dirty and requests a
     * rebind, so the views update on the next pass rather than immediately.
     */
    public abstract void setViewModel(@Nullable PropertyDetailsViewModel viewModel);
}
