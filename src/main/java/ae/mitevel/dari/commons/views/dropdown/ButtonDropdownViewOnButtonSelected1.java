package ae.mitevel.dari.commons.views.dropdown;

import ae.mitevel.dari.core.local.entity.application.ButtonData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Default no-op button listener
final class ButtonDropdownViewOnButtonSelected1 extends Lambda implements Function1 {
    /**
     * One shared instance; it holds no state.
     */
    public static final ButtonDropdownViewOnButtonSelected1 INSTANCE = new ButtonDropdownViewOnButtonSelected1();

    private ButtonDropdownViewOnButtonSelected1() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ButtonData buttonData = (ButtonData) obj;
        // A null button throws; any other is ignored and Unit is returned.
        Intrinsics.checkNotNullParameter(buttonData, "it");
        return Unit.INSTANCE;
    }
}
