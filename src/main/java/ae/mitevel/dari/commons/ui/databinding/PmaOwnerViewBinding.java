/*
 * Holds the views of an owner card with a header: a header background and title, a delete button
 * and a collapse button. It also holds the same avatar, name, index and detail-container views as
 * a plain owner row. All nine references, the root included, reach the constructor already
 * resolved, and getRoot hands back that root so a host can attach it.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class PmaOwnerViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView avatarIMG;

    @NonNull
    public final AppCompatImageView collapseBtn;

    @NonNull
    public final AppCompatImageView deleteBtn;

    @NonNull
    public final View headerBG;

    @NonNull
    public final AppCompatTextView headerTitle;

    @NonNull
    public final AppCompatTextView nameTV;

    @NonNull
    public final LinearLayout otherInfoLL;

    @NonNull
    public final AppCompatTextView ownerIndexTV;

    /**
     * Each argument is stored unchanged in its matching field, and the constructor itself checks
     * nothing.
     */
    public PmaOwnerViewBinding(@NonNull View rootView, @NonNull AppCompatImageView avatarIMG,
            @NonNull AppCompatImageView collapseBtn, @NonNull AppCompatImageView deleteBtn,
            @NonNull View headerBG, @NonNull AppCompatTextView headerTitle,
            @NonNull AppCompatTextView nameTV, @NonNull LinearLayout otherInfoLL,
            @NonNull AppCompatTextView ownerIndexTV) {
        this.rootView = rootView;
        this.avatarIMG = avatarIMG;
        this.collapseBtn = collapseBtn;
        this.deleteBtn = deleteBtn;
        this.headerBG = headerBG;
        this.headerTitle = headerTitle;
        this.nameTV = nameTV;
        this.otherInfoLL = otherInfoLL;
        this.ownerIndexTV = ownerIndexTV;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
