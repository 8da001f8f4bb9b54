/*
 * Inflates the banner layout into a parent and exposes its single image view, using the parent as
 * the root. A null parent or a missing banner image throws a NullPointerException.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannerFieldBinding implements ViewBinding {
    public final View rootView;

    public final ImageView IVBanner;

    private BannerFieldBinding(View view, ImageView imageView) {
        this.rootView = view;
        this.IVBanner = imageView;
    }

    public static BannerFieldBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Null parents are rejected before inflation with the message "parent".
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.banner_field, viewGroup);
            // With only one required child there is no running id variable, so the error always
            // names IVBanner.
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewGroup, R.id.IVBanner);
            if (imageView != null) {
                return new BannerFieldBinding(viewGroup, imageView);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(
                    viewGroup.getResources().getResourceName(R.id.IVBanner)));
        }
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
