/*
 * Records loaded project details on the controller and reports success immediately by returning
 * the shared LiveDataResultSuccess value, with no request made.
 */
package ae.mitevel.dari.features.application.developerpermitsregistration

import ae.mitevel.dari.core.local.entity.project.ProjectDetails
import ae.mitevel.dari.core.utils.LiveDataResultSuccess

internal class ProjectDetailsSetter(private val controller: PermitsController) :
    (ProjectDetails) -> LiveDataResultSuccess {

    override fun invoke(p1: ProjectDetails): LiveDataResultSuccess {
        controller.projectDetails = p1
        return LiveDataResultSuccess
    }
}
