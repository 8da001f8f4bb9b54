/*
 * Treats two applications as equal when their id, application status and progress status all
 * match, as the list adapter requires.
 */
@file:JvmName("ApplicationAdapterKt")

package ae.mitevel.dari.features.applications.list

import ae.mitevel.dari.commons.ui.model.Application

fun Application.isEquals(other: Application): Boolean {
    return this.id.contentEquals(other.id)
            && this.applicationStatus.contentEquals(other.applicationStatus)
            && this.progressStatus.contentEquals(other.progressStatus)
}
