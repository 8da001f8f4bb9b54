/*
 * Declares the views of the appendix screen and its view-model slot: two content text views, two
 * appendix-number text views and a toolbar, each assigned once by the constructor.
 */
package ae.mitevel.dari.features.application.base.databinding;

import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.base.showappendix.ShowAppendixViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentShowAppendixBinding extends ViewDataBinding {

    public final TextView appendixAr;

    public final TextView appendixEn;

    public final TextView appendixNumberAr;

    public final TextView appendixNumberEn;

    public final Toolbar toolbar;

    public ShowAppendixViewModel mViewModel;

    public FragmentShowAppendixBinding(
        Object obj,
        View view,
        TextView textView,
        TextView textView2,
        TextView textView3,
        TextView textView4,
        Toolbar toolbar
    ) {
        // The 3 is the number of observable local fields a subclass may register, one for each of
        // the three LiveData slots the implementation uses.
        super(obj, view, 3);
        appendixAr = textView;
        appendixEn = textView2;
        appendixNumberAr = textView3;
        appendixNumberEn = textView4;
        this.toolbar = toolbar;
    }

    @Nullable
    public ShowAppendixViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(
        @Nullable ShowAppendixViewModel showAppendixViewModel);
}
