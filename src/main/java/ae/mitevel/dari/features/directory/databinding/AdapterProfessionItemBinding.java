/*
 * Declares the data-binding holder for one profession row in the directory list. It holds four
 * image views, four text views, the root constraint layout, two certified-marker views and the
 * Profession shown in the row. Subclasses implement setItem to store the item and refresh the
 * views. getItem returns whatever was stored last, which may be null. inflate is the entry point
 * that builds the row from its layout.
 */
package ae.mitevel.dari.features.directory.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.core.local.entity.profession.Profession;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public abstract class AdapterProfessionItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView IVCall;
    @NonNull
    public final AppCompatImageView IVEmail;
    @NonNull
    public final AppCompatImageView IVImg;
    @NonNull
    public final AppCompatImageView IVShare;
    @NonNull
    public final AppCompatTextView TVDesignation;
    @NonNull
    public final AppCompatTextView TVName;
    @NonNull
    public final AppCompatTextView TVProfessionType;
    @NonNull
    public final AppCompatTextView TVRate;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View thinkpropCertifiedBorderView;
    @NonNull
    public final ImageView thinkpropCertifiedHeaderView;
    /**
     * Written by the subclass's setItem. Null is accepted and still produces a bound row.
     */
    public Profession mItem;
    public Profession getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable Profession profession);

    public AdapterProfessionItemBinding(Object bindingComponent, View view, AppCompatImageView callView, AppCompatImageView emailView, AppCompatImageView imageView, AppCompatImageView shareView, AppCompatTextView designationView, AppCompatTextView nameView, AppCompatTextView professionTypeView, AppCompatTextView rateView, ConstraintLayout rootLayout, View thinkpropCertifiedBorderView, ImageView thinkpropCertifiedHeaderView) {
        // Passing 0 registers no observable local fields, so only explicit setItem calls trigger a
        // rebind, not changes inside a Profession.
        super(bindingComponent, view, 0);
        this.IVCall = callView;
        this.IVEmail = emailView;
        this.IVImg = imageView;
        this.IVShare = shareView;
        this.TVDesignation = designationView;
        this.TVName = nameView;
        this.TVProfessionType = professionTypeView;
        this.TVRate = rateView;
        this.rootLayout = rootLayout;
        this.thinkpropCertifiedBorderView = thinkpropCertifiedBorderView;
        this.thinkpropCertifiedHeaderView = thinkpropCertifiedHeaderView;
    }

    @NonNull
    public static AdapterProfessionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
      // Delegates to the data-binding library with the adapter_profession_item layout and the
      // default binding component. root and attachToRoot are passed through unchanged.
      return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_profession_item, root, attachToRoot,
          DataBindingUtil.getDefaultComponent());
    }
}
