/*
 * Groups the views of one owner row (avatar image, name and index labels, a collapse button and a
 * linear container for further details) beneath a ConstraintLayout root. Every view reaches the
 * constructor already found, so this class performs no lookup and cannot fail on a missing view.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PmaOwnerAdapterViewBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView avatarIMG;

    @NonNull
    public final ImageView collapseBtn;

    @NonNull
    public final AppCompatTextView nameTV;

    @NonNull
    public final LinearLayout otherInfoLL;

    @NonNull
    public final AppCompatTextView ownerIndexTV;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Parameters come in a different order from the fields, so callers must pass views by
     * position, not by declaration order.
     */
    public PmaOwnerAdapterViewBinding(@NonNull ImageView collapseBtn, @NonNull LinearLayout otherInfoLL,
            @NonNull AppCompatImageView avatarIMG, @NonNull AppCompatTextView nameTV,
            @NonNull AppCompatTextView ownerIndexTV, @NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.avatarIMG = avatarIMG;
        this.collapseBtn = collapseBtn;
        this.nameTV = nameTV;
        this.otherInfoLL = otherInfoLL;
        this.ownerIndexTV = ownerIndexTV;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
