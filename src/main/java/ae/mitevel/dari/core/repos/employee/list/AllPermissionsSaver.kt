/*
 * Turns a remote permission-group response into a flat list of Permission rows and replaces the
 * stored rows with it. Each row keeps a parent id: groups use -1, services point at their group
 * and steps at their service, so the tree can be rebuilt from the flat table.
 */
package ae.mitevel.dari.core.repos.employee.list

import ae.mitevel.dari.core.local.entity.lookup.Permission
import ae.mitevel.dari.core.local.entity.lookup.PermissionType
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.employee.PermissionGroupsResponse
import androidx.room.withTransaction

class AllPermissionsSaver(private val repo: EmployeeRepoImpl) {
    // Flattens groups, services and steps into one list and replaces the stored permissions with it.
    suspend operator fun invoke(it: RemoteResponse<PermissionGroupsResponse>) {
        val permissions = mutableListOf<Permission>()
        // If the result or its groups are null, the list stays empty and the table is still
        // cleared below.
        it.result?.groups?.forEach { group ->
            permissions.add(
                Permission(
                    group.id,
                    group.nameAr.orEmpty(),
                    group.nameEn.orEmpty(),
                    -1,
                    PermissionType.GROUP
                )
            )
            group.permissions?.forEach { permission ->
                permissions.add(
                    Permission(
                        permission.id,
                        permission.nameAr.orEmpty(),
                        permission.nameEn.orEmpty(),
                        group.id,
                        PermissionType.SERVICE
                    )
                )
                permission.stepPermissionList?.forEach { steps ->
                    permissions.add(
                        Permission(
                            steps.id,
                            steps.nameAr.orEmpty(),
                            steps.nameEn.orEmpty(),
                            permission.id,
                            PermissionType.STEP
                        )
                    )
                }
            }
        }
        // Delete and insert share one Room transaction, so an insert failure rolls back the delete
        // and readers never see the table half replaced.
        repo.db.withTransaction {
            repo.permissionsDao.deleteAllPermissions()
            repo.permissionsDao.insertPermissions(permissions)
        }
    }
}
