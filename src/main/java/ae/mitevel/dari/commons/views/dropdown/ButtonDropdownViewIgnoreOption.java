/*
 * Shared stateless function that takes an option, rejects null, and otherwise does nothing,
 * returning Unit.
 */
package ae.mitevel.dari.commons.views.dropdown;

import ae.mitevel.dari.commons.views.bottomsheet.singlechoice.Option;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Default no-op option listener
final class ButtonDropdownViewIgnoreOption extends Lambda<Unit> implements Function1<Option, Unit> {
    public static final ButtonDropdownViewIgnoreOption INSTANCE = new ButtonDropdownViewIgnoreOption();

    private ButtonDropdownViewIgnoreOption() {
        // Passes arity 1 to the Lambda base, matching Function1.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Option option) {
        // Null still fails here even though the result is ignored.
        Intrinsics.checkNotNullParameter(option, "it");
        return Unit.INSTANCE;
    }
}
