/*
 * Declares the data-binding base for a home project row: eight views, a bound Project item, and an
 * abstract setItem through which a subclass stores the item and updates the views. The views are
 * final and are set once through the protected constructor. inflate creates the row from
 * row_home_project without attaching it to root.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.core.local.entity.project.Project;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RowHomeProjectBinding extends ViewDataBinding {

    public final AppCompatTextView TVLocation;

    public final AppCompatTextView TVStatus;

    public final AppCompatTextView TvProjectName;

    public final AppCompatTextView TvProjectNumber;

    public final AppCompatTextView TvUsageType;

    protected Project mItem;

    public final AppCompatImageView projectImage;

    public final AppCompatTextView projectProgressTV;

    public final AppCompatTextView typeTV;

    /**
     * Returns the Project given to the last setItem, or null if none has been set.
     */
    public final Project getItem() {
        return this.mItem;
    }

    public abstract void setItem(Project item);

    protected RowHomeProjectBinding(Object _bindingComponent, View _root, AppCompatTextView TVLocation, AppCompatTextView TVStatus, AppCompatTextView TvProjectName, AppCompatTextView TvProjectNumber, AppCompatTextView TvUsageType, AppCompatImageView projectImage, AppCompatTextView projectProgressTV, AppCompatTextView typeTV) {
        super(_bindingComponent, _root, 0);
        this.TVLocation = TVLocation;
        this.TVStatus = TVStatus;
        this.TvProjectName = TvProjectName;
        this.TvProjectNumber = TvProjectNumber;
        this.TvUsageType = TvUsageType;
        this.projectImage = projectImage;
        this.projectProgressTV = projectProgressTV;
        this.typeTV = typeTV;
    }

    /**
     * Because attachToParent is false, root only shapes the layout parameters, and the caller must
     * add the returned root view itself.
     */
    public static RowHomeProjectBinding inflate(LayoutInflater inflater, ViewGroup root) {
        return (RowHomeProjectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.row_home_project, root, false, null);
    }
}
