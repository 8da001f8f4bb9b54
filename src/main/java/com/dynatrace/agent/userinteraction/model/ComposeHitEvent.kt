/*
 * Pairs the Compose layout that was hit with the layouts it overlaps.
 */
package com.dynatrace.agent.userinteraction.model

import com.dynatrace.android.agent.useraction.model.ComposeLayout

internal data class ComposeHitEvent(val hitArea: ComposeLayout, val overlappedAreas: List<ComposeLayout>)
