/*
 * Binds a show-more control made of a text view and an arrow image. inflate attaches
 * show_more_view to a required parent and uses the parent as the root, while bind wraps a view
 * that is already inflated. Each looks up the text first and the arrow second, and throws a
 * NullPointerException naming the first view that is absent.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShowMoreViewBinding implements ViewBinding {
    public final AppCompatTextView TVShowMore;
    public final AppCompatImageView TVShowMoreArrow;
    public final View rootView;

    private ShowMoreViewBinding(View rootView, AppCompatTextView TVShowMore, AppCompatImageView TVShowMoreArrow) {
        this.rootView = rootView;
        this.TVShowMore = TVShowMore;
        this.TVShowMoreArrow = TVShowMoreArrow;
    }

    public static ShowMoreViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.show_more_view, parent);
        // id of the view that is looked up; reported if it is missing
        int id = R.id.TVShowMore;
        AppCompatTextView TVShowMore = (AppCompatTextView) ViewBindings.findChildViewById(parent, R.id.TVShowMore);
        if (TVShowMore != null) {
            // Set before the lookup so that, if the arrow is missing, the message below names
            // TVShowMoreArrow rather than TVShowMore.
            id = R.id.TVShowMoreArrow;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(parent, R.id.TVShowMoreArrow);
            if (appCompatImageView != null) {
                return new ShowMoreViewBinding(parent, TVShowMore, appCompatImageView);
            }
        }
        // The full resource name comes from parent's resources; for example, a missing arrow
        // yields a message ending in id/TVShowMoreArrow.
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }


    /**
     * Performs no inflation: both views must already be descendants of rootView, which becomes the
     * binding's root, and missing ids are resolved into messages the same way as in inflate.
     */
    public static ShowMoreViewBinding bind(View rootView) {
        AppCompatTextView TVShowMore = ViewBindings.findChildViewById(rootView, R.id.TVShowMore);
        if (TVShowMore == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.TVShowMore)));
        }
        AppCompatImageView TVShowMoreArrow = ViewBindings.findChildViewById(rootView, R.id.TVShowMoreArrow);
        if (TVShowMoreArrow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.TVShowMoreArrow)));
        }
        return new ShowMoreViewBinding(rootView, TVShowMore, TVShowMoreArrow);
    }
}
