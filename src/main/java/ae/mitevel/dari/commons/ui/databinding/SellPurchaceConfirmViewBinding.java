/*
 * Holds typed references to a confirmation view: the root, two LinearLayouts for buyers and
 * owners, the property name text and the property type text. The constructor stores each reference
 * as given; nothing is looked up or inflated here.
 */
package ae.mitevel.dari.commons.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class SellPurchaceConfirmViewBinding implements ViewBinding {

    /**
     * Typed as View, so getRoot returns it unchanged whatever layout class it actually is.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout LLBuyers;

    @NonNull
    public final LinearLayout LLOwners;

    @NonNull
    public final TextView TVPropertyName;

    @NonNull
    public final AppCompatTextView propertyType;

    public SellPurchaceConfirmViewBinding(
            @NonNull View rootView,
            @NonNull LinearLayout LLBuyers,
            @NonNull LinearLayout LLOwners,
            @NonNull TextView TVPropertyName,
            @NonNull AppCompatTextView propertyType) {
        this.rootView = rootView;
        this.LLBuyers = LLBuyers;
        this.LLOwners = LLOwners;
        this.TVPropertyName = TVPropertyName;
        this.propertyType = propertyType;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
