/*
 * Holds a card root and four text views for one service charge item: area usage, project type,
 * service charge and sub project type values. It is filled only through its constructor, so
 * callers must supply views they have already found.
 */
package ae.mitevel.dari.features.directory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ProjectServiceChargeItemBinding implements ViewBinding {
    /**
     * The card root that getRoot returns, typed as MaterialCardView rather than plain View.
     */
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final AppCompatTextView areaUsageValueTV;

    @NonNull
    public final AppCompatTextView projectTypeValueTV;

    @NonNull
    public final AppCompatTextView serviceChargeValueTV;

    @NonNull
    public final AppCompatTextView subProjectTypeValueTV;

    /**
     * The parameters follow the alphabetical order of the field names, so callers must pass the
     * four text views in that order.
     */
    public ProjectServiceChargeItemBinding(@NonNull MaterialCardView rootView,
        @NonNull AppCompatTextView areaUsageValueTV,
        @NonNull AppCompatTextView projectTypeValueTV,
        @NonNull AppCompatTextView serviceChargeValueTV,
        @NonNull AppCompatTextView subProjectTypeValueTV) {
        this.rootView = rootView;
        this.areaUsageValueTV = areaUsageValueTV;
        this.projectTypeValueTV = projectTypeValueTV;
        this.serviceChargeValueTV = serviceChargeValueTV;
        this.subProjectTypeValueTV = subProjectTypeValueTV;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
