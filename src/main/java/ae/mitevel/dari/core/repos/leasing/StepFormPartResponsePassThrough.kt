/*
 * Returns whatever value it receives, unchanged, for a step form part.
 */
package ae.mitevel.dari.core.repos.leasing

internal suspend fun stepFormPartResponse(o: Any?) = o
