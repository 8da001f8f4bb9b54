/*
 * A no-op zero-argument function whose companion exposes one shared INSTANCE.
 */
package ae.mitevel.dari.commons.views.dialog.downloadandviewdialog

import kotlin.jvm.internal.Lambda

internal class ShowDialogAction2 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
    companion object {
        val INSTANCE = ShowDialogAction2()
    }
}
