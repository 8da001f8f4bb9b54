/*
 * Keeps a styled-text item's views, a text view for the texts and a show-more control with its
 * group, under a root returned by getRoot.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class WidgetApplicationMultipleStyledTextItemBinding implements ViewBinding {
    public final AppCompatTextView showMore;
    /**
     * ConstraintLayout Group, so one visibility change shows or hides every view linked to
     * show-more.
     */
    public final Group showMoreGroup;
    public final View rootView;
    public final AppCompatTextView textsTV;

    public WidgetApplicationMultipleStyledTextItemBinding(View rootView, AppCompatTextView showMore, Group showMoreGroup, AppCompatTextView textsTV) {
        this.rootView = rootView;
        this.showMore = showMore;
        this.showMoreGroup = showMoreGroup;
        this.textsTV = textsTV;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
