/*
 * Click handler for single-select quick-reply rows: it passes the tapped fragment and the
 * adapter's original message id to the adapter's click listener. The finally block ensures
 * Callback.onClick_exit follows onClick_enter even if the listener throws.
 */
package com.freshchat.consumer.sdk.adapter;

import android.view.View;

import com.dynatrace.android.callback.Callback;
import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;
import com.freshchat.consumer.sdk.beans.fragment.QuickReplyButtonFragment;

class QuickReplyButtonClickListener implements View.OnClickListener {
    final DropdownAdapter adapter;
    final MessageFragment fragment;

    public QuickReplyButtonClickListener(DropdownAdapter adapter, MessageFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Callback.onClick_enter(view);
        try {
            // The cast relies on bind attaching this handler only to QuickReplyButtonFragment
            // rows.
            DropdownAdapter.getClickListener(adapter).onQuickReplyClicked((QuickReplyButtonFragment) fragment, DropdownAdapter.getOriginalMessageId(adapter));
        } finally {
            Callback.onClick_exit();
        }
    }
}
