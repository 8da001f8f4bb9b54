/*
 * Handles a chosen option for a ButtonDropdownView. It finds the field button with the option's
 * key, passes that button to the view's onButtonSelected, then dismisses the view's popup and
 * clears the reference.
 */
package ae.mitevel.dari.commons.views.dropdown;

import ae.mitevel.dari.commons.views.bottomsheet.singlechoice.Option;
import ae.mitevel.dari.core.local.entity.application.ButtonData;
import ae.mitevel.dari.core.local.entity.application.ButtonDropdownField;

import android.widget.PopupWindow;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ButtonDropdownViewSelectButton extends Lambda<Unit> implements Function1<Option, Unit> {
    public final ButtonDropdownView dropdownView;

    public ButtonDropdownViewSelectButton(ButtonDropdownView buttonDropdownView) {
        super(1);
        this.dropdownView = buttonDropdownView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Option option) {
        Intrinsics.checkNotNullParameter(option, "option");
        ButtonDropdownField buttonDropdownField = dropdownView.dropDownField;
        List<ButtonData> buttons = buttonDropdownField != null ? buttonDropdownField.getButtons() : null;
        // First button whose key matches the selected option
        ButtonData buttonData = null;
        if (buttons != null) {
            // With duplicate keys, for example button keys [a, b, a] and option a, the first a
            // button wins.
            for (ButtonData button : buttons) {
                if (Intrinsics.areEqual(button.getBtnKey(), option.getKey())) {
                    buttonData = button;
                    break;
                }
            }
        }
        // If there is no field, no buttons or no match, no callback runs, but the popup below is
        // still closed.
        if (buttonData != null) {
            dropdownView.onButtonSelected.invoke(buttonData);
        }
        PopupWindow popupWindow = dropdownView.popUpWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Cleared after dismissing, so the view no longer references the closed popup.
        dropdownView.popUpWindow = null;
        return Unit.INSTANCE;
    }
}
