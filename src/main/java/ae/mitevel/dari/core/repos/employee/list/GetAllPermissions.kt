/*
 * Builds a three-level permission tree from the flat rows that permissionsDao streams. Each GROUP
 * row collects the SERVICE rows whose parentId is its id, and each SERVICE collects its STEP rows
 * the same way. The tree is rebuilt on every emission.
 */
package ae.mitevel.dari.core.repos.employee.list

import ae.mitevel.dari.core.local.entity.lookup.PermissionType
import ae.mitevel.dari.core.remote.response.employee.PermissionGroupResponse
import ae.mitevel.dari.core.remote.response.employee.PermissionResponse
import ae.mitevel.dari.core.remote.response.employee.StepPermission
import ae.mitevel.dari.core.utils.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

fun EmployeeRepoImpl.getAllPermissions(): LiveData<List<PermissionGroupResponse>> {
    // Empty emissions are dropped, so observers receive nothing until rows exist.
    return permissionsDao.getAllPermissionsLiveData().filter { it.isNotEmpty() }.map { list ->
        list.filter { it.type == PermissionType.GROUP }.map {
            // A SERVICE or STEP row whose parent is not the matching type appears nowhere in the
            // tree.
            PermissionGroupResponse(it.id, it.nameAr, it.nameEn, list.filter { p -> p.parentId == it.id && p.type == PermissionType.SERVICE }.map { p ->
                PermissionResponse(p.id, p.nameAr, p.nameEn, list.filter { s -> s.type == PermissionType.STEP && s.parentId == p.id }.map { s ->
                    StepPermission(s.id, s.nameAr, s.nameEn)
                })
            })
        }
    }
}
