/*
 * Concrete binding for an application card that copies the item's initiator name into one text
 * view. The constructor maps sixteen view slots and passes eight of them to the parent. It then
 * clears the tags on the card and initiator views and schedules a first rebind. Two dirty bits
 * drive the work: 0x1 marks a new item from setItem and 0x2 marks a full invalidation.
 * executeBindings reads and clears both bits under the lock before updating the text.
 */
package ae.mitevel.dari.features.applications.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.model.Application;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

public class RowApplicationCardBindingImpl extends RowApplicationCardBinding {

  // View ids of the layout mapped to their binding indices
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Index zero (the root card) and index one (the initiator text view) have no entry here; the
    // constructor clears their tags after mapping.
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.TVTitle, 3);
    sViewsWithIds.put(R.id.TVApplicationNumber, 4);
    sViewsWithIds.put(R.id.TVApplicationStatus, 5);
    sViewsWithIds.put(2131361844, 6);
    sViewsWithIds.put(2131361902, 7);
    sViewsWithIds.put(R.id.TVSubmittedDateHeader, 8);
    sViewsWithIds.put(R.id.TVSubmittedDate, 9);
    sViewsWithIds.put(2131361843, 10);
    sViewsWithIds.put(2131361923, 11);
    sViewsWithIds.put(2131362106, 12);
    sViewsWithIds.put(2131361854, 13);
    sViewsWithIds.put(2131361931, 14);
    sViewsWithIds.put(2131362242, 15);
  }

  public long mDirtyFlags = -1L;

  @SuppressWarnings("this-escape")
  public RowApplicationCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots cover indices zero through fifteen, the highest index in the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }
  @SuppressWarnings({"unchecked", "this-escape"})
  private RowApplicationCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (AppCompatTextView) bindings[4]
      , (AppCompatTextView) bindings[5]
      , (AppCompatTextView) bindings[1]
      , (AppCompatTextView) bindings[9]
      , (AppCompatTextView) bindings[8]
      , (AppCompatTextView) bindings[3]
      , (MaterialCardView) bindings[0]
      , (ConstraintLayout) bindings[2]
      );
    this.TVInitiatedBy.setTag(null);
    this.card.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Leaves mDirtyFlags at 0x2, so the first executeBindings sets the initiator text, which is
    // null when no item has been set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 23 is accepted, the same id setItem passes to notifyPropertyChanged; any
    // other id returns false and changes nothing.
    if (23 == variableId) {
      setItem((Application) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable Application Item) {
    this.mItem = Item;
    synchronized(this) {
      // Set under the same lock that executeBindings uses to read and clear the flags, so an item
      // set during a rebind is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing the flags inside the lock means an update that arrives while the
      // views are being written schedules a fresh pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemInitiatorName = null;
    Application item = mItem;

    // Mask 0x3 accepts either bit, so a new item (0x1) or invalidateAll (0x2) both lead to the
    // text update; a null item leaves itemInitiatorName null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
          itemInitiatorName = item.getInitiatorName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Runs even when the name is null, which clears the text view instead of leaving the name
        // from a previously bound item.
        TextViewBindingAdapter.setText(this.TVInitiatedBy, itemInitiatorName);
    }
  }
}
