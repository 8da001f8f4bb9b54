/*
 * Click handler for a multi-select quick-reply row: it flips that row's checkbox and selected
 * state through the adapter. The toggle sits between Callback.onClick_enter and onClick_exit, and
 * the finally block ensures exit runs even if the toggle throws.
 */
package com.freshchat.consumer.sdk.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.dynatrace.android.callback.Callback;

class DropdownCheckClickListener implements View.OnClickListener {
    final DropdownAdapter adapter;
    final DropdownAdapter.DropdownViewHolder holder;
    final CheckBox checkBox;

    public DropdownCheckClickListener(DropdownAdapter adapter, DropdownAdapter.DropdownViewHolder holder, CheckBox checkBox) {
        this.adapter = adapter;
        this.holder = holder;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        Callback.onClick_enter(view);
        try {
            // The checkbox change then reaches whatever checked-change listener bind attached to
            // that box.
            DropdownAdapter.toggleCheckState(adapter, holder, checkBox);
        } finally {
            Callback.onClick_exit();
        }
    }
}
