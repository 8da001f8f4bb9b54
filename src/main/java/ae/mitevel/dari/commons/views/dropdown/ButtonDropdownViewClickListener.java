package ae.mitevel.dari.commons.views.dropdown;

import android.view.View;
import android.widget.PopupWindow;

/**
 * One click listener covering two ButtonDropdownView handlers, chosen by action.
 */
public final class ButtonDropdownViewClickListener implements View.OnClickListener {
    // Selects which click handler this listener runs
    public final int action;
    public final ButtonDropdownView dropdownView;

    public ButtonDropdownViewClickListener(ButtonDropdownView buttonDropdownView, int action) {
        this.action = action;
        this.dropdownView = buttonDropdownView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ButtonDropdownView.togglePopup(dropdownView);
                return;
            // Any action other than 0 closes the open popup, if there is one.
            default: {
                PopupWindow popupWindow = dropdownView.popUpWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Cleared even when already null, so a later click finds no popup to dismiss.
                dropdownView.popUpWindow = null;
                return;
            }
        }
    }
}
