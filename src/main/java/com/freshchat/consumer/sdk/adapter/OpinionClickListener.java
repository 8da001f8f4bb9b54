/*
 * Passes a tap on one opinion option to the opinion listener of the adapter that owns the holder.
 * It does nothing when no listener is set, and Callback enter and exit calls wrap the click.
 */
package com.freshchat.consumer.sdk.adapter;

import android.view.View;

import com.dynatrace.android.callback.Callback;
import com.freshchat.consumer.sdk.beans.feedback.OpinionOption;

class OpinionClickListener implements View.OnClickListener {

  final OpinionAdapter.OpinionOptionHolder owner;
  final OpinionOption opinionOption;
  
  public OpinionClickListener(final OpinionAdapter.OpinionOptionHolder owner,
      final OpinionOption opinionOption) {
    this.owner = owner;
    this.opinionOption = opinionOption;
  }

  @Override
  public void onClick(final View v) {
    Callback.onClick_enter(v);
    try {
      // The listener is read from the adapter at click time, not at construction, so a listener
      // set later is still used.
      if (OpinionAdapter.getOpinionListener(owner.adapter) != null) {
        OpinionAdapter.getOpinionListener(owner.adapter).onOpinionSelected(opinionOption);
      }
    } finally {
      Callback.onClick_exit();
    }
  }
}
