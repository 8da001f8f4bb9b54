/*
 * Turns an employee-details response into what the details screen renders: a list of group headers
 * and a map from each group key to that group's rows. When the response carries an employee, it
 * builds a warning hint for inactive employees, a header card, and a details section. The hint,
 * the header card and the details rows all take their order values from one running counter. The
 * permissions section is built afterwards from userPermissionGroups, separately from the employee
 * data. The isAr flag from resourcesLoader is passed to every Arabic-or-English choice, and
 * headers are linked to their rows only by matching string keys such as "empDetails" and
 * "permissions".
 */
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
 * Returns group headers in the first list and each section's rows keyed by group key in the map.
 * The LinkedHashMap keeps insertion order: headerWarning, headerInfo, empDetails, permissions.
 * With no employeeDetailsResponse, only the permissions section can be added.
 */
fun EmployeeDetailsResponseData.toUI(user: User?, resourcesLoader: ResourcesLoader): Pair<ArrayList<Any>, LinkedHashMap<String, Any>> {
    val map = LinkedHashMap<String, Any>()
    val isArabic = resourcesLoader.isAr
    // Running counter shared by the header card and every details row. Each row bumps it before
    // use, so the header card takes 0 for an active employee and 1 for an inactive one, and the
    // rows follow from there.
    var order = 0
    // Receives only group headers, at most the empDetails and permissions ones. The warning hint
    // and header card get map entries but have no header in this list.
    val fields = arrayListOf<Any>()

    employeeDetailsResponse?.let { response ->
        val employeeItem = response.employeeItem
        // A null isActive also counts as inactive, so the warning appears unless the flag is
        // exactly true.
        if (employeeItem.isActive != true) {
            order++
            val items = arrayListOf<Any>()
            items.add(
                HintField(
                    key = "headerWarning",
                    groupKey = "headerWarning",
                    order = 0,
                    hintType = HintType.WARNING,
                    texts = listOf(
                        StyledTextField(
                            text = employeeItem.deActivateEndDate?.let {
                                // Built only when deActivateEndDate is set; otherwise the first
                                // line of the hint is an empty string. Locale.US keeps the
                                // dd/MM/yyyy digits Western even when the UI is Arabic.
                                resourcesLoader.getString(
                                    R.string.active_again_on, SimpleDateFormat("dd/MM/yyyy", Locale.US).format(it)
                                )
                            } ?: "",
                            color = R.color.color_000000,
                            textSize = 2131166794,
                            textStyle = TextStyle.REGULAR
                        ),
                        StyledTextField(
                            text = resourcesLoader.getStringOrDefault(R.string.notice_info_not_updated, ""),
                            color = R.color.color_545454,
                            textSize = 2131166794,
                            textStyle = TextStyle.REGULAR
                        ),
                    )
                )
            )
            // Inserted before headerInfo, so when the map is iterated the warning comes ahead of
            // the header card.
            map["headerWarning"] = items
        }

        val headerItems = arrayListOf<Any>()
        // Prefers the selected company name, then the user's own name, and falls back to an empty
        // string when user is null or both names are null.
        val userName = user?.selectedCompanyName ?: user?.name ?: ""
        headerItems.add(
            EmployeeHeaderField(
                employeeName = employeeItem.nameEn.getTextByLocal(employeeItem.nameAr, !isArabic)
                    ?: "",
                companyName = userName,
                groupKey = "headerInfo",
                order = order,
                userRole = UserRole.getRole(employeeItem.userRole),
                isActive = employeeItem.isActive
            )
        )
        map["headerInfo"] = headerItems

        // The details header goes into fields before any permissions header can, so in that list
        // it always comes first. Its tag key, EDIT_EMPLOYEE_DETAILS, is distinct from the
        // EDIT_PERMISSIONS tag used below.
        fields.add(
            ApplicationFieldGroup(
                key = "empDetails",
                title = resourcesLoader.getStringOrDefault(R.string.details, ""),
                null,
                false,
                tagFields = listOf(
                    ApplicationFieldGroupTag(
                        key = HeaderButtonType.EDIT_EMPLOYEE_DETAILS,
                        value = resourcesLoader.getStringOrDefault(R.string.edit, ""),
                        background = R.drawable.bg_tag_field_group_blue,
                        txtColor = R.color.color_000000,
                    )
                )
            )
        )

        val empDetails = arrayListOf<Any>()
        // The EID row is always added, falling back to the unified number when eid is null.
        order++
        empDetails.add(
            TextField(
                key = "EID",
                title = resourcesLoader.getStringOrDefault(R.string.eid, ""),
                value = employeeItem.eid ?: employeeItem.unified,
                order = order,
                groupKey = "empDetails"
            )
        )
        // Optional rows like this one bump order only when their value is present, so the order
        // values stay contiguous. Example: an active employee with nameEn and email but no dates,
        // phone or role gets EID 1, nameEn 2, nameAr 3, nationality 4, email 5 and the show-more
        // row 6.
        employeeItem.nameEn?.let {
            order++
            empDetails.add(
                TextField(
                    key = "nameEn",
                    title = resourcesLoader.getStringOrDefault(R.string.name_in_english, ""),
                    value = it,
                    order = order,
                    groupKey = "empDetails"
                )
            )
        }
        // Unlike nameEn, the nameAr and nationality rows are added even when their source values
        // are null.
        order++
        empDetails.add(
            TextField(
                key = "nameAr",
                title = resourcesLoader.getStringOrDefault(R.string.name_in_arabic, ""),
                value = employeeItem.nameAr,
                order = order,
                groupKey = "empDetails"
            )
        )
        order++
        empDetails.add(
            TextField(
                key = "nationality",
                title = resourcesLoader.getStringOrDefault(R.string.nationality, ""),
                value = employeeItem.nationalityAr.ifArabic(isArabic)
                    .then(employeeItem.nationalityEn),
                order = order,
                groupKey = "empDetails"
            )
        )
        // Each date row creates its own SimpleDateFormat with the same dd/MM/yyyy pattern and
        // Locale.US, so all three dates read the same way in both languages.
        employeeItem.birthDate?.let {
            order++
            empDetails.add(
                TextField(
                    key = "birthDate",
                    title = resourcesLoader.getStringOrDefault(R.string.tittle_birth_date, ""),
                    value = SimpleDateFormat(
                        "dd/MM/yyyy",
                        Locale.US
                    ).format(it),
                    order = order,
                    groupKey = "empDetails"
                )
            )
        }
        employeeItem.passportIssueDate?.let {
            order++
            empDetails.add(
                TextField(
                    key = "issueDate",
                    title = resourcesLoader.getStringOrDefault(R.string.issue_date, ""),
                    value = SimpleDateFormat(
                        "dd/MM/yyyy",
                        Locale.US,
                    ).format(it),
                    order = order,
                    groupKey = "empDetails"
                )
            )
        }
        employeeItem.passportExpiryDate?.let {
            order++
            empDetails.add(
                TextField(
                    key = "expiryDate",
                    title = resourcesLoader.getStringOrDefault(R.string.expiry_date, ""),
                    value = SimpleDateFormat(
                        "dd/MM/yyyy",
                        Locale.US,
                    ).format(it),
                    order = order,
                    groupKey = "empDetails"
                )
            )
        }
        employeeItem.email?.let {
            order++
            empDetails.add(
                TextField(
                    key = "email",
                    title = resourcesLoader.getStringOrDefault(R.string.email, ""),
                    value = it,
                    order = order,
                    groupKey = "empDetails"
                )
            )
        }
        employeeItem.phoneNumber?.let {
            order++
            empDetails.add(
                TextField(
                    key = "phone",
                    title = resourcesLoader.getStringOrDefault(R.string.phone_number, ""),
                    value = it,
                    order = order,
                    groupKey = "empDetails"
                )
            )
        }

        // The role tag depends on isActive being exactly true, so a null flag is handled as
        // inactive here, as in the warning check above.
        employeeItem.userRole?.let {
            order++
            empDetails.add(
                TextField(
                    key = "userRole",
                    title = resourcesLoader.getStringOrDefault(R.string.user_role, ""),
                    value = resourcesLoader.getString(UserRole.getRole(it).getUserRoleTag(employeeItem.isActive == true)),
                    order = order,
                    groupKey = "empDetails"
                )
            )
        }
        // Takes the final counter value, which places it after every details row.
        order++
        empDetails.add(ShowMoreField("empDetails", order, 4))
        // The key matches the key of the group header added to fields, pairing the header
        // with its rows.
        map["empDetails"] = empDetails
    }

    // permissions are only shown when the employee isn't an admin
    if (UserRole.getRole(employeeDetailsResponse?.employeeItem?.userRole) != UserRole.ADMIN) {
        // A null permissionGroups adds neither the permissions header nor a map entry. An empty
        // list adds the header and an empty rows list.
        userPermissionGroups?.permissionGroups?.let { permissionGroups ->

            fields.add(
                ApplicationFieldGroup(
                    key = "permissions",
                    title = resourcesLoader.getStringOrDefault(R.string.permissions, ""),
                    null,
                    false,
                    0,
                    tagFields = listOf(
                        ApplicationFieldGroupTag(
                            key = HeaderButtonType.EDIT_PERMISSIONS,
                            value = resourcesLoader.getStringOrDefault(R.string.edit, ""),
                            background = R.drawable.bg_tag_field_group_blue,
                            txtColor = R.color.color_000000,
                        )
                    ),
                    false,
                    null,
                    false
                )
            )

            // Gets one GroupedChipsGroupField per permission group, kept in the order the groups
            // arrive.
            val permissionFields = arrayListOf<Any>()
            // The group id serves both as the group's own key and as the groupKey of its
            // chips, which ties each chip to its group.
            permissionGroups.forEach { permissionGroup ->

                val groupId = permissionGroup.permissionGroupId.toString()
                val groupName = permissionGroup.permissionGroupNameAr.ifArabic(isArabic)
                    .then(permissionGroup.permissionGroupNameEn)

                // Permissions whose step list is null or empty are dropped, and of the rest only
                // selected steps become options. As a result, every Option has isSelected true,
                // and a permission whose steps are all unselected still yields a chip group with
                // no options. A null permissions list gives an empty sections list.
                val permissions = permissionGroup.permissions?.filter { !it.stepPermissionList.isNullOrEmpty() }
                    ?.map { permission ->
                        ChipsGroupField(
                            key = permission.permissionId.toString(),
                            options = permission.stepPermissionList?.filter { stepPermission -> stepPermission.isSelected }
                                ?.map {
                                    Option(
                                        key = it.stepId.toString(),
                                        value = it.stepNameAr.ifArabic(isArabic)
                                            .then(it.stepNameEn),
                                        isSelected = it.isSelected
                                    )
                                }?.toMutableList() ?: mutableListOf(),
                            title = permission.permissionNameAr.ifArabic(isArabic)
                                .then(permission.permissionNameEn),
                            groupKey = groupId
                        )
                    } ?: listOf()

                // The "permissions" groupKey ties each grouped chip field to the permissions
                // header added to fields above.
                permissionFields.add(
                    GroupedChipsGroupField(
                        key = groupId,
                        groupKey = "permissions",
                        title = groupName,
                        sections = permissions
                    ),
                )
            }
            // Stored only inside the branch for non-admin roles with non-null groups. Otherwise
            // the map has no permissions key.
            map["permissions"] = permissionFields
        }
    }
    // With no employeeDetailsResponse, fields holds at most the permissions header, and map holds
    // at most the permissions rows.
    return Pair(fields, map)
}
