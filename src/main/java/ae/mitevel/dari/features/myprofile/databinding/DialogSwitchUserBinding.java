/*
 * Declares the switch-user dialog binding: the included active-user row, the frame around it and
 * the users list, plus a view model slot whose setter a subclass supplies.
 */
package ae.mitevel.dari.features.myprofile.databinding;

import android.view.View;
import android.widget.FrameLayout;

import ae.mitevel.dari.features.myprofile.switchuserdialog.SwitchUserViewModel;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogSwitchUserBinding extends ViewDataBinding {

  public final RowSwitchUserBinding activeUserAccount;
  public final FrameLayout activeUserFrame;
  public final RecyclerView usersRV;

  public DialogSwitchUserBinding(Object _bindingComponent, View _root,
      RowSwitchUserBinding activeUserAccount, FrameLayout activeUserFrame,
      RecyclerView usersRV) {
    // The 1 reserves one observed local field, which the subclass uses for the included row
    // binding.
    super(_bindingComponent, _root, 1);
    this.activeUserAccount = activeUserAccount;
    this.activeUserFrame = activeUserFrame;
    this.usersRV = usersRV;
  }

  /**
   * Null until setViewModel in the subclass assigns it, and getViewModel reads it back.
   */
  public SwitchUserViewModel mViewModel;

  public SwitchUserViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(SwitchUserViewModel viewModel);
}
