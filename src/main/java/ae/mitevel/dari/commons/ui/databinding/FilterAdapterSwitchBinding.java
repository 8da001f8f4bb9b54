/*
 * Holds the views of a switch filter row: a ConstraintLayout root, a title, the switch itself, and
 * a hint text view alongside a ConstraintLayout Group named hintGroup.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class FilterAdapterSwitchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Group hintGroup;

    @NonNull
    public final AppCompatTextView hintTV;

    @NonNull
    public final SwitchCompat switchBtn;

    @NonNull
    public final TextView titleTV;

    /**
     * All four child views and the root are stored in the given order; nothing here ties the Group
     * to the hint text view.
     */
    public FilterAdapterSwitchBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull Group hintGroup,
                                       @NonNull AppCompatTextView hintTV,
                                       @NonNull SwitchCompat switchBtn,
                                       @NonNull TextView titleTV) {
        this.rootView = rootView;
        this.hintGroup = hintGroup;
        this.hintTV = hintTV;
        this.switchBtn = switchBtn;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
