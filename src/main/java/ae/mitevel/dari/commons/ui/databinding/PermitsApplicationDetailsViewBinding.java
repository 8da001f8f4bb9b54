/*
 * Holds three AppCompatTextViews (TVApplicationStatus, TVMortgaged and TVTitle) and a LinearLayout
 * named downloadButtons under a View root; the constructor stores them, and getRoot returns the
 * root.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class PermitsApplicationDetailsViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView TVApplicationStatus;

    @NonNull
    public final AppCompatTextView TVMortgaged;

    @NonNull
    public final AppCompatTextView TVTitle;

    /**
     * Typed as a LinearLayout rather than a single button, so it is a container whose children
     * callers can add or clear.
     */
    @NonNull
    public final LinearLayout downloadButtons;

    /**
     * The three text arguments share the AppCompatTextView type, so their order (status,
     * mortgaged, title) is all that matches them to their fields.
     */
    public PermitsApplicationDetailsViewBinding(@NonNull View rootView, @NonNull AppCompatTextView TVApplicationStatus, @NonNull AppCompatTextView TVMortgaged, @NonNull AppCompatTextView TVTitle, @NonNull LinearLayout downloadButtons) {
        this.rootView = rootView;
        this.TVApplicationStatus = TVApplicationStatus;
        this.TVMortgaged = TVMortgaged;
        this.TVTitle = TVTitle;
        this.downloadButtons = downloadButtons;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
