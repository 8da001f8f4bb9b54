/*
 * Gathers the root views of all windows a WindowManager holds, sorts them so base application
 * windows come before panels and other windows, and tells whether a window dims what lies behind
 * it.
 */
package com.smartlook.sdk.common.utils.extensions

import android.view.View
import android.view.WindowManager
import kotlin.comparisons.compareBy

fun WindowManager.getRootViews(): List<View> {
    @Suppress("UNCHECKED_CAST")
    val roots = get("mGlobal.mRoots", true) as ArrayList<Any>? ?: return emptyList()

    val rootViews = ArrayList<View>()
    for (root in roots) {
        // Roots whose view is null are skipped.
        val view = root.get("mView") as View? ?: continue
        rootViews += view
    }

    // Windows are ordered by their type so that base application windows come first
    rootViews.sortWith(
        compareBy(
            { (it.layoutParams as? WindowManager.LayoutParams)?.getOrder() },
            { (it.layoutParams as? WindowManager.LayoutParams)?.type }
        )
    )
    return rootViews
}

fun WindowManager.LayoutParams.hasDimBehind(): Boolean {
    // A dim amount of zero means nothing is dimmed, so the flag alone gives false.
    return (flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND) == WindowManager.LayoutParams.FLAG_DIM_BEHIND && dimAmount > 0f
}

private fun WindowManager.LayoutParams.getOrder(): Int {
    // Views are sorted by this rank first and by raw type second, and views without window layout
    // params give null and so sort first.
    return when (type) {
        WindowManager.LayoutParams.TYPE_BASE_APPLICATION -> 0
        WindowManager.LayoutParams.TYPE_APPLICATION -> 1
        WindowManager.LayoutParams.TYPE_DRAWN_APPLICATION -> 3
        WindowManager.LayoutParams.TYPE_APPLICATION_PANEL -> 2
        else -> 3
    }
}
