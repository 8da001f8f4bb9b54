/*
 * Handles a tap on one option chip, acting by its chip type. A single-select tap reports the label
 * to the adapter's single-select listener and hides the whole chip layout. A multi-select tap
 * flips the chip's selected state, adds the fragment to or removes it from the selection store,
 * restyles the chip text, then tells the multi-select listener. Callback.onClick_enter and
 * onClick_exit bracket every click, with the exit in a finally block so it still runs if a
 * listener throws.
 */
package com.freshchat.consumer.sdk.adapter;

import android.view.View;
import android.widget.TextView;

import com.dynatrace.android.callback.Callback;
import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;
import com.freshchat.consumer.sdk.beans.fragment.MultiSelectCheckedButtonFragment;
import com.freshchat.consumer.sdk.storage.SelectionManager;
import com.freshchat.consumer.sdk.storage.ViewStyler;
import com.freshchat.consumer.sdk.ui.FlowLayout;
import com.freshchat.consumer.sdk.util.ChipTypes;

class ChipClickListener implements View.OnClickListener {

  final OptionsAdapter presenter;
  final ChipTypes.ChipType chipType;
  final FlowLayout flowLayout;
  final String label;
  final MessageFragment fragment;
  final View chipView;

  public ChipClickListener(
      final OptionsAdapter presenter,
      final ChipTypes.ChipType chipType,
      final FlowLayout flowLayout,
      final String label,
      final MessageFragment fragment,
      final View chipView) {
    this.presenter = presenter;
    this.chipType = chipType;
    this.flowLayout = flowLayout;
    this.label = label;
    this.fragment = fragment;
    this.chipView = chipView;
  }

  @Override
  public void onClick(final View view) {
    Callback.onClick_enter(view);
    try {
      switch (chipType) {
        case SINGLE_SELECT_BUTTON:
          // Without a listener the notification is skipped, but the layout below is still hidden,
          // so the chips disappear either way.
          if (OptionsAdapter.getSingleSelectListener(presenter) != null) {
            OptionsAdapter.getSingleSelectListener(presenter).onSingleSelect(flowLayout, label, fragment);
          }
          ViewStyler.hideView(flowLayout);
          break;
        case MULTI_SELECT_BUTTONS:
        case MULTI_SELECT_CHECKED_BUTTON:
          // Both multi-select types share this path, but only a MultiSelectCheckedButtonFragment
          // is acted on; any other fragment reaches the break with no change to the chip.
          if (fragment instanceof MultiSelectCheckedButtonFragment) {
            // The flip comes first so the branch below reads the new state: an unselected chip
            // becomes selected and takes the add path, and a selected one takes the deselect path.
            chipView.setSelected(!chipView.isSelected());
            if (chipView.isSelected()) {
              SelectionManager.getInstance().addSelectedFragment((MultiSelectCheckedButtonFragment) fragment);
              ((MultiSelectCheckedButtonFragment) fragment).setSelected(true);
              ViewStyler
                  .applyTextStyle(OptionsAdapter.getContext(presenter), (TextView) chipView, R.attr.freshchatSelectedChipViewTextViewStyle);
            } else {
              OptionsAdapter.deselectFragment(presenter, (MultiSelectCheckedButtonFragment) fragment);
              ((MultiSelectCheckedButtonFragment) fragment).setSelected(false);
              ViewStyler
                  .applyTextStyle(OptionsAdapter.getContext(presenter), (TextView) chipView, R.attr.freshchatChipViewTextViewStyle);
            }
            // The listener is told only after both the stored selection and the style are updated,
            // and this happens for both selecting and deselecting.
            if (OptionsAdapter.getMultiSelectListener(presenter) != null) {
              OptionsAdapter.getMultiSelectListener(presenter).onMultiSelectChanged(flowLayout);
            }
          }
          break;
        default:
          break;
      }
    } finally {
      Callback.onClick_exit();
    }
  }
}
