package ae.mitevel.dari.commons.views.dropdown;

import ae.mitevel.dari.commons.views.bottomsheet.singlechoice.Option;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Same key test as ButtonDropdownViewAdapter1; change both together or the two checks disagree.
 */
final class ButtonDropdownViewAdapter2 extends Lambda implements Function2 {
    public static final ButtonDropdownViewAdapter2 INSTANCE = new ButtonDropdownViewAdapter2();

    private ButtonDropdownViewAdapter2() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Option oldItem = (Option) obj;
        Option newItem = (Option) obj2;
        Intrinsics.checkNotNullParameter(oldItem, "old");
        Intrinsics.checkNotNullParameter(newItem, "new");
        // Equal keys, including both null, count as the same item; null options throw instead.
        return Boolean.valueOf(Intrinsics.areEqual(oldItem.getKey(), newItem.getKey()));
    }
}
