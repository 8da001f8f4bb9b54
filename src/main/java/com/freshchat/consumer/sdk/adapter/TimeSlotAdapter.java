/*
 * ListView-style adapter that shows calendar time slots. getView reuses a recycled row and the
 * holder stored in its tag, wraps the slot in a TimeSlotViewModel and lets the holder set the text
 * and a click listener. A click reports the slot through the adapter's TimeSlotSelectionListener,
 * which the listener finds through the inner holder's getAdapter.
 */
package com.freshchat.consumer.sdk.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.CalendarDay.TimeSlot;
import com.freshchat.consumer.sdk.util.CollectionUtils;
import com.freshchat.consumer.sdk.viewmodel.TimeSlotViewModel;

import java.util.List;

public class TimeSlotAdapter extends BaseAdapter {

    private final List<TimeSlot> timeSlots;
    private final TimeSlotSelectionListener listener;

    public interface TimeSlotSelectionListener {
        void onTimeSlotSelected(@NonNull TimeSlot timeSlot);
    }

    public TimeSlotAdapter(@NonNull List<TimeSlot> timeSlots, @NonNull TimeSlotSelectionListener listener) {
        this.timeSlots = timeSlots;
        this.listener = listener;
    }

    public static TimeSlotSelectionListener getListener(TimeSlotAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getCount() {
        return CollectionUtils.size(timeSlots);
    }

    @Override
    public Object getItem(int i) {
        return getTimeSlot(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are stable only while the list order stays the
        // same.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        final TimeSlotViewHolder holder;
        View view = convertView;
        // A new row is inflated only when there is no recycled view. Its holder is stored in the
        // tag so that later calls can skip the lookups.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.freshchat_calendar_timeslot_view, parent, false);
            holder = new TimeSlotViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (TimeSlotViewHolder) view.getTag();
        }
        final TimeSlot timeSlot = getTimeSlot(i);
        // When there is no holder or no slot, the row is returned unbound and keeps whatever a
        // recycled view last showed.
        if (holder != null && timeSlot != null) {
            final TimeSlotViewModel timeSlotView = new TimeSlotViewModel(parent.getContext());
            timeSlotView.setTimeSlot(timeSlot);
            holder.bindTimeSlot(holder, timeSlotView);
        }
        return view;
    }

    public TimeSlot getTimeSlot(int pos) {
        // An empty list gives null, which getView treats as nothing to bind.
        if (CollectionUtils.isEmpty(timeSlots)) {
            return null;
        }
        return timeSlots.get(pos);
    }

    /**
     * A non-static inner class, so each holder can reach its enclosing adapter.
     */
    public class TimeSlotViewHolder {
        private final TextView textView;

        private TimeSlotViewHolder(View view) {
            // The whole inflated row is cast to TextView, so the root of the layout has to be a
            // TextView.
            this.textView = (TextView) view;
        }

        /**
         * Binds the holder passed in, not necessarily this one.
         */
        public void bindTimeSlot(TimeSlotViewHolder holder, TimeSlotViewModel timeSlot) {
            holder.bindView(timeSlot);
        }

        // The adapter this holder belongs to.
        TimeSlotAdapter getAdapter() {
            return TimeSlotAdapter.this;
        }

        private void bindView(@NonNull TimeSlotViewModel timeSlot) {
            this.textView.setText(timeSlot.getDisplayText());
            // A new listener is attached on every bind, replacing the one left on a recycled row,
            // so a click always reports the currently shown slot.
            TimeSlotClickListener timeSlotClickListener = new TimeSlotClickListener(this, timeSlot);
            this.textView.setOnClickListener(timeSlotClickListener);
        }
    }
}
