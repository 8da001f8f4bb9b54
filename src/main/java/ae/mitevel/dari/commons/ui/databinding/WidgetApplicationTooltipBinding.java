/*
 * Holds a tooltip's root view, an icon ImageView and a message text view, each assigned once
 * through the constructor. getRoot returns the stored root as the ViewBinding contract requires,
 * and the fields keep the names IVIcon and TVMsg.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class WidgetApplicationTooltipBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView IVIcon;
    @NonNull
    public final AppCompatTextView TVMsg;

    public WidgetApplicationTooltipBinding(@NonNull View rootView, @NonNull ImageView IVIcon,
            @NonNull AppCompatTextView TVMsg) {
        this.rootView = rootView;
        this.IVIcon = IVIcon;
        this.TVMsg = TVMsg;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
