/*
 * Holds direct references to the views of a toolbar layout, so callers reach the title, first
 * action, close image and close group without repeated lookups; the constructor just stores what
 * it is given, and getRoot returns the root passed in.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
    public final View rootView;
    public final AppCompatTextView TVAction1;
    public final TextView TVTitle;
    public final Group closeBtnGroup;
    public final ImageView closeImg;

    public ToolbarBinding(View rootView, AppCompatTextView TVAction1, TextView TVAction2, TextView TVTitle, View view, Group closeBtnGroup, ImageView closeImg) {
        this.rootView = rootView;
        this.TVAction1 = TVAction1;
        this.TVTitle = TVTitle;
        this.closeBtnGroup = closeBtnGroup;
        this.closeImg = closeImg;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
