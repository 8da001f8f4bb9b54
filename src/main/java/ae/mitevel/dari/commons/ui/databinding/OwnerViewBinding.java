/*
 * Holds an IVOwner image, TVOwnerName and TVOwnerOrder texts, and deleteBtn and editBtn images
 * under a View root, storing them as public final fields and returning the root from getRoot.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class OwnerViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView IVOwner;

    @NonNull
    public final AppCompatTextView TVOwnerName;

    @NonNull
    public final AppCompatTextView TVOwnerOrder;

    @NonNull
    public final AppCompatImageView deleteBtn;

    @NonNull
    public final AppCompatImageView editBtn;

    /**
     * TVOwnerName and TVOwnerOrder share one type, as do deleteBtn and editBtn, so each pair is
     * told apart only by position; deleteBtn comes before editBtn.
     */
    public OwnerViewBinding(@NonNull View rootView, @NonNull ImageView IVOwner, @NonNull AppCompatTextView TVOwnerName, @NonNull AppCompatTextView TVOwnerOrder, @NonNull AppCompatImageView deleteBtn, @NonNull AppCompatImageView editBtn) {
        this.rootView = rootView;
        this.IVOwner = IVOwner;
        this.TVOwnerName = TVOwnerName;
        this.TVOwnerOrder = TVOwnerOrder;
        this.deleteBtn = deleteBtn;
        this.editBtn = editBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
