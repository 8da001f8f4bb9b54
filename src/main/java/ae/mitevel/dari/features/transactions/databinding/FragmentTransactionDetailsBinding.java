/*
 * Declares the binding contract for the transaction details screen: three non-null view references
 * found in the layout and two nullable bindable variables, a transaction and its view model. The
 * getters only return the stored fields. The subclass implements the setters, which store the
 * value, mark it dirty and schedule a rebind.
 */
package ae.mitevel.dari.features.transactions.databinding;

import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.core.local.entity.transaction.Transaction;
import ae.mitevel.dari.features.transactions.details.TransactionDetailsViewModel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTransactionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fieldsLL;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView transactionIdTV;

  @Bindable
  public Transaction mTransaction;

  @Bindable
  public TransactionDetailsViewModel mViewModel;

  /**
   * Passing 0 to the superclass means no observable fields are tracked for change callbacks.
   */
  public FragmentTransactionDetailsBinding(Object _bindingComponent, View _root,
      LinearLayout fieldsLL, Toolbar toolbar, AppCompatTextView transactionIdTV) {
    super(_bindingComponent, _root, 0);
    this.fieldsLL = fieldsLL;
    this.toolbar = toolbar;
    this.transactionIdTV = transactionIdTV;
  }

  @Nullable
  public Transaction getTransaction() {
      return mTransaction;
  }

  public abstract void setTransaction(@Nullable Transaction transaction);

  @Nullable
  public TransactionDetailsViewModel getViewModel() {
      return mViewModel;
  }

  public abstract void setViewModel(@Nullable TransactionDetailsViewModel viewModel);
}
