/*
 * Holds the root view of a show-more control together with its text view and its arrow image;
 * getRoot returns the root.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ShowMoreViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public final AppCompatTextView TVShowMore;

    @NonNull
    public final AppCompatImageView TVShowMoreArrow;

    /**
     * Argument order matters: the text view goes to TVShowMore and the image view to
     * TVShowMoreArrow.
     */
    public ShowMoreViewBinding(View rootView, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView) {
        this.rootView = rootView;
        this.TVShowMore = appCompatTextView;
        this.TVShowMoreArrow = appCompatImageView;
    }
}
