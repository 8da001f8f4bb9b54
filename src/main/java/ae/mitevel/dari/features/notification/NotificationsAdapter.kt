/*
 * Shows Notification entities in a RecyclerView list. Each row comes from a data-binding layout. A
 * row gets the shared NotificationViewModel once, when it is created, and gets its own item each
 * time it is bound.
 */
package ae.mitevel.dari.features.notification

import ae.mitevel.dari.commons.ui.base.BaseListAdapter
import ae.mitevel.dari.commons.ui.base.BaseViewHolder
import ae.mitevel.dari.core.local.entity.Notification
import ae.mitevel.dari.features.notification.databinding.AdapterNotificationItemBinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * The first lambda treats two entries as the same row when their notificationId values match. The
 * second treats their content as unchanged when the entities are equal.
 */
class NotificationsAdapter(val viewModel: NotificationViewModel):
    BaseListAdapter<Notification>(
        { old, new->old.notificationId==new.notificationId },
        {old,new->old==new}
    ) {


    class NotificationVH(parent: ViewGroup, inflater: LayoutInflater,viewModel: NotificationViewModel) : BaseViewHolder<AdapterNotificationItemBinding>(AdapterNotificationItemBinding.inflate(inflater, parent, false)){

        init {
            // The view model is set only once per holder because every row shares it. Rebinding
            // just swaps the item.
            binding.viewModel = viewModel
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, inflater: LayoutInflater, viewType: Int): RecyclerView.ViewHolder {
        return NotificationVH(parent,inflater,viewModel)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder returns a NotificationVH for every viewType.
        val vh = holder as NotificationVH
        val item = getItem(position)
        vh.binding.item = item
    }
}
