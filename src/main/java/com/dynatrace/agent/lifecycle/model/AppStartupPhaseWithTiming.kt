/*
 * Pairs an app startup phase with the start value recorded for it.
 */
package com.dynatrace.agent.lifecycle.model

data class AppStartupPhaseWithTiming(
    val phase: AppStartupPhase,
    val start: Long,
)
