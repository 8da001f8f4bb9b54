/*
 * Reports which chip type this control stands for to the adapter's chip-type listener when tapped.
 * It skips the call when no listener is set, and Callback enter and exit calls wrap the click.
 */
package com.freshchat.consumer.sdk.adapter;

import android.view.View;

import com.dynatrace.android.callback.Callback;
import com.freshchat.consumer.sdk.util.ChipTypes;

class SelectionClickListener implements View.OnClickListener {

  final OptionsAdapter presenter;
  final ChipTypes.ChipType chipType;

  public SelectionClickListener(final OptionsAdapter presenter, final ChipTypes.ChipType chipType) {
    this.presenter = presenter;
    this.chipType = chipType;
  }

  @Override
  public void onClick(final View view) {
    Callback.onClick_enter(view);
    try {
      // The listener is fetched on each click, so changing the adapter's listener takes effect at
      // once.
      if (OptionsAdapter.getChipTypeListener(presenter) != null) {
        OptionsAdapter.getChipTypeListener(presenter).onChipTypeClicked(chipType);
      }
    } finally {
      Callback.onClick_exit();
    }
  }
}
