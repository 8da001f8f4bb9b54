/*
 * Runs the given ActionHandler's onButtonClicked when the view is tapped, and skips the call when
 * the handler is null. Callback enter and exit calls wrap the click, with the exit in a finally
 * block so it runs even if the handler throws.
 */
package com.freshchat.consumer.sdk.listeners.action;

import android.view.View;

import com.dynatrace.android.callback.Callback;
import com.freshchat.consumer.sdk.callbacks.ActionHandler;

class CancelClickListener implements View.OnClickListener {

  final ActionHost owner;
  final ActionHandler callback;

  public CancelClickListener(final ActionHost owner, final ActionHandler callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onClick(final View v) {
    Callback.onClick_enter(v);
    try {
      // With a null handler the tap does nothing beyond the Callback calls.
      if (callback != null) {
        callback.onButtonClicked();
      }
    } finally {
      Callback.onClick_exit();
    }
  }
}
