/*
 * Declares a data-binding base for a card that shows a Profession. It holds eight card views as
 * final fields plus the current item, while a subclass supplies setItem and the work that copies
 * the item onto the views.
 */
package ae.mitevel.dari.commons.ui.databinding;

import ae.mitevel.dari.core.local.entity.profession.Profession;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BrokerCardBinding extends ViewDataBinding {
  /**
   * Last item handed to setItem; it may be null and is read by the subclass when bindings run.
   */
  public Profession mItem;

  public final AppCompatImageView IVImg;

  public final AppCompatTextView TVName;

  public final AppCompatTextView TVProfessionType;

  public final AppCompatTextView TVType;

  public final ImageView certifiedImg;

  public final ImageView copyImg;

  public final ImageView msgImg;

  public final ImageView phoneImg;

  public BrokerCardBinding(Object _bindingComponent, View _root, AppCompatImageView IVImg,
      AppCompatTextView TVName, AppCompatTextView TVProfessionType, AppCompatTextView TVType,
      ImageView certifiedImg, ImageView copyImg, ImageView msgImg, ImageView phoneImg) {
    // The zero tells ViewDataBinding that this layout observes no local observable fields.
    super(_bindingComponent, _root, 0);
    this.IVImg = IVImg;
    this.TVName = TVName;
    this.TVProfessionType = TVProfessionType;
    this.TVType = TVType;
    this.certifiedImg = certifiedImg;
    this.copyImg = copyImg;
    this.msgImg = msgImg;
    this.phoneImg = phoneImg;
  }

  public abstract void setItem(@Nullable Profession item);
}
