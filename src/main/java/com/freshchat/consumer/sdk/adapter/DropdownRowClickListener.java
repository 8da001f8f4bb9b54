/*
 * Click handler for a multi-select checked-button row: it flips the row's checkbox and selection
 * through the adapter. The finally block ensures Callback.onClick_exit runs after onClick_enter
 * even when the toggle throws.
 */
package com.freshchat.consumer.sdk.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.dynatrace.android.callback.Callback;

class DropdownRowClickListener implements View.OnClickListener{
    final DropdownAdapter adapter;
    final DropdownAdapter.DropdownViewHolder holder;
    final CheckBox checkBox;

    public DropdownRowClickListener(DropdownAdapter adapter, DropdownAdapter.DropdownViewHolder holder, CheckBox checkBox) {
        this.adapter = adapter;
        this.holder = holder;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        Callback.onClick_enter(view);
        try {
            // The flip uses the same rule as toggleCheckState: an unselected, unchecked row
            // becomes checked, and any other row becomes unchecked.
            DropdownAdapter.toggleCheckState(adapter, holder, checkBox);
        } finally {
            Callback.onClick_exit();
        }
    }
}
