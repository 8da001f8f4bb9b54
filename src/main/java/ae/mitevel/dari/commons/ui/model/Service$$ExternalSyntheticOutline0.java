package ae.mitevel.dari.commons.ui.model;

import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates;

/**
 * The label setters that the code shrinker outlined out of the binding classes of input forms
 * (occupant, contact): m sets an input field's title, m$1 its hint, each from a string resource.
 */
public final class Service$$ExternalSyntheticOutline0 {

    private Service$$ExternalSyntheticOutline0() {
    }

    public static void m(InputFieldWithStates view, int titleRes) {
        view.setTitle(view.getResources().getString(titleRes));
    }

    public static void m$1(InputFieldWithStates view, int hintRes) {
        view.setHint(view.getResources().getString(hintRes));
    }
}
