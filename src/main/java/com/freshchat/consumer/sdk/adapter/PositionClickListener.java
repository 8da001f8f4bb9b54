/*
 * Reports a tap to the handler's item click listener with the position fixed when this listener
 * was built, inside Callback enter and exit calls.
 */
package com.freshchat.consumer.sdk.adapter;

import android.view.View;

import com.dynatrace.android.callback.Callback;

class PositionClickListener implements View.OnClickListener {

  final ItemClickHandler adapter;
  final int position;

  public PositionClickListener(final ItemClickHandler adapter, final int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(final View v) {
    Callback.onClick_enter(v);
    try {
      // No null check comes before this call, so an item click listener must be set before any
      // tap.
      ItemClickHandler.getItemClickListener(adapter).onItemClick(v, position);
    } finally {
      Callback.onClick_exit();
    }
  }
}
