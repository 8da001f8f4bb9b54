/*
 * Holds the root view together with a warning icon and a title text view, and returns the root
 * from getRoot; the constructor only stores the references it is given.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class RejectContractBinding implements ViewBinding {
    public final ImageView IVWarning;
    public final TextView TVTitle;
    public final View rootView;

    public RejectContractBinding(View rootView, ImageView ivWarning, TextView tvTitle) {
        this.rootView = rootView;
        this.IVWarning = ivWarning;
        this.TVTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
