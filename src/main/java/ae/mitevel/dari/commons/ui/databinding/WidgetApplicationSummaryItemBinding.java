/*
 * Gathers the views of an application summary row: title, value, tag and hint texts, a hint icon,
 * a tooltip icon and a button text view. Each field is final and marked non-null and is assigned
 * once by the constructor, so the holder stays fixed for its life. getRoot returns the stored
 * root.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class WidgetApplicationSummaryItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView buttonTV;
    @NonNull
    public final AppCompatImageView hintIcon;
    @NonNull
    public final AppCompatTextView hintTV;
    @NonNull
    public final AppCompatTextView tagTV;
    @NonNull
    public final AppCompatTextView titleTV;
    @NonNull
    public final AppCompatImageView toolTipIcon;
    @NonNull
    public final AppCompatTextView valueTV;

    /**
     * Arguments come in the same order as the fields. Swapping two AppCompatTextView arguments
     * still compiles but binds the wrong views.
     */
    public WidgetApplicationSummaryItemBinding(@NonNull View rootView,
            @NonNull TextView buttonTV,
            @NonNull AppCompatImageView hintIcon,
            @NonNull AppCompatTextView hintTV,
            @NonNull AppCompatTextView tagTV,
            @NonNull AppCompatTextView titleTV,
            @NonNull AppCompatImageView toolTipIcon,
            @NonNull AppCompatTextView valueTV) {
        this.rootView = rootView;
        this.buttonTV = buttonTV;
        this.hintIcon = hintIcon;
        this.hintTV = hintTV;
        this.tagTV = tagTV;
        this.titleTV = titleTV;
        this.toolTipIcon = toolTipIcon;
        this.valueTV = valueTV;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
