/*
 * Shared stateless function that accepts a button, rejects null, and does nothing else, returning
 * Unit.
 */
package ae.mitevel.dari.commons.views.dropdown;

import ae.mitevel.dari.core.local.entity.application.ButtonData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Default no-op button listener
final class ButtonDropdownViewIgnoreButton extends Lambda<Unit> implements Function1<ButtonData, Unit> {
    public static final ButtonDropdownViewIgnoreButton INSTANCE = new ButtonDropdownViewIgnoreButton();

    private ButtonDropdownViewIgnoreButton() {
        // Passes arity 1 to the Kotlin Lambda base, matching Function1.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ButtonData buttonData) {
        // A null argument throws before the no-op return.
        Intrinsics.checkNotNullParameter(buttonData, "it");
        return Unit.INSTANCE;
    }
}
