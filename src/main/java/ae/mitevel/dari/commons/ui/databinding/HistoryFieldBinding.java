/*
 * Abstract data binding for one history entry. It holds the entry's views, keeps the bound
 * HistoryFieldOption in mItem, and leaves setItem to HistoryFieldBindingImpl, which stores the
 * item and schedules a rebind. The views are fixed at construction, while the item can be replaced
 * at any time.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.core.local.entity.application.HistoryFieldOption;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HistoryFieldBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView TVByName;
    @NonNull
    public final AppCompatTextView TVDate;
    @NonNull
    public final AppCompatTextView TVStageName;
    @NonNull
    public final AppCompatTextView TVTime;
    @NonNull
    public final AppCompatImageView collapseBtn;
    @NonNull
    public final ImageView dotImg;
    @NonNull
    public final LinearLayout fieldsLL;
    @NonNull
    public final View line2;
    /**
     * Read by getItem and written by the implementation's setItem, which then marks the binding
     * dirty.
     */
    @Bindable
    public HistoryFieldOption mItem;

    public HistoryFieldBinding(Object bindingComponent, View root, AppCompatTextView TVByName,
                                  AppCompatTextView TVDate, AppCompatTextView TVStageName,
                                  AppCompatTextView TVTime, AppCompatImageView collapseBtn,
                                  ImageView dotImg, LinearLayout fieldsLL, View line2) {
        // The zero tells ViewDataBinding there are no observable local fields to track, which
        // matches onFieldChange always returning false in the implementation.
        super(bindingComponent, root, 0);
        this.TVByName = TVByName;
        this.TVDate = TVDate;
        this.TVStageName = TVStageName;
        this.TVTime = TVTime;
        this.collapseBtn = collapseBtn;
        this.dotImg = dotImg;
        this.fieldsLL = fieldsLL;
        this.line2 = line2;
    }

    public abstract void setItem(@Nullable HistoryFieldOption item);

    @Nullable
    public HistoryFieldOption getItem() {
        return mItem;
    }
}
