/*
 * Resolved interaction: touch positions, target element, optional ancestor element.
 */
package com.dynatrace.agent.userinteraction.model

internal data class TouchUserInteraction(val positions:List<TouchEvent>, val element: UiElement, val ancestor: UiElement?)
