/*
 * Builds the touch handler from the factory when constructed and casts it to
 * TouchUserInteractionHandler, so any other handler type fails construction with
 * ClassCastException.
 */
package com.dynatrace.agent.userinteraction

import com.dynatrace.agent.userinteraction.handler.TouchUserInteractionHandler
import com.dynatrace.agent.userinteraction.handler.UserInteractionHandler
import com.dynatrace.agent.userinteraction.handler.UserInteractionHandlerFactory

internal class OneAgentUserInteractionManagerImpl(
    userInteractionHandlerFactory: UserInteractionHandlerFactory
) : OneAgentUserInteractionManager {
    init {
        userInteractionHandlerFactory.create(UserInteractionHandler.Type.TOUCH) as TouchUserInteractionHandler
    }
}
