/*
 * Emits two attributes, view.id then view.name, read from the ViewContext given at construction
 * each time supply is called.
 */
package com.dynatrace.agent.events.enrichment

import com.dynatrace.agent.view.ViewContext

internal class ViewContextSupplier(
    private val viewContext: ViewContext,
) : AttributeSupplier {

    override fun supply():List<Pair<String, Any>> {
        return buildList {
            addAttribute(
                key = "view.id",
                value = viewContext.id,
            )
            addAttribute(
                key = "view.name",
                value = viewContext.name,
            )
        }
    }
}
