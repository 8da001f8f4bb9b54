/*
 * Binds the primary-contact screen by resolving its views from the root, by tag and by id, and
 * attaching two click listeners that turn the toolbar back button and the add text into events on
 * the view model. State is a two-bit mask: 0x1 marks a new view model and 0x2 a full refresh. In
 * executeBindings only the full-refresh bit does any work, attaching both listeners. Each click
 * reads mViewModel when it happens and posts Dismiss or AddPrimaryContact, or does nothing while
 * the view model is null.
 */
package ae.mitevel.dari.features.myprofile.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.views.application.HintView;
import ae.mitevel.dari.commons.views.bindings.ToolbarBindingsKt;
import ae.mitevel.dari.commons.views.toolbar.Toolbar;
import ae.mitevel.dari.features.myprofile.generated.callback.OnClickListener;
import ae.mitevel.dari.features.myprofile.primarycontact.ProfilePrimaryContactEvent;
import ae.mitevel.dari.features.myprofile.primarycontact.ProfilePrimaryContactViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The type Fragment profile primary contact binding.
 */
@SuppressWarnings("unchecked")
public class FragmentProfilePrimaryContactBindingImpl extends FragmentProfilePrimaryContactBinding implements OnClickListener.Listener {

  /** The s view ids. */
  public static final SparseIntArray sViewsWithIds;

  /** The m dirty flags. */
  public long mDirtyFlags = -1L;

  /** The m callback 1. */
  public final OnClickListener mCallback1;

  /** The m callback 2. */
  public final OnClickListener mCallback2;

  static {
    // Maps view ids to slots 3 through 10 of the array built by mapBindings; slots 0 to 2 are the
    // tagged container, toolbar and add text.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131364418, 3);
    sViewsWithIds.put(2131363067, 4);
    sViewsWithIds.put(R.id.hintView, 5);
    sViewsWithIds.put(R.id.primaryContactsRV, 6);
    sViewsWithIds.put(R.id.emptyPrimaryContactView, 7);
    sViewsWithIds.put(2131362420, 8);
    sViewsWithIds.put(2131362438, 9);
    sViewsWithIds.put(R.id.touchInterceptorView, 10);
  }

/**
 * Instantiates a new Fragment profile primary contact binding.
 *
 * @param bindingComponent the binding component
 * @param root the root
 */
  public FragmentProfilePrimaryContactBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots cover indices 0 to 10, and no layouts are included, so the includes argument is
    // null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private FragmentProfilePrimaryContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order must match the static table; for example, touchInterceptorView is slot 10 in the
    // table and bindings[10] here.
    super(bindingComponent, root
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[7]
        , (HintView) bindings[5]
        , (RecyclerView) bindings[6]
        , (Toolbar) bindings[1]
        , (View) bindings[10]
    );
    // Clears the binding tags that were used to locate these views.
    this.addTv2.setTag(null);
    this.container.setTag(null);
    this.toolbar.setTag(null);
    // tag the root view with this binding
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // Source ids 1 and 2 are the keys that _internalCallbackOnClick switches on; one handler
    // serves both listeners.
    mCallback2 = new OnClickListener(this, 2);
    // Setting the full-refresh bit makes the first binding pass attach both listeners.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Replaces any partial bits with the full-refresh bit.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 45, the view model, is accepted; any other id changes nothing and returns false.
    if (45 == variableId) {
      setViewModel((ProfilePrimaryContactViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

/**
 * Sets view model.
 *
 * @param ViewModel the view model
 */
  @Override
  public final void setViewModel(@Nullable ProfilePrimaryContactViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // This bit alone triggers a binding pass that touches no view, since the listeners read the
      // view model at click time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed here, so a field change never marks this binding dirty.
    return false;
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under the lock means a change made during the pass sets new bits for a
    // later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The listeners are wired only on full refresh; after setViewModel the mask is 0x1, and 0x1 &
    // 0x2 = 0, so nothing is reattached.
    if ((dirtyFlags & 0x2L) != 0) {
      this.addTv2.setOnClickListener(mCallback2);
      ToolbarBindingsKt.setOnBackBtnClickListener(this.toolbar, mCallback1);
    }
  }
  /**
   * Handles clicks: 1 is the back button, 2 the add button.
   *
   * @param sourceId the source id
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId ) {
    // Source id 1 posts Dismiss and id 2 posts AddPrimaryContact; any other id does nothing.
    switch(sourceId) {
      case 1: {
        // viewModel
        ProfilePrimaryContactViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // If the view model is null when the click arrives, the event is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel._event.setValue(ProfilePrimaryContactEvent.Dismiss.INSTANCE);
        }
        break;
      }
      case 2: {
        // viewModel
        ProfilePrimaryContactViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel._event.setValue(ProfilePrimaryContactEvent.AddPrimaryContact.INSTANCE);
        }
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
  flag mapping end*/
}
