/*
 * Declares the profile header's view fields and its single User variable, leaving setUser to the
 * implementing class; getUser returns whatever was last stored in mUser.
 */
package ae.mitevel.dari.features.myprofile.databinding;

import ae.mitevel.dari.commons.ui.model.User;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class WidgetProfileHeaderBinding extends ViewDataBinding {
  public final AppCompatImageView IVImg;

  public final AppCompatTextView TVDesignation;

  public final AppCompatTextView TVName;

  public final AppCompatTextView switchUserAccount;

  public User mUser;

  public WidgetProfileHeaderBinding(View _root, AppCompatImageView IVImg,
      AppCompatTextView TVDesignation, AppCompatTextView TVName,
      AppCompatTextView switchUserAccount, Object _bindingComponent) {
    // The 0 tells the base class that this binding observes no fields of its variables.
    super(_bindingComponent, _root, 0);
    this.IVImg = IVImg;
    this.TVDesignation = TVDesignation;
    this.TVName = TVName;
    this.switchUserAccount = switchUserAccount;
  }
  public User getUser() {
      return mUser;
  }

  public abstract void setUser(User user);
}
