package ae.mitevel.dari.commons.ui.bindings;

import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates;

/**
 * The label setters of an input form's binding (the occupant's): setTitle sets an input field's
 * title, setHint its hint, each from a string resource.
 */
public final class InputFieldLabels {

    private InputFieldLabels() {
    }

    public static void setTitle(InputFieldWithStates view, int titleRes) {
        view.setTitle(view.getResources().getString(titleRes));
    }

    public static void setHint(InputFieldWithStates view, int hintRes) {
        view.setHint(view.getResources().getString(hintRes));
    }
}
