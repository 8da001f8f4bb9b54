package com.dynatrace.agent.userinteraction.model

import android.view.View
import android.view.ViewGroup

// Conversion from a list of touches [TouchEvent] to a User Interaction [TouchUserInteraction]
internal interface TouchUserInteractionGenerator {
    /**
     * Both methods return null when no interaction results; the handler falls back from Compose to
     * native.
     */
    fun generateNative(
        positions: ArrayList<TouchEvent>,
        viewGroup: ViewGroup,
        selfView: View?
    ): TouchUserInteraction?

    fun generateCompose(
        nativeViewHit: ComposeHitEvent?,
        positions: ArrayList<TouchEvent>
    ): TouchUserInteraction?
}
