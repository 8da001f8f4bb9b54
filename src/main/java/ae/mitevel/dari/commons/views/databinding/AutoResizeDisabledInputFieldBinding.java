/*
 * Inflates the auto-resize disabled input field into a parent and exposes its text and title
 * views. The parent serves as root, and a card view must also exist. A null parent or the first
 * missing child throws a NullPointerException.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class AutoResizeDisabledInputFieldBinding implements ViewBinding {
    public final View rootView;

    public final TextView textTV;

    public final TextView titleTV;

    /**
     * textView is the value text and textView2 the title. inflate passes them in that order after
     * finding textTV before titleTV.
     */
    private AutoResizeDisabledInputFieldBinding(View view, TextView textView, TextView textView2) {
        this.rootView = view;
        this.textTV = textView;
        this.titleTV = textView2;
    }

    public static AutoResizeDisabledInputFieldBinding inflate(LayoutInflater layoutInflater,
                                                              ViewGroup viewGroup) {
        // Without a parent nothing is inflated. The layout attaches to the parent, so the lookups
        // search within it.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.auto_resize_disabled_input_field, viewGroup);
            // The card is required but not stored. If it is missing, the error names R.id.card
            // even when the text views also exist.
            int i = R.id.card;
            if (((MaterialCardView) ViewBindings.findChildViewById(viewGroup, R.id.card)) != null) {
                i = R.id.textTV;
                TextView textView = (TextView) ViewBindings.findChildViewById(viewGroup, R.id.textTV);
                if (textView != null) {
                    i = R.id.titleTV;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewGroup, R.id.titleTV);
                    if (textView2 != null) {
                        return new AutoResizeDisabledInputFieldBinding(viewGroup, textView, textView2);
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
