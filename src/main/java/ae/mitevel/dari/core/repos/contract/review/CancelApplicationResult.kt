/*
 * Removes the application, its pending tasks and its paging key from local storage, then returns
 * the response result string. The deletions run before the null check on the result.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationEntity
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStepStatus
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.repos.paging.base.mediator.BaseRemoteMediator

internal suspend fun ApplicationReviewRepoImpl.cancelApplicationResult(
    applicationID: Long,
    response: RemoteResponse<String>
): String {
    applicationDao.deleteApplicationByID(applicationID)
    taskDao.deleteAllPendingTasksByApplicationId(
        applicationID,
        ApplicationStepStatus.PENDING.value
    )
    // Paging keys are scoped by the application entity's page class hash and matched on the id as
    // a string.
    keysDao.deleteKeysByItemId(BaseRemoteMediator.pageClassHash(ApplicationEntity::class), applicationID.toString())
    return response.result!!
}
