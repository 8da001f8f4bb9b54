/*
 * Keeps the views of an application building-unit card: property image, a PRP text, location and
 * unit-count texts, plot number, title, value and a separator view. getRoot returns the root
 * passed to the constructor.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class WidgetApplicationBuildingUnitBinding implements ViewBinding {
    public final ImageView IVProperty;
    public final TextView PRPTV;
    public final AppCompatTextView TVLocation;
    public final AppCompatTextView TVUnitCount;
    public final TextView plotNumberTV;
    public final View rootView;
    public final View separatorView;
    public final TextView titleTV;
    public final TextView valueTV;

    /**
     * Arguments are matched by position, not by name.
     */
    public WidgetApplicationBuildingUnitBinding(View rootView, ImageView IVProperty, TextView PRPTV, AppCompatTextView TVLocation, AppCompatTextView TVUnitCount, TextView TVUnit, View separatorView, TextView titleTV, TextView valueTV) {
        this.rootView = rootView;
        this.IVProperty = IVProperty;
        this.PRPTV = PRPTV;
        this.TVLocation = TVLocation;
        this.TVUnitCount = TVUnitCount;
        // The plotNumberTV field is filled from the TVUnit parameter, so callers must pass the
        // plot-number view in that position.
        this.plotNumberTV = TVUnit;
        this.separatorView = separatorView;
        this.titleTV = titleTV;
        this.valueTV = valueTV;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
