/*
 * Keeps the views of an application buyer card: avatar image, Arabic and English name texts, title
 * and a layout for other information. getRoot returns the root given to the constructor.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class WidgetApplicationBuyerBinding implements ViewBinding {
    public final AppCompatImageView avatarIMG;
    public final TextView nameAr;
    public final TextView nameEn;
    /**
     * LinearLayout container for additional buyer details, so callers can add or clear child views
     * there.
     */
    public final LinearLayout otherInfoLL;
    public final View rootView;
    public final TextView titleTV;

    /**
     * Arguments are matched by position.
     */
    public WidgetApplicationBuyerBinding(View rootView, AppCompatImageView avatarIMG, AppCompatTextView extraInfo1TV, AppCompatTextView extraInfo2TV, TextView nameAr, TextView nameEn, LinearLayout otherInfoLL, TextView titleTV) {
        this.rootView = rootView;
        this.avatarIMG = avatarIMG;
        this.nameAr = nameAr;
        this.nameEn = nameEn;
        this.otherInfoLL = otherInfoLL;
        this.titleTV = titleTV;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
