/*
 * Contract for an added input view that exposes the single ApplicationField it shows.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.core.local.entity.application.ApplicationField

interface AddedInputView
{
	fun field(): ApplicationField
}
