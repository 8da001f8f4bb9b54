/*
 * A RecyclerView adapter that shows chat message fragments as dropdown rows with a text label and
 * a checkbox. Quick-reply button rows either report a tap at once (single select) or toggle a
 * checkbox (multi select), while multi-select checked-button rows always toggle. Row and checkbox
 * listeners are small package classes that reach adapter state through its static accessors.
 * Quick-reply selections are kept in selectedButtons and allButtons, while multi-select selections
 * live in the SelectionManager singleton. The submit methods sort the selection and pass it, with
 * the original message id, to the listener.
 */
package com.freshchat.consumer.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.QuickReplyOptions;
import com.freshchat.consumer.sdk.beans.fragment.CallbackButtonFragment;
import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;
import com.freshchat.consumer.sdk.beans.fragment.MultiSelectCheckedButtonFragment;
import com.freshchat.consumer.sdk.beans.fragment.QuickReplyButtonFragment;
import com.freshchat.consumer.sdk.beans.fragment.SectionKey;
import com.freshchat.consumer.sdk.storage.SelectionManager;
import com.freshchat.consumer.sdk.storage.ViewStyler;
import com.freshchat.consumer.sdk.util.CollectionUtils;
import com.freshchat.consumer.sdk.util.StringUtils;
import com.freshchat.consumer.sdk.viewmodel.QuickReplyButtonViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DropdownAdapter extends RecyclerView.Adapter<DropdownAdapter.DropdownViewHolder> {
    private final LayoutInflater inflater;
    private final QuickReplyClickListener clickListener;
    private final long originalMessageId;
    private final Context context;
    private final SelectionListener selectionListener;
    private final QuickReplyListener quickReplyListener;
    private final MultiSelectListener multiSelectListener;
    public final QuickReplyOptions.DropdownType dropdownType;
    public final QuickReplyOptions.QuickReplyMessageType messageType;
    private List<MessageFragment> fragments;
    /**
     * Quick replies currently chosen. It is handed to the listener as is on submit, and the
     * toggle-all methods rebuild or clear it.
     */
    private final List<QuickReplyButtonFragment> selectedButtons = new ArrayList<>();
    /**
     * A snapshot of the fragment list taken when select-all runs. It is reported on a later
     * partial deselect and then cleared.
     */
    private final List<MessageFragment> allButtons = new ArrayList<>();
    /**
     * Set by the toggle-all methods to record the last select-all or deselect action taken.
     */
    boolean isSelected;
    /**
     * The style attribute applied to the row text at the end of each bind. It is reset to the
     * normal item style at the start of bind and replaced by setCheckedStyle.
     */
    int checkedTextStyle = 0;

    public DropdownAdapter(@NonNull Context ctx,
                           @NonNull List<MessageFragment> fragments,
                           @NonNull QuickReplyClickListener clickListener,
                           long originalMessageId,
                           @NonNull QuickReplyOptions.DropdownType ddt,
                           @NonNull SelectionListener selectionListener,
                           @NonNull QuickReplyListener quickReplyListener,
                           @NonNull MultiSelectListener multiSelectListener,
                           @NonNull QuickReplyOptions.QuickReplyMessageType qrmt) {
        this.fragments = fragments;
        this.clickListener = clickListener;
        this.inflater = LayoutInflater.from(ctx);
        this.originalMessageId = originalMessageId;
        this.context = ctx;
        this.dropdownType = ddt;
        this.selectionListener = selectionListener;
        this.quickReplyListener = quickReplyListener;
        this.multiSelectListener = multiSelectListener;
        this.messageType = qrmt;
    }

    // Accessors used by the listener classes of this package.
    public static long getOriginalMessageId(DropdownAdapter adapter) {
        return adapter.originalMessageId;
    }

    public static QuickReplyClickListener getClickListener(DropdownAdapter adapter) {
        return adapter.clickListener;
    }

    public static List getSelectedButtons(DropdownAdapter adapter) {
        return adapter.selectedButtons;
    }

    public static List getAllButtons(DropdownAdapter adapter) {
        return adapter.allButtons;
    }

    public static SelectionListener getSelectionListener(DropdownAdapter adapter) {
        return adapter.selectionListener;
    }

    /**
     * Forwards to the private toggle so that click listeners in this package can flip a row.
     */
    public static void toggleCheckState(DropdownAdapter adapter, DropdownViewHolder holder, CheckBox checkBox) {
        adapter.toggleCheckState(holder, checkBox);
    }

    @NonNull
    @Override
    public DropdownViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @NonNull
    public DropdownViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type uses the same row layout. attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = this.inflater.inflate(R.layout.freshchat_listitem_dropdown, parent, false);
        return new DropdownViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DropdownAdapter.DropdownViewHolder holder, int position) {
        bindViewHolder(holder, position);
    }

    /**
     * Keeps the checkbox and row-selected state in step and records which text style the end of
     * bind will apply.
     */
    private void setCheckedStyle(@NonNull CheckBox checkBox, @NonNull DropdownViewHolder holder, int checked, boolean select) {
        checkBox.setChecked(select);
        DropdownViewHolder.rootLayoutOf(holder).setSelected(select);
        this.checkedTextStyle = checked;
    }

    public void bindViewHolder(@NonNull DropdownAdapter.DropdownViewHolder holder, int position) {
        final TextView textView = DropdownViewHolder.textViewOf(holder);
        // Holders are recycled, so the style is reset on every bind, or a previous row's selected
        // style would carry over.
        this.checkedTextStyle = R.attr.freshchatDropDownItemTextStyle;
        final CheckBox box = DropdownViewHolder.checkBoxOf(holder);
        // Null for an empty list. A null fragment matches neither branch below, so only the text
        // style is applied.
        final MessageFragment fragment = getFragmentAt(position);
        // A recycled holder still carries the previous row's listener. Clearing it first stops the
        // setChecked calls below from firing callbacks for the wrong fragment.
        box.setOnCheckedChangeListener(null);

        if (fragment instanceof QuickReplyButtonFragment) {
            final QuickReplyButtonFragment message = (QuickReplyButtonFragment) fragment;
            final QuickReplyButtonViewModel renderer = new QuickReplyButtonViewModel(context);
            renderer.setFragment(message);
            // The HTML label is flattened to one line: newlines become spaces and the ends are
            // trimmed, so "Pick\nme " shows as "Pick me".
            String label = StringUtils.fromHtml(renderer.getLabel()).toString().replace("\n", " ").trim();
            textView.setText(label);
            // Single select has no checked-change listener: a tap on the row reports the reply
            // straight away through QuickReplyButtonClickListener.
            if (this.dropdownType == QuickReplyOptions.DropdownType.SINGLE_SELECT) {
                ViewStyler.applySingleSelectStyle(box);
                QuickReplyButtonClickListener quickReplyButtonClickListener = new QuickReplyButtonClickListener(this, fragment);
                DropdownViewHolder.itemLayoutOf(holder).setOnClickListener(quickReplyButtonClickListener);
            } else {
                // A selected fragment shows checked with the selected style. A recycled box left
                // checked is unchecked with the normal style. An already unchecked box needs
                // nothing, since the style was reset above.
                if (message.isSelected()) {
                    setCheckedStyle(box, holder, R.attr.freshchatDropDownSelectedItemTextStyle, true);
                } else if (box.isChecked()) {
                    setCheckedStyle(box, holder, R.attr.freshchatDropDownItemTextStyle, false);
                }

                // Listeners are attached only after the state above is set, so that change is not
                // reported. A row tap goes through toggleCheckState, and its setChecked then
                // reaches this checked-change listener.
                QuickReplyCheckedChangeListener linearLayoutCheckedClickListener = new QuickReplyCheckedChangeListener(this, fragment, holder);
                box.setOnCheckedChangeListener(linearLayoutCheckedClickListener);
                DropdownCheckClickListener dropdownRowClickListener = new DropdownCheckClickListener(this, holder, box);
                DropdownViewHolder.itemLayoutOf(holder).setOnClickListener(dropdownRowClickListener);
            }
        } else if (fragment instanceof MultiSelectCheckedButtonFragment) {
            final MultiSelectCheckedButtonFragment multiSelectCheckedButtonFragment = (MultiSelectCheckedButtonFragment) fragment;
            List<MessageFragment> items = multiSelectCheckedButtonFragment.getFragmentsForSection(SectionKey.BUTTON_CALLBACK);
            if (CollectionUtils.isNotEmpty(items)) {
                // Each non-empty callback label overwrites the text, so with labels "A", "" and
                // "B" the row shows "B".
                for (MessageFragment f : items) {
                    if (f instanceof CallbackButtonFragment) {
                        CallbackButtonFragment cbf = (CallbackButtonFragment) f;
                        final String label = cbf.getLabel();
                        // Empty labels are skipped so they do not blank out an earlier label.
                        if (StringUtils.isEmpty(label)) {
                            continue;
                        }
                        String text = StringUtils.fromHtml(label).toString().replace("\n", " ").trim();
                        textView.setText(text);
                    }
                }
            }

            if (multiSelectCheckedButtonFragment.isSelected()) {
                setCheckedStyle(box, holder, R.attr.freshchatDropDownSelectedItemTextStyle, true);
            } else if (box.isChecked()) {
                setCheckedStyle(box, holder, R.attr.freshchatDropDownItemTextStyle, false);
            }

            // Uses the same order as the quick-reply branch: state first, then the checked-change
            // listener, then the row click that toggles the box.
            MultiSelectCheckedChangeListener dropdownRowCheckedClickListener = new MultiSelectCheckedChangeListener(this, fragment, holder);
            box.setOnCheckedChangeListener(dropdownRowCheckedClickListener);
            DropdownRowClickListener dropdownRowsClickListener = new DropdownRowClickListener(this, holder, box);
            DropdownViewHolder.itemLayoutOf(holder).setOnClickListener(dropdownRowsClickListener);
        }
        // findViewById in the holder can return null, so the style is applied only when the text
        // view exists.
        if (textView != null) {
            ViewStyler.applyTextStyle(this.context, textView, this.checkedTextStyle);
        }
    }

    private void toggleCheckState(@NonNull DropdownViewHolder holder, @NonNull CheckBox checkBox) {
        // The new state is true only when the row is neither selected nor checked. Any row that is
        // already selected or checked becomes unchecked, and both views are then set to the same
        // value.
        boolean checked = !DropdownViewHolder.itemLayoutOf(holder).isSelected() && !checkBox.isChecked();
        checkBox.setChecked(checked);
        DropdownViewHolder.itemLayoutOf(holder).setSelected(checked);
    }

    @Override
    public int getItemCount() {
        // The row count follows the current fragments list, which setFragments may replace.
        return CollectionUtils.size(this.fragments);
    }

    /**
     * Replaces the list and redraws every row, since no finer change is known.
     */
    public void setFragments(@NonNull List<MessageFragment> messageFragments) {
        this.fragments = messageFragments;
        this.notifyDataSetChanged();
    }

    @Nullable
    private MessageFragment getFragmentAt(int pos) {
        if (CollectionUtils.isEmpty(fragments)) {
            return null;
        }
        return fragments.get(pos);
    }

    public void submitQuickReplies() {
        // Sorts selectedButtons in place before handing over that same list, so the listener
        // receives the adapter's own list object.
        Collections.sort(selectedButtons, new QuickReplyButtonComparator(this));
        this.quickReplyListener.onQuickRepliesSubmitted(selectedButtons, this.originalMessageId);
    }

    public void toggleAllQuickReplies() {
        // With nothing selected, every fragment is selected and must be a
        // QuickReplyButtonFragment, or the cast throws. Example: 3 fragments and 0 selected gives
        // 3 selected, and select-all is reported.
        if (selectedButtons.size() == 0) {
            allButtons.clear();
            for (MessageFragment fragment : this.fragments) {
                selectedButtons.add((QuickReplyButtonFragment) fragment);
            }
            allButtons.addAll(this.fragments);
            isSelected = true;
            selectionListener.updateSelection(this.fragments, null, true, false);
        } else {
            // When every fragment is selected, the full list is reported as deselected. With a
            // partial selection, the allButtons snapshot is reported instead.
            if (selectedButtons.size() == this.fragments.size()) {
                isSelected = true;
                selectionListener.updateSelection(this.fragments, null, false, false);
            } else {
                isSelected = false;
                selectionListener.updateSelection(this.allButtons, null, false, false);
            }
            // Both lists are emptied after the report, so the next call takes the select-all path
            // again.
            selectedButtons.clear();
            allButtons.clear();
        }
    }

    public void submitMultiSelection() {
        // The sorted order reaches the listener only if getSelectedFragments returns the same list
        // on both calls.
        Collections.sort(SelectionManager.getInstance().getSelectedFragments(), new MultiSelectButtonComparator(this));
        this.multiSelectListener.onMultiSelectSubmitted(SelectionManager.getInstance().getSelectedFragments(), this.originalMessageId);
    }

    public void toggleAllMultiSelection() {
        // The choice is based on the SelectionManager selection, not on selectedButtons. Non-null
        // fragments are added and must be MultiSelectCheckedButtonFragment.
        if (SelectionManager.getInstance().getSelectedFragments().size() == 0) {
            for (MessageFragment fragment : this.fragments) {
                if (fragment != null) {
                    SelectionManager.getInstance().addSelection((MultiSelectCheckedButtonFragment) fragment);
                }
            }
            isSelected = true;
            selectionListener.updateMultiSelection(SelectionManager.getInstance().getSelectedFragments(), null, true, false, false);
        } else {
            // Reports the current selection as deselected with the fourth flag set.
            // SelectionManager itself is not cleared here.
            isSelected = false;
            selectionListener.updateMultiSelection(SelectionManager.getInstance().getSelectedFragments(), null, false, true, false);
        }
    }

    public interface QuickReplyClickListener {
        void onQuickReplyClicked(@NonNull QuickReplyButtonFragment item, long originalMsgId);
    }

    /**
     * Receives select and deselect reports. changedFragment is null when the toggle-all methods
     * send a bulk change.
     */
    public interface SelectionListener {
        void updateSelection(List<MessageFragment> buttons, MessageFragment changedFragment, boolean isSelected, boolean onLayoutClick);
        void updateMultiSelection(List<MultiSelectCheckedButtonFragment> buttons, MessageFragment changedFragment, boolean isSelected, boolean onLayoutClick, boolean afterSubmit);
    }

    public interface QuickReplyListener {
        void onQuickRepliesSubmitted(@NonNull List<QuickReplyButtonFragment> quickReplyButtonFragments, long originalMsgId);
    }

    public interface MultiSelectListener {
        void onMultiSelectSubmitted(@NonNull List<MultiSelectCheckedButtonFragment> quickReplyButtonFragments, long originalMsgId);
    }

    /**
     * Looks up the text, checkbox and row layout once when the row is created, so binds do not
     * search the view tree again.
     */
    public static class DropdownViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;
        private final CheckBox checkBox;
        private final LinearLayoutCompat itemLayout;

        public DropdownViewHolder(@NonNull View itemView) {
            super(itemView);
            this.textView = (TextView) itemView.findViewById(R.id.drop_down_list_item_text);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.freshchat_selection_checkbox);
            this.itemLayout = (LinearLayoutCompat) itemView.findViewById(R.id.item_layout);
        }

        public static TextView textViewOf(DropdownViewHolder holder) {
            return holder.getTextView();
        }

        public static CheckBox checkBoxOf(DropdownViewHolder holder) {
            return holder.getCheckBox();
        }

        public static LinearLayoutCompat itemLayoutOf(DropdownViewHolder holder) {
            return holder.getItemLayout();
        }

        /**
         * Returns the same itemLayout as itemLayoutOf.
         */
        public static LinearLayoutCompat rootLayoutOf(DropdownViewHolder holder) {
            return holder.itemLayout;
        }

        private TextView getTextView() {
            return textView;
        }

        private CheckBox getCheckBox() {
            return checkBox;
        }

        private LinearLayoutCompat getItemLayout() {
            return itemLayout;
        }
    }
}
