/*
 * Wraps a header layout's root, its title TextView and an AppCompatTextView named buttonTv, all
 * final fields set once by the constructor. getRoot returns the stored root for the ViewBinding
 * contract.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class WidgetHeaderWithButtonFieldBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    /**
     * Note the lowercase v in buttonTv, unlike titleTV.
     */
    @NonNull
    public final AppCompatTextView buttonTv;
    @NonNull
    public final TextView titleTV;

    public WidgetHeaderWithButtonFieldBinding(@NonNull View rootView,
            @NonNull AppCompatTextView buttonTv,
            @NonNull TextView titleTV) {
        this.rootView = rootView;
        this.buttonTv = buttonTv;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
