/*
 * Abstract base for the notification inbox binding. It holds the two views and the current
 * NotificationViewModel. A subclass resolves the views from the layout, passes them to this
 * constructor, and implements setViewModel to store the model and schedule a rebind.
 */
package ae.mitevel.dari.features.notification.databinding;

import ae.mitevel.dari.features.notification.NotificationViewModel;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the notification inbox: the list and the dismiss button.
 */
public abstract class FragmentNotificationsBinding extends ViewDataBinding {

    @NonNull
    public final ImageView dismissBtn;

    @NonNull
    public final RecyclerView notificationsRV;

    /**
     * Public so the subclass's click callback can read it directly. getViewModel returns whatever
     * was set last, and null before the first call.
     */
    @Nullable
    public NotificationViewModel mViewModel;

    public FragmentNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView dismissBtn, RecyclerView notificationsRV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dismissBtn = dismissBtn;
        this.notificationsRV = notificationsRV;
    }

    public abstract void setViewModel(@Nullable NotificationViewModel viewModel);

    @Nullable
    public NotificationViewModel getViewModel() {
        return mViewModel;
    }
}
