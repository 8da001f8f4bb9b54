/*
 * Click handler for a time-slot row: it reports the view model's slot to the adapter's selection
 * listener. The finally block ensures Callback.onClick_exit follows onClick_enter even if the
 * listener throws.
 */
package com.freshchat.consumer.sdk.adapter;

import android.view.View;

import com.dynatrace.android.callback.Callback;
import com.freshchat.consumer.sdk.viewmodel.TimeSlotViewModel;

class TimeSlotClickListener implements View.OnClickListener {
    final TimeSlotAdapter.TimeSlotViewHolder holder;
    final TimeSlotViewModel slot;

    public TimeSlotClickListener(TimeSlotAdapter.TimeSlotViewHolder holder, TimeSlotViewModel slot) {
        this.holder = holder;
        this.slot = slot;
    }

    @Override
    public void onClick(View view) {
        Callback.onClick_enter(view);
        try {
            // The slot is reported only when both the listener and the slot are non-null. The
            // listener is fetched again through the holder's adapter for the call itself.
            if (TimeSlotAdapter.getListener(holder.getAdapter()) != null
                    && slot.getTimeSlot() != null) {
                TimeSlotAdapter.getListener(holder.getAdapter()).onTimeSlotSelected(slot.getTimeSlot());
            }
        } finally {
            Callback.onClick_exit();
        }
    }
}
