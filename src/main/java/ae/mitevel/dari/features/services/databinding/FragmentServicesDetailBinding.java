/*
 * Declares the service detail screen binding: an image, three text views and a nested back-button
 * binding, each set once by the subclass constructor. setViewModel is abstract and takes the
 * detail view model.
 */
package ae.mitevel.dari.features.services.databinding;

import ae.mitevel.dari.features.properties.databinding.BackButtonBinding;
import ae.mitevel.dari.features.services.details.ServicesDetailsViewModel;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentServicesDetailBinding extends ViewDataBinding {
    public final AppCompatImageView IVImg;
    public final AppCompatTextView TVDesc;
    public final AppCompatTextView TVServiceName;
    public final AppCompatTextView TVTitle;
    /**
     * Holds the included back-button layout's own binding rather than a plain view, so its views
     * are reached through that object.
     */
    public final BackButtonBinding backButton;
    public abstract void setViewModel(ServicesDetailsViewModel viewModel);
    public FragmentServicesDetailBinding(final Object _bindingComponent, final View _root,
        final AppCompatImageView IVImg, final AppCompatTextView TVDesc,
        final AppCompatTextView TVServiceName, final AppCompatTextView TVTitle,
        final BackButtonBinding backButton) {
        // No observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.IVImg = IVImg;
        this.TVDesc = TVDesc;
        this.TVServiceName = TVServiceName;
        this.TVTitle = TVTitle;
        this.backButton = backButton;
    }
}
