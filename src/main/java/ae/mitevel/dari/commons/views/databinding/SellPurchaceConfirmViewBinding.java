/*
 * Binds the sell/purchase confirmation layout, keeping the LLBuyers and LLOwners containers,
 * TVPropertyName and propertyType. inflate adds the layout to a required parent, which becomes the
 * root, then checks nine child ids in a fixed order. It keeps four of the views but still requires
 * TVBuyerTitle, TVOwnerTitle, TVPropertyTitle and both separators to be present. The first missing
 * id ends the chain and is reported by name.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SellPurchaceConfirmViewBinding implements ViewBinding {
    public final LinearLayout LLBuyers;
    public final LinearLayout LLOwners;
    public final TextView TVPropertyName;
    public final AppCompatTextView propertyType;
    public final View rootView;

    /**
     * Public, so a binding can be built from views already at hand without going through inflate.
     */
    public SellPurchaceConfirmViewBinding(View rootView, LinearLayout LLBuyers, LinearLayout LLOwners, TextView TVPropertyName, AppCompatTextView propertyType) {
        this.rootView = rootView;
        this.LLBuyers = LLBuyers;
        this.LLOwners = LLOwners;
        this.TVPropertyName = TVPropertyName;
        this.propertyType = propertyType;
    }

    public static SellPurchaceConfirmViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.sell_purchace_confirm_view, parent);
        // id of the view that is looked up; reported if it is missing
        int id = R.id.LLBuyers;
        LinearLayout LLBuyers = (LinearLayout) ViewBindings.findChildViewById(parent, R.id.LLBuyers);
        if (LLBuyers != null) {
            // Each successful lookup moves id on to the next view before trying it, so id always
            // names the view that was not found.
            id = R.id.LLOwners;
            LinearLayout LLOwners = (LinearLayout) ViewBindings.findChildViewById(parent, R.id.LLOwners);
            if (LLOwners != null) {
                id = R.id.TVBuyerTitle;
                // The title and separator views are only tested for presence; their references are
                // not stored.
                if ((TextView) ViewBindings.findChildViewById(parent, R.id.TVBuyerTitle) != null) {
                    id = R.id.TVOwnerTitle;
                    if ((TextView) ViewBindings.findChildViewById(parent, R.id.TVOwnerTitle) != null) {
                        id = R.id.TVPropertyName;
                        TextView TVPropertyName = (TextView) ViewBindings.findChildViewById(parent, R.id.TVPropertyName);
                        if (TVPropertyName != null) {
                            id = R.id.TVPropertyTitle;
                            if ((TextView) ViewBindings.findChildViewById(parent, R.id.TVPropertyTitle) != null) {
                                id = R.id.ownerSeperator;
                                if (ViewBindings.findChildViewById(parent, R.id.ownerSeperator) != null) {
                                    id = R.id.propertySeperator;
                                    if (ViewBindings.findChildViewById(parent, R.id.propertySeperator) != null) {
                                        id = R.id.propertyType;
                                        AppCompatTextView propertyType = (AppCompatTextView) ViewBindings.findChildViewById(parent, R.id.propertyType);
                                        if (propertyType != null) {
                                            return new SellPurchaceConfirmViewBinding(parent, LLBuyers, LLOwners, TVPropertyName, propertyType);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if TVPropertyName is missing, id was last set to R.id.TVPropertyName, the later
        // checks never run, and the message ends with that resource's full name.
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
