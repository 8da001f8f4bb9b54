/*
 * Concrete home screen binding that switches header and notification visibility from the login
 * state and sends three click targets to the view model. Each setter, and the LiveData observer,
 * sets a dirty bit and requests a rebind. executeBindings then reads and clears the bits and
 * refreshes only the views whose inputs changed. Bit 1 is the watched login LiveData, bit 2 the
 * isLogin variable, bit 4 the view model and bit 8 a full invalidation. Clicks go through three
 * OnClickListener instances that call back into _internalCallbackOnClick with their own ids.
 */
package ae.mitevel.dari.features.home.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.commons.ui.bindings.ViewBindingsKt;
import ae.mitevel.dari.commons.views.shimmer.ShimmerWrapper;
import ae.mitevel.dari.features.home.generated.callback.OnClickListener;
import ae.mitevel.dari.features.home.ui.HomeListViewEvent;
import ae.mitevel.dari.features.home.ui.HomeViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements OnClickListener.Listener
{
    /**
     * Maps nine view ids to array indexes 7 to 15; indexes 1 to 6 are views tagged in the layout,
     * and index 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each listener carries a fixed id (mCallback4 is 1, mCallback5 is 2, mCallback6 is 3), and
     * that id picks the branch in _internalCallbackOnClick.
     */
    public final OnClickListener mCallback4;
    public final OnClickListener mCallback5;
    public final OnClickListener mCallback6;
    public long mDirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.IVImg, 7);
        FragmentHomeBindingImpl.sViewsWithIds.put(2131362132, 8);
        FragmentHomeBindingImpl.sViewsWithIds.put(2131362067, 9);
        FragmentHomeBindingImpl.sViewsWithIds.put(2131363900, 10);
        FragmentHomeBindingImpl.sViewsWithIds.put(2131363907, 11);
        FragmentHomeBindingImpl.sViewsWithIds.put(2131363519, 12);
        FragmentHomeBindingImpl.sViewsWithIds.put(2131361980, 13);
        FragmentHomeBindingImpl.sViewsWithIds.put(2131364322, 14);
        FragmentHomeBindingImpl.sViewsWithIds.put(2131363636, 15);
    }

    public FragmentHomeBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // 16 slots cover the root, the six tagged views and the nine ids from the table.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, null, FragmentHomeBindingImpl.sViewsWithIds));
    }

    private FragmentHomeBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The array positions are fixed by the layout tags and the id table, so changing either
        // means updating these indexes to match the base constructor's parameter order.
        super(dataBindingComponent, view, (ImageView)array[7], (RecyclerView)array[13], (AppCompatTextView)array[9], (AppCompatTextView)array[8], (AppCompatTextView)array[3], (ConstraintLayout)array[1], (ImageView)array[2], (AppCompatTextView)array[15], (ConstraintLayout)array[4], (FrameLayout)array[10], (AppCompatImageView)array[6], (LottieAnimationView)array[11], (ConstraintLayout)array[5], (ShimmerWrapper)array[14]);
        this.mDirtyFlags = -1L;
        // Clearing the tags on the bound views removes the markers that mapBindings used, so their
        // tags are free for other uses.
        this.btnLogin.setTag((Object)null);
        this.guestHeader.setTag((Object)null);
        this.imgGuest.setTag((Object)null);
        this.loginHeader.setTag((Object)null);
        ((ConstraintLayout)array[0]).setTag((Object)null);
        this.notificationsIV.setTag((Object)null);
        this.profileContainer.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        // The listeners are created before invalidateAll, so the first executeBindings has them
        // ready to attach.
        this.mCallback6 = new OnClickListener(this, 3);
        this.mCallback4 = new OnClickListener(this, 1);
        this.mCallback5 = new OnClickListener(this, 2);
        // Sets only bit 8, which is in every mask that executeBindings checks, so every view gets
        // its first value.
        this.invalidateAll();
    }

    /**
     * Ids 1 and 3 both post OpenProfile to the view model's event LiveData, and id 2 asks the view
     * model to open login. With a null view model the click does nothing, and other ids are
     * ignored.
     */
    @Override
    public final void _internalCallbackOnClick(final int n) {
        if (n != 1) {
            if (n != 2) {
                if (n == 3) {
                    final HomeViewModel mViewModel = this.mViewModel;
                    if (mViewModel != null) {
                        // LiveData.setValue must run on the main thread, which is where view click
                        // callbacks are delivered.
                        mViewModel.get_event().setValue(HomeListViewEvent.OpenProfile.INSTANCE);
                    }
                }
            }
            else {
                final HomeViewModel mViewModel2 = this.mViewModel;
                if (mViewModel2 != null) {
                    mViewModel2.clickToOpenLogin();
                }
            }
        }
        else {
            final HomeViewModel mViewModel3 = this.mViewModel;
            if (mViewModel3 != null) {
                mViewModel3.get_event().setValue(HomeListViewEvent.OpenProfile.INSTANCE);
            }
        }
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change made during binding sets
            // fresh bits and leads to another pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Boolean mIsLogin = this.mIsLogin;
        final HomeViewModel mViewModel = this.mViewModel;
        // 0xA is bits 2 and 8, the isLogin variable or a full invalidation. For example, flags 2
        // with mIsLogin null gives false.
        final boolean visible = (mDirtyFlags & 0xAL) != 0x0L ? ViewDataBinding.safeUnbox(mIsLogin) : false;
        boolean safeUnbox2 = false;
        boolean safeUnbox3 = false;
        // 0xD is bits 1, 4 and 8: a new LiveData value, a new view model or a full invalidation.
        // After setViewModel alone the flags are 4, and 4 & 13 = 4, so this block runs.
        if ((mDirtyFlags & 0xDL) != 0x0L) {
            final LiveData<Boolean> visible2;
            if (mViewModel != null) {
                visible2 = mViewModel.isLogin();
            }
            else {
                visible2 = null;
            }
            // Registers the LiveData in slot 0 so its changes reach onFieldChange; passing null
            // removes any earlier registration, as happens when the view model is null.
            this.updateLiveDataRegistration(0, visible2);
            // A null LiveData or a null value both count as not logged in.
            safeUnbox2 = ViewDataBinding.safeUnbox(visible2 != null ? visible2.getValue() : null);
            // The guest header takes the inverse of the login header's value.
            safeUnbox3 = ViewDataBinding.safeUnbox(Boolean.valueOf(!safeUnbox2));
        }
        // Listeners are attached only on a full invalidation (bit 8), since they never change.
        // btnLogin gets id 2 (open login), while imgGuest and profileContainer get ids 1 and 3
        // (open profile).
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            this.btnLogin.setOnClickListener(this.mCallback5);
            this.imgGuest.setOnClickListener(this.mCallback4);
            this.profileContainer.setOnClickListener(this.mCallback6);
        }
        if ((mDirtyFlags & 0xDL) != 0x0L) {
            // setVisible receives true for one header and false for the other.
            ViewBindingsKt.setVisible(this.guestHeader, safeUnbox3);
            ViewBindingsKt.setVisible(this.loginHeader, safeUnbox2);
        }
        if ((mDirtyFlags & 0xAL) != 0x0L) {
            // The notification icon follows the isLogin variable, not the view model's LiveData.
            ViewBindingsKt.setVisible(this.notificationsIV, visible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 replaces any earlier bits, and since bit 8 is in every mask, all three update
            // blocks run.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    /**
     * Only slot 0, the login LiveData, is tracked. Field id 0 means the whole value changed, so it
     * sets bit 1 and returns true, and the runtime then schedules a rebind.
     */
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            return false;
        }
        boolean changed = false;
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setIsLogin(final Boolean mIsLogin) {
        this.mIsLogin = mIsLogin;
        synchronized (this) {
            // Bit 2 only refreshes the notification icon.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(18);
        this.requestRebind();
    }

    @Override
    public final void setViewModel(final HomeViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            // Bit 4 makes executeBindings call isLogin() again and move the LiveData registration
            // to the new view model.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(45);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than isLogin and viewModel; a value of the wrong type
        // throws ClassCastException at the cast.
        if (ae.mitevel.dari.features.home.BR.isLogin == variableId) {
            setIsLogin((Boolean) variable);
        } else if (ae.mitevel.dari.features.home.BR.viewModel == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
