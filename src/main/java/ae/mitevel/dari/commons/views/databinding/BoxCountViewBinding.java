/*
 * Binds the box-count layout, which shows a title, a count, an options icon and a state container.
 * It inflates the layout into a given parent and uses that parent as root. Six ids are checked in
 * sequence: the underline and content container only have to exist, and the other four become
 * fields. The first missing view, or a null parent, ends in a NullPointerException.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BoxCountViewBinding implements ViewBinding {
    /**
     * This is the parent handed to inflate, not a view created on its own.
     */
    public final View rootView;

    public final TextView countTV;

    public final ImageView optionsIcon;

    public final ConstraintLayout stateView;

    public final TextView titleTV;

    private BoxCountViewBinding(View view, TextView textView, ImageView imageView,
                                ConstraintLayout constraintLayout, TextView textView2) {
        this.rootView = view;
        this.countTV = textView;
        this.optionsIcon = imageView;
        this.stateView = constraintLayout;
        this.titleTV = textView2;
    }

    public static BoxCountViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A null parent throws "parent" before the layout is touched.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.box_count_view, viewGroup);
            // The underline and cons_content are the first two checks and are not stored. Either
            // one missing stops the chain and is reported even if later views are fine.
            int i = R.id.connectedUnerLine;
            if (ViewBindings.findChildViewById(viewGroup, R.id.connectedUnerLine) != null) {
                i = R.id.cons_content;
                if (((ConstraintLayout) ViewBindings.findChildViewById(viewGroup, R.id.cons_content)) != null) {
                    i = R.id.countTV;
                    TextView textView = (TextView) ViewBindings.findChildViewById(viewGroup, R.id.countTV);
                    if (textView != null) {
                        i = R.id.optionsIcon;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewGroup, R.id.optionsIcon);
                        if (imageView != null) {
                            i = R.id.stateView;
                            // stateView is kept as a ConstraintLayout, so callers can change its
                            // children or constraints directly.
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewGroup,
                                    R.id.stateView);
                            if (constraintLayout != null) {
                                i = R.id.titleTV;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(viewGroup, R.id.titleTV);
                                if (textView2 != null) {
                                    // countTV is found before titleTV and is passed first,
                                    // matching the constructor's textView and textView2 slots.
                                    return new BoxCountViewBinding(viewGroup, textView, imageView, constraintLayout,
                                            textView2);
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(
                    viewGroup.getResources().getResourceName(i)));
        }
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
