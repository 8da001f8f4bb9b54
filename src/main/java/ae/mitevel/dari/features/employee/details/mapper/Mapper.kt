package ae.mitevel.dari.features.employee.details.mapper

import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.extensions.getUserRoleTag
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.model.User
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroupTag
import ae.mitevel.dari.core.local.entity.application.ChipsGroupField
import ae.mitevel.dari.core.local.entity.application.EmployeeHeaderField
import ae.mitevel.dari.core.local.entity.application.GroupedChipsGroupField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.HintType
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.ShowMoreField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.user.UserRole
import ae.mitevel.dari.core.repos.employee.list.EmployeeDetailsResponseData
import ae.mitevel.dari.features.employee.R
import ae.mitevel.dari.features.employee.details.HeaderButtonType

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Returns group headers in the first list and each section's rows keyed by layoutId in the map.
 * The LinkedHashMap keeps insertion order: headerWarning, headerInfo, empDetails, permissions.
 * With no employeeDetailsResponse, only the permissions section can be added.
 */
fun EmployeeDetailsResponseData.toUI(user: User?, resourcesLoader: ResourcesLoader): Pair<ArrayList<Any>, LinkedHashMap<String, Any>> {
    val map = LinkedHashMap<String, Any>()
    val isArabic = resourcesLoader.isAr
    var order = 0
    val fields = arrayListOf<Any>()

    employeeDetailsResponse?.let { response ->
        val employeeItem = response.employeeItem
        // A null isActive counts as inactive, so the warning is shown and the header row moves
        // from order 0 to order 1.
        if (employeeItem.isActive != true) {
            order++
            val items = arrayListOf<Any>()
            items.add(
                HintField(
                    layoutId = "headerWarning",
                    order = 0,
                    hintType = HintType.WARNING,
                    hintFields = listOf(
                        StyledTextField(
                            text = employeeItem.deActivateEndDate?.let {
                                // With no deActivateEndDate the first warning line is an empty
                                // string, but the second line is still shown.
                                resourcesLoader.getString(
                                    R.string.active_again_on, SimpleDateFormat("dd/MM/yyyy", Locale.US).format(it)
                                )
                            } ?: "",
                            textColor = R.color.color_000000,
                            2131166794,
                            textStyle = TextStyle.REGULAR
                        ),
                        StyledTextField(
                            text = resourcesLoader.getStringOrDefault(R.string.notice_info_not_updated, ""),
                            textColor = R.color.color_545454,
                            2131166794,
                            textStyle = TextStyle.REGULAR
                        ),
                    )
                )
            )
            // No group header in fields carries this key; it is only looked up through the map.
            map["headerWarning"] = items
        }

        val headerItems = arrayListOf<Any>()
        // Uses the selected company name first, then the user's own name, then an empty string
        // when user is null.
        val userName = user?.selectedCompanyName ?: user?.name ?: ""
        headerItems.add(
            EmployeeHeaderField(
                name = employeeItem.nameEn.getTextByLocal(employeeItem.nameAr, !isArabic)
                    ?: "",
                company = userName,
                layoutId = "headerInfo",
                order = order,
                role = UserRole.getRole(employeeItem.userRole),
                isActive = employeeItem.isActive
            )
        )
        // Like headerWarning, this key has no matching group header in fields.
        map["headerInfo"] = headerItems

        // The details group header is always added when a response exists, even if only the
        // always-present rows follow.
        fields.add(
            ApplicationFieldGroup(
                layoutId = "empDetails",
                title = resourcesLoader.getStringOrDefault(R.string.details, ""),
                null,
                false,
                fieldGroupsTags = listOf(
                    ApplicationFieldGroupTag(
                        type = HeaderButtonType.EDIT_EMPLOYEE_DETAILS,
                        title = resourcesLoader.getStringOrDefault(R.string.edit, ""),
                        bgColorRes = R.drawable.bg_tag_field_group_blue,
                        textColorRes = R.color.color_000000,
                    )
                )
            )
        )

        val empDetails = arrayListOf<Any>()
        // Numbering continues from the header's order, so detail rows sort after it. EID falls
        // back to unified when eid is null.
        order++
        empDetails.add(
            TextField(
                layoutId = "EID",
                title = resourcesLoader.getStringOrDefault(R.string.eid, ""),
                content = employeeItem.eid ?: employeeItem.unified,
                order = order,
                groupLayoutId = "empDetails"
            )
        )
        // Optional rows bump order only when present, so orders stay gap-free. For an active
        // employee with every field present: header 0, EID 1, nameEn 2, nameAr 3, nationality 4,
        // birthDate 5, issueDate 6, expiryDate 7, email 8, phone 9, userRole 10, show-more 11.
        employeeItem.nameEn?.let {
            order++
            empDetails.add(
                TextField(
                    layoutId = "nameEn",
                    title = resourcesLoader.getStringOrDefault(R.string.name_in_english, ""),
                    content = it,
                    order = order,
                    groupLayoutId = "empDetails"
                )
            )
        }
        // Unlike nameEn, this row is always added, even when nameAr is null.
        order++
        empDetails.add(
            TextField(
                layoutId = "nameAr",
                title = resourcesLoader.getStringOrDefault(R.string.name_in_arabic, ""),
                content = employeeItem.nameAr,
                order = order,
                groupLayoutId = "empDetails"
            )
        )
        order++
        empDetails.add(
            TextField(
                layoutId = "nationality",
                title = resourcesLoader.getStringOrDefault(R.string.nationality, ""),
                content = employeeItem.nationalityAr.ifArabic(isArabic)
                    .then(employeeItem.nationalityEn),
                order = order,
                groupLayoutId = "empDetails"
            )
        )
        employeeItem.birthDate?.let {
            order++
            empDetails.add(
                TextField(
                    layoutId = "birthDate",
                    title = resourcesLoader.getStringOrDefault(R.string.tittle_birth_date, ""),
                    content = SimpleDateFormat(
                        "dd/MM/yyyy",
                        Locale.US
                    ).format(it),
                    order = order,
                    groupLayoutId = "empDetails"
                )
            )
        }
        employeeItem.passportIssueDate?.let {
            order++
            empDetails.add(
                TextField(
                    layoutId = "issueDate",
                    title = resourcesLoader.getStringOrDefault(R.string.issue_date, ""),
                    content = SimpleDateFormat(
                        "dd/MM/yyyy",
                        Locale.US,
                    ).format(it),
                    order = order,
                    groupLayoutId = "empDetails"
                )
            )
        }
        employeeItem.passportExpiryDate?.let {
            order++
            empDetails.add(
                TextField(
                    layoutId = "expiryDate",
                    title = resourcesLoader.getStringOrDefault(R.string.expiry_date, ""),
                    content = SimpleDateFormat(
                        "dd/MM/yyyy",
                        Locale.US,
                    ).format(it),
                    order = order,
                    groupLayoutId = "empDetails"
                )
            )
        }
        employeeItem.email?.let {
            order++
            empDetails.add(
                TextField(
                    layoutId = "email",
                    title = resourcesLoader.getStringOrDefault(R.string.email, ""),
                    content = it,
                    order = order,
                    groupLayoutId = "empDetails"
                )
            )
        }
        employeeItem.phoneNumber?.let {
            order++
            empDetails.add(
                TextField(
                    layoutId = "phone",
                    title = resourcesLoader.getStringOrDefault(R.string.phone_number, ""),
                    content = it,
                    order = order,
                    groupLayoutId = "empDetails"
                )
            )
        }

        // The role tag treats a null isActive as inactive, matching the warning check above.
        employeeItem.userRole?.let {
            order++
            empDetails.add(
                TextField(
                    layoutId = "userRole",
                    title = resourcesLoader.getStringOrDefault(R.string.user_role, ""),
                    content = resourcesLoader.getString(UserRole.getRole(it).getUserRoleTag(employeeItem.isActive == true)),
                    order = order,
                    groupLayoutId = "empDetails"
                )
            )
        }
        // Takes the last order value, so it always sorts after every detail row regardless of
        // which optional rows were skipped.
        order++
        empDetails.add(ShowMoreField("empDetails", order, 4))
        // The key matches the layoutId of the group header added to fields, pairing the header
        // with its rows.
        map["empDetails"] = empDetails
    }

    // permissions are only shown when the employee isn't an admin
    if (UserRole.getRole(employeeDetailsResponse?.employeeItem?.userRole) != UserRole.ADMIN) {
        // A null permission list skips the whole section. An empty list still adds the group
        // header, with no rows under it.
        userPermissionGroups?.permissionGroups?.let { permissionGroups ->

            fields.add(
                ApplicationFieldGroup(
                    layoutId = "permissions",
                    title = resourcesLoader.getStringOrDefault(R.string.permissions, ""),
                    null,
                    false,
                    0,
                    fieldGroupsTags = listOf(
                        ApplicationFieldGroupTag(
                            type = HeaderButtonType.EDIT_PERMISSIONS,
                            title = resourcesLoader.getStringOrDefault(R.string.edit, ""),
                            bgColorRes = R.drawable.bg_tag_field_group_blue,
                            textColorRes = R.color.color_000000,
                        )
                    ),
                    false,
                    null,
                    false
                )
            )

            val permissionFields = arrayListOf<Any>()
            // The group id serves both as the group's own layoutId and as the groupLayoutId of its
            // chips, which ties each chip to its group.
            permissionGroups.forEach { permissionGroup ->

                val groupId = permissionGroup.permissionGroupId.toString()
                val groupName = permissionGroup.permissionGroupNameAr.ifArabic(isArabic)
                    .then(permissionGroup.permissionGroupNameEn)

                // Permissions with a null or empty step list are dropped. A group with a null
                // permission list gets an empty chip list.
                val permissions = permissionGroup.permissions?.filter { !it.stepPermissionList.isNullOrEmpty() }
                    ?.map { permission ->
                        ChipsGroupField(
                            layoutId = permission.permissionId.toString(),
                            test = permission.stepPermissionList?.filter { stepPermission -> stepPermission.isSelected }
                                ?.map {
                                    // Only selected steps reach this point, so every Option here
                                    // is marked selected.
                                    Option(
                                        id = it.stepId.toString(),
                                        title = it.stepNameAr.ifArabic(isArabic)
                                            .then(it.stepNameEn),
                                        isSelected = it.isSelected
                                    )
                                }?.toMutableList() ?: mutableListOf(),
                            title = permission.permissionNameAr.ifArabic(isArabic)
                                .then(permission.permissionNameEn),
                            groupLayoutId = groupId
                        )
                    } ?: listOf()

                permissionFields.add(
                    GroupedChipsGroupField(
                        layoutId = groupId,
                        groupLayoutId = "permissions",
                        title = groupName,
                        permissions = permissions
                    ),
                )
            }
            // The key matches the "permissions" group header added to fields.
            map["permissions"] = permissionFields
        }
    }
    // If the response is null and permissions are skipped, both the list and the map are empty.
    return Pair(fields, map)
}
