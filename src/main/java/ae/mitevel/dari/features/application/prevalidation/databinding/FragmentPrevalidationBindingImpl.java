/*
 * Concrete binding for the prevalidation fragment. It resolves the layout's views into a 14-slot
 * array, wires three click callbacks, and turns each click into an event on the view model. Views
 * with binding tags fill slots 0 to 3 (root, toolbar and the two buttons), and views found by id
 * fill slots 4 to 13 through sViewsWithIds. Dirty flags, guarded by synchronized(this), record
 * what needs rebinding. executeBindings attaches the listeners only on a full invalidation,
 * because the callbacks read mViewModel at click time rather than at bind time.
 */
package ae.mitevel.dari.features.application.prevalidation.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.application.prevalidation.PreValidationEvent;
import ae.mitevel.dari.features.application.prevalidation.PreValidationViewModel;
import ae.mitevel.dari.features.application.prevalidation.generated.callback.OnClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentPrevalidationBindingImpl extends FragmentPrevalidationBinding implements OnClickListener.Listener {

  /**
   * The values are slot indices 4 to 13 in the array that mapBindings fills, which the private
   * constructor then casts by index.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.techErrorView, 4);
    sViewsWithIds.put(2131361909, 5);
    sViewsWithIds.put(2131362084, 6);
    sViewsWithIds.put(2131363081, 7);
    sViewsWithIds.put(R.id.TVPendingTitle, 8);
    sViewsWithIds.put(R.id.Divider, 9);
    sViewsWithIds.put(R.id.TVClearBlock, 10);
    sViewsWithIds.put(R.id.RVPendingItems, 11);
    sViewsWithIds.put(2131362549, 12);
    sViewsWithIds.put(R.id.notTechErrorGroup, 13);
  }
  /**
   * Each callback carries a source id that comes back to _internalCallbackOnClick: 1 for toolbar
   * back, 2 for the error-screen button, 3 for the main go-to-services button.
   */
  public final OnClickListener mCallback1;
  public final OnClickListener mCallback3;
  public final OnClickListener mCallback2;

  public FragmentPrevalidationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the slot count, covering indices 0 to 13 across tagged and id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private FragmentPrevalidationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the slot assigned in sViewsWithIds or by tag order. For example, slot 9
    // holds Divider and slot 1 holds the toolbar.
    super(bindingComponent, root
        , (View) bindings[9]
        , (RecyclerView) bindings[11]
        , (AppCompatTextView) bindings[10]
        , (AppCompatTextView) bindings[8]
        , (AppCompatButton) bindings[2]
        , (AppCompatButton) bindings[3]
        , (Group) bindings[13]
        , (ConstraintLayout) bindings[4]
        , (Toolbar) bindings[1]
        );
    // Once mapBindings has found these views, their binding tags are cleared so they no longer
    // carry layout markers.
    this.btnErrorGoToServices.setTag(null);
    this.btnGoToServices.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.toolbar.setTag(null);
    // Links this binding to the root view so it can be looked up from that view later.
    setRootTag(root);
    mCallback3 = new OnClickListener(this, 3);
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    // Sets flag 0x2 so the first executeBindings pass attaches the click listeners. This also
    // replaces the all-ones value from the field initializer.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR drops any pending 0x1. executeBindings does not act on 0x1, so
        // nothing is lost.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag reports pending work, including 0x1 on its own, even though
        // executeBindings does nothing for that flag.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 45 is the BR id of viewModel
    if (45 == variableId) {
      setViewModel((PreValidationViewModel) variable);
    }
    else {
      // Any other id returns false, which tells the caller this binding has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable PreValidationViewModel ViewModel) {
    // Null is accepted. Later clicks then find no model and post nothing.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the base constructor registered zero observed fields, so no field
    // change can require a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Reading and clearing the flags under the lock means a change arriving after this point
      // sets fresh flags and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // After the constructor the flags are 0x2, so the listeners are set. After only a setViewModel
    // call they are 0x1, and this block is skipped.
    if ((dirtyFlags & 0x2L) != 0) {
        this.btnErrorGoToServices.setOnClickListener(mCallback2);
        this.btnGoToServices.setOnClickListener(mCallback3);
        ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId) {
    // Cases 2 and 3 both post GoToServices with the model's applicationType as read at click time.
    // Case 1 posts the Dismiss singleton.
    switch(sourceId) {
      case 3: {
        // localize variables for thread safety
        PreValidationViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel._event.postValue(new PreValidationEvent.GoToServices(viewModel.applicationType));
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        PreValidationViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel._event.postValue(PreValidationEvent.Dismiss.INSTANCE);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        PreValidationViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel._event.postValue(new PreValidationEvent.GoToServices(viewModel.applicationType));
        }
        break;
      }
    }
  }
  /**
   * Starts with every bit set. The constructor's invalidateAll overwrites it with 0x2 before any
   * binding pass.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
