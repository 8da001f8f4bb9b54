/*
 * Singleton two-argument function that treats two options as the same item when their keys are
 * equal, the same test ButtonDropdownViewContentsTheSame makes.
 */
package ae.mitevel.dari.commons.views.dropdown;

import ae.mitevel.dari.commons.views.bottomsheet.singlechoice.Option;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ButtonDropdownViewItemsTheSame extends Lambda<Boolean> implements Function2<Option, Option, Boolean> {
    public static final ButtonDropdownViewItemsTheSame INSTANCE = new ButtonDropdownViewItemsTheSame();

    private ButtonDropdownViewItemsTheSame() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Boolean invoke(Option oldItem, Option newItem) {
        // Each null argument throws with its parameter name, "old" or "new", before the keys are
        // compared.
        Intrinsics.checkNotNullParameter(oldItem, "old");
        Intrinsics.checkNotNullParameter(newItem, "new");
        return Boolean.valueOf(Intrinsics.areEqual(oldItem.getKey(), newItem.getKey()));
    }
}
