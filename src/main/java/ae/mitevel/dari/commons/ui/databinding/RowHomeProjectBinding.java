/*
 * Abstract data binding for a home project row that holds its image, seven text views and the
 * Project in mItem, with setItem left for a subclass to implement.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.core.local.entity.project.Project;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RowHomeProjectBinding extends ViewDataBinding {
    public final AppCompatImageView projectImage;
    public final AppCompatTextView projectProgressTV;
    public final AppCompatTextView typeTV;
    public final AppCompatTextView TVLocation;
    public final AppCompatTextView TVStatus;
    public final AppCompatTextView TvProjectName;
    public final AppCompatTextView TvProjectNumber;
    public final AppCompatTextView TvUsageType;
    /**
     * Null until assigned.
     */
    public Project mItem;
    public static final int classInitFlag;

    public abstract void setItem(Project project);

    static {
        classInitFlag = 0;
    }

    /**
     * Parameter order differs from the field declaration order: location, status, name, number and
     * usage type come first, then the image, progress and type views. Callers must follow this
     * signature rather than the field list, and 0 local fields means nothing is observed.
     */
    public RowHomeProjectBinding(Object _bindingComponent, View _root, AppCompatTextView TVLocation, AppCompatTextView TVStatus, AppCompatTextView TvProjectName, AppCompatTextView TvProjectNumber, AppCompatTextView TvUsageType, AppCompatImageView projectImage, AppCompatTextView projectProgressTV, AppCompatTextView typeTV) {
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
}
