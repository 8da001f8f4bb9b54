package ae.mitevel.dari.commons.views.dropdown;

import ae.mitevel.dari.commons.views.bottomsheet.singlechoice.Option;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Default no-op option listener
final class ButtonDropdownViewAdapterOnOptionSelected1 extends Lambda implements Function1 {
    /**
     * One shared instance; it holds no state.
     */
    public static final ButtonDropdownViewAdapterOnOptionSelected1 INSTANCE = new ButtonDropdownViewAdapterOnOptionSelected1();

    private ButtonDropdownViewAdapterOnOptionSelected1() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Option option = (Option) obj;
        // A null option throws; any other option is ignored and Unit is returned.
        Intrinsics.checkNotNullParameter(option, "it");
        return Unit.INSTANCE;
    }
}
