/*
 * Declares the data-binding holder for one history timeline entry: the views it exposes and a
 * HistoryFieldOption item that drives them. Subclasses implement setItem and the view updates;
 * this class stores view references and offers a static inflate that attaches the new layout to
 * the given parent and returns it cast to this type.
 */
package ae.mitevel.dari.commons.views.databinding;

import androidx.annotation.Nullable;

import ae.mitevel.dari.R;
import ae.mitevel.dari.core.local.entity.application.HistoryFieldOption;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class HistoryFieldBinding extends ViewDataBinding {
    public final AppCompatTextView TVByName;
    public final AppCompatTextView TVDate;
    public final AppCompatTextView TVStageName;
    public final AppCompatTextView TVTime;
    public final AppCompatImageView collapseBtn;
    public final ImageView dotImg;
    public final LinearLayout fieldsLL;
    /**
     * Holds the item last passed to setItem; getItem returns it and gives null before any item is
     * set.
     */
    protected HistoryFieldOption mItem;
    public final View line2;

    public abstract void setItem(HistoryFieldOption historyFieldOption);

    protected HistoryFieldBinding(Object bindingComponent, View view, AppCompatTextView tVByName, AppCompatTextView tVDate, AppCompatTextView tVStageName, AppCompatTextView tVTime, AppCompatImageView collapseBtn, ImageView dotImg, LinearLayout fieldsLL, View line2) {
        // The zero tells the data-binding runtime that this binding observes no observable fields,
        // so item changes reach the views only through setItem.
        super(bindingComponent, view, 0);
        this.TVByName = tVByName;
        this.TVDate = tVDate;
        this.TVStageName = tVStageName;
        this.TVTime = tVTime;
        this.collapseBtn = collapseBtn;
        this.dotImg = dotImg;
        this.fieldsLL = fieldsLL;
        this.line2 = line2;
    }

    public static HistoryFieldBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // true attaches the inflated layout to viewGroup at once, and null selects the default
        // binding component; the cast depends on this layout producing a binding of this class.
        return (HistoryFieldBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.history_field, viewGroup, true, null);
    }

    @Nullable
    public HistoryFieldOption getItem() {
        return mItem;
    }
}
