package ae.mitevel.dari.commons.views.dropdown;

import android.view.View;
import android.widget.PopupWindow;

/**
 * One click listener covering two ButtonDropdownView handlers, chosen by classId.
 */
public final class ButtonDropdownViewExternalSyntheticLambda0 implements View.OnClickListener {
    // Selects which click handler this listener runs
    public final int classId;
    public final ButtonDropdownView dropdownView;

    public ButtonDropdownViewExternalSyntheticLambda0(ButtonDropdownView buttonDropdownView, int classId) {
        this.classId = classId;
        this.dropdownView = buttonDropdownView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ButtonDropdownView buttonDropdownView = this.dropdownView;
        switch (classId) {
            case 0:
                ButtonDropdownView.setClickListeners$lambda$4(buttonDropdownView);
                return;
            // Any classId other than 0 closes the open popup, if there is one.
            default: {
                PopupWindow popupWindow = buttonDropdownView.popUpWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Cleared even when already null, so a later click finds no popup to dismiss.
                buttonDropdownView.popUpWindow = null;
                return;
            }
        }
    }
}
