/*
 * Expands or collapses the details part of a message row. It decides from whether the details view
 * is visible now, not from the flag it was built with. On each tap it updates the shared UiUtils
 * expanded state and the adapter's set of expanded message ids so they match what the row now
 * shows, then redraws the toggle view.
 */
package com.freshchat.consumer.sdk.adapter;

import android.view.View;

import com.dynatrace.android.callback.Callback;
import com.freshchat.consumer.sdk.beans.Message;
import com.freshchat.consumer.sdk.storage.ViewStyler;
import com.freshchat.consumer.sdk.util.UiUtils;

class RowToggleClickListener implements View.OnClickListener {

  final OptionsAdapter presenter;
  final OptionsAdapter.ItemHolder holder;
  final Message message;
  final boolean expanded;
  final View contentView;

  public RowToggleClickListener(OptionsAdapter presenter, OptionsAdapter.ItemHolder holder,
      Message message, boolean expanded, View contentView) {
    this.presenter = presenter;
    this.holder = holder;
    this.message = message;
    this.expanded = expanded;
    this.contentView = contentView;
  }

  @Override
  public void onClick(View v) {
    Callback.onClick_enter(v);
    try {
      final View itemView = holder.getDetailsView();
      // Visibility decides the direction; the stored expanded field is used only as an argument to
      // bindDetails.
      final boolean isExpanded = itemView.getVisibility() == View.VISIBLE;
      if (isExpanded) {
        // If tapped while expanded
        UiUtils.setExpandedState(OptionsAdapter.getContext(presenter), false);
        // The message id leaves the adapter's expanded set, so that set keeps matching the rows
        // the user has opened.
        OptionsAdapter.getExpandedMessageIds(presenter).remove(message.getId());
        ViewStyler.hideView(itemView);
      } else {
        UiUtils.setExpandedState(OptionsAdapter.getContext(presenter), true);
        OptionsAdapter.getExpandedMessageIds(presenter).add(message.getId());
        // Details are bound only when expanding; collapsing just hides the view and binds nothing.
        OptionsAdapter.bindDetails(presenter, holder, message, expanded);
        // Each expand sets a new long-click listener on the message view, which replaces the one
        // set before.
        holder.getMessageView().setOnLongClickListener(presenter
            .new MessageLongClickListener(message, OptionsAdapter.getMessageActionListener(presenter), false));
      }
      // The argument is the new state: tapping a row whose details were visible passes false.
      OptionsAdapter.updateToggleView(presenter, contentView, !isExpanded);
    } finally {
      Callback.onClick_exit();
    }
  }
}
