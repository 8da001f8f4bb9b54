/*
 * Base type of the inbox row binding. It holds the description TextView and the item and viewModel
 * variables, leaves the setters to the implementing class, and inflates the row layout through
 * DataBindingUtil.
 */
package ae.mitevel.dari.features.notification.databinding;

import ae.mitevel.dari.R;
import ae.mitevel.dari.core.local.entity.Notification;
import ae.mitevel.dari.features.notification.NotificationViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one inbox row: the notification's text.
 */
public abstract class AdapterNotificationItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvDescription;

    @Nullable
    public Notification mItem;

    @Nullable
    public NotificationViewModel mViewModel;

    public AdapterNotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDescription = tvDescription;
    }

    /**
     * The implementation stores the item and schedules a rebind that writes its description into
     * tvDescription.
     */
    public abstract void setItem(@Nullable Notification item);

    @Nullable
    public Notification getItem() {
        return mItem;
    }

    public abstract void setViewModel(@Nullable NotificationViewModel viewModel);

    @Nullable
    public NotificationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AdapterNotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding for the layout from the registered mappers, and
        // attachToRoot decides whether the row is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.adapter_notification_item, root, attachToRoot);
    }
}
