/*
 * Abstract binding for the intro page item layout. It exposes the image and the two text views as
 * final fields. The inflate helpers create it through the data-binding runtime, which picks the
 * concrete Impl class through the registered mappers.
 */
package ae.mitevel.dari.features.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ae.mitevel.dari.features.splash.R;

public abstract class AdapterIntroPageBinding extends ViewDataBinding {
    public final AppCompatImageView IVImg;
    public final AppCompatTextView TVDesc;
    public final AppCompatTextView TVTitle;

    /**
     * Argument order is image, description, title; the Impl passes view slots 1, 3 and 2 in that
     * order.
     */
    public AdapterIntroPageBinding(Object obj, View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        // 0 is the count of observable fields, since this layout observes none.
        super(obj, view, 0);
        this.IVImg = appCompatImageView;
        this.TVDesc = appCompatTextView;
        this.TVTitle = appCompatTextView2;
    }

    public static AdapterIntroPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterIntroPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates adapter_intro_page and returns the binding that inflateInternal creates for it.
        return ViewDataBinding.<AdapterIntroPageBinding>inflateInternal(inflater, R.layout.adapter_intro_page, root, attachToRoot, component);
    }
}
