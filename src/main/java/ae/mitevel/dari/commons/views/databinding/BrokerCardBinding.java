/*
 * Declares the data-binding base for the broker card. It exposes the layout's image, text and card
 * views as fields and holds the bound Profession item. inflate defers to the data-binding
 * framework, which creates the concrete implementation. That implementation supplies setItem and
 * fills the views from mItem when it rebinds.
 */
package ae.mitevel.dari.commons.views.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.core.local.entity.profession.Profession;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class BrokerCardBinding extends ViewDataBinding {
    public final ImageView IVImg;

    public final AppCompatTextView TVName;

    public final AppCompatTextView TVType;

    public final MaterialCardView cardView;

    public final ImageView certifiedImg;

    public final ImageView copyImg;

    public final TextView licenceNumTv;

    public final ImageView msgImg;

    public final ImageView phoneImg;

    public final TextView rateTv;

    /**
     * Only setItem in the implementation writes this field. getItem returns whatever was last set,
     * including null.
     */
    protected Profession mItem;

    protected BrokerCardBinding(Object obj, View view, ImageView imageView,
                                AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, MaterialCardView materialCardView,
                                ImageView imageView2, ImageView imageView3, TextView textView, ImageView imageView4, ImageView imageView5,
                                TextView textView2) {
        // The zero tells ViewDataBinding that this layout tracks no observable local fields, so no
        // field change ever triggers a rebind.
        super(obj, view, 0);
        this.IVImg = imageView;
        this.TVName = appCompatTextView;
        this.TVType = appCompatTextView2;
        this.cardView = materialCardView;
        this.certifiedImg = imageView2;
        this.copyImg = imageView3;
        this.licenceNumTv = textView;
        this.msgImg = imageView4;
        this.phoneImg = imageView5;
        this.rateTv = textView2;
    }

    /**
     * The layout is inflated without attaching it to the parent, and with no DataBindingComponent.
     * The framework picks the concrete binding for broker_card, which the cast assumes is this
     * type.
     */
    public static BrokerCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return (BrokerCardBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.broker_card, viewGroup, false, null);
    }

    /**
     * Implementations must store the item and schedule a rebind; this base class does not update
     * any views itself.
     */
    public abstract void setItem(Profession profession);

    public final Profession getItem() {
        return mItem;
    }
}
