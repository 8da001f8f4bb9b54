/*
 * Holds a root view, a Group named addPOAGroup and a nameTV TextView, keeping them for callers and
 * returning the root from getRoot.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class OwnerAddPoaViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final Group addPOAGroup;

    @NonNull
    public final TextView nameTV;

    /**
     * Stores rootView, addPOAGroup and nameTV as given; getRoot then returns this same rootView.
     */
    public OwnerAddPoaViewBinding(@NonNull View rootView, @NonNull View poaIsRequired, @NonNull Group addPOAGroup, @NonNull TextView nameTV) {
        this.rootView = rootView;
        this.addPOAGroup = addPOAGroup;
        this.nameTV = nameTV;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
