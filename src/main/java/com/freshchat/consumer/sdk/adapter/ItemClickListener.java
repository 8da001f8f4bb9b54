/*
 * Click handler that passes the label stored at construction to the listener of the owning
 * LabelAdapter. The finally block ensures Callback.onClick_exit follows onClick_enter even if the
 * listener throws.
 */
package com.freshchat.consumer.sdk.adapter;

import android.view.View;

import com.dynatrace.android.callback.Callback;

class ItemClickListener implements View.OnClickListener {
    final LabelAdapter owner;
    final String label;

    public ItemClickListener(LabelAdapter outer, String label) {
        this.owner = outer;
        this.label = label;
    }

    @Override
    public void onClick(View view) {
        Callback.onClick_enter(view);
        try {
            // The listener is fetched on each click, not stored at construction.
            LabelAdapter.getListener(owner).onLabelClicked(label);
        } finally {
            Callback.onClick_exit();
        }
    }
}
