package ae.mitevel.dari.features.myprofile.databinding;

import ae.mitevel.dari.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ae.mitevel.dari.commons.ui.model.Company;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;

/**
 * Holds one row's views and three bound values: a Company, an emirate id string and an active
 * flag. Unlike the other setters, setIsActive takes no value. mIsActive starts false, as any Java
 * boolean field does.
 */
public abstract class RowSwitchUserBinding extends ViewDataBinding {
  /** The IVSelected. */
  public final ImageView IVSelected;

  /** The IVUser. */
  public final ImageView IVUser;

  /** The TVDesignation. */
  public final AppCompatTextView TVDesignation;

  /** The TVName. */
  public final AppCompatTextView TVName;

  /** The TVNotifications. */
  public final AppCompatTextView TVNotifications;

  /** The TVUserTradeEidTitle. */
  public final AppCompatTextView TVUserTradeEidTitle;

  /** The m emirateID. */
  public String mEmirateID;

  /** The m isActive. */
  public boolean mIsActive;

  /** The m user. */
  public Company mUser;

/**
 * Creates the binding for the given views.
 *
 * @param bindingComponent The bindingComponent.
 * @param root  The root view.
 * @param IVSelected The IVSelected view.
 * @param IVUser The IVUser view.
 * @param TVDesignation The TVDesignation view.
 * @param TVName The TVName view.
 * @param TVNotifications The TVNotifications view.
 * @param TVUserTradeEidTitle The TVUserTradeEidTitle view.
 */
  public RowSwitchUserBinding(final Object bindingComponent, final View root,
      final ImageView IVSelected, final ImageView IVUser, final AppCompatTextView TVDesignation,
      final AppCompatTextView TVName, final AppCompatTextView TVNotifications,
      final AppCompatTextView TVUserTradeEidTitle) {
    super(bindingComponent, root, 0);
    this.IVSelected = IVSelected;
    this.IVUser = IVUser;
    this.TVDesignation = TVDesignation;
    this.TVName = TVName;
    this.TVNotifications = TVNotifications;
    this.TVUserTradeEidTitle = TVUserTradeEidTitle;
  }

/**
 * Sets the user.
 *
 * @param User the new user
 */
  public Company getUser() {
      return mUser;
  }

  public abstract void setUser(Company User);

  /**
 * Sets the emirate id.
 *
 * @param EmirateID the new emirate id
 */
  public String getEmirateID() {
      return mEmirateID;
  }

  public abstract void setEmirateID(String EmirateID);

  /**
 * Marks the row as active.
 */
  public boolean getIsActive() {
      return mIsActive;
  }

  public abstract void setIsActive();

  @NonNull
  public static RowSwitchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_switch_user, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
