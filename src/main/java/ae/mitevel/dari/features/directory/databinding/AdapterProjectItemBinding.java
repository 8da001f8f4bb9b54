/*
 * Declares the data-binding holder for one project row. It holds seven text views, one image view
 * and the Project the row shows. A subclass implements setItem to store the project and update the
 * views. getItem returns the last stored value, which may be null. inflate builds the row from the
 * adapter_project_item layout.
 */
package ae.mitevel.dari.features.directory.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.core.local.entity.project.Project;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class AdapterProjectItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView TVLocation;
    @NonNull
    public final AppCompatTextView TVStatus;
    @NonNull
    public final AppCompatTextView TvProjectName;
    @NonNull
    public final AppCompatTextView TvProjectNumber;
    @NonNull
    public final AppCompatTextView TvUsageType;
    @NonNull
    public final AppCompatImageView projectImage;
    @NonNull
    public final AppCompatTextView projectProgressTV;
    @NonNull
    public final AppCompatTextView typeTV;
    public Project mItem;
    public Project getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable Project project);

    /**
     * Parameters follow this order, not the field order. Callers pass the four location, status,
     * name and number views first, then the usage type view, then the image view, then the
     * progress and type text views.
     */
    public AdapterProjectItemBinding(Object bindingComponent, View view, AppCompatTextView locationView, AppCompatTextView statusView, AppCompatTextView projectNameView, AppCompatTextView projectNumberView, AppCompatTextView usageTypeView, AppCompatImageView projectImage, AppCompatTextView projectProgressTV, AppCompatTextView typeTV) {
        // Passing 0 registers no observable local fields, so the row updates only through setItem,
        // not when a Project changes internally.
        super(bindingComponent, view, 0);
        this.TVLocation = locationView;
        this.TVStatus = statusView;
        this.TvProjectName = projectNameView;
        this.TvProjectNumber = projectNumberView;
        this.TvUsageType = usageTypeView;
        this.projectImage = projectImage;
        this.projectProgressTV = projectProgressTV;
        this.typeTV = typeTV;
    }

    @NonNull
    public static AdapterProjectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      // Delegates to the data-binding library with the adapter_project_item layout and the default
      // binding component. root and attachToRoot are passed through unchanged.
      return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_project_item, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
