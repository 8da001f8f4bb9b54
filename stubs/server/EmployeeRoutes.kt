// Stands in for the backend endpoints of company employees (EmployeeServices): the company's
// employees (paged, searched by name), an employee's details with permissions and properties,
// delete, deactivate for a date range, reactivate, and saving contact details or permissions
// (a malformed e-mail is refused).
package server

fun employeeRoutes(store: Store): List<Route> = EmployeeRoutes(store).let {
    listOf(
        Route("GET", "owner-service/api/v1/company/profile/enabled-services", it::enabledServices),
        Route("GET", "owner-service/api/v1/employee", it::employees),
        Route("GET", "owner-service/api/v1/employee/permission/groups", it::permissionGroups),
        Route("GET", "owner-service/api/v1/employee/{userId}", it::details),
        Route("GET", "owner-service/api/v1/employee/{userId}/properties", it::properties),
        Route("POST", "owner-service/api/v1/employee/{userId}/delete", it::delete),
        Route("PUT", "owner-service/api/v1/employee/deactivate", it::deactivate),
        Route("PUT", "owner-service/api/v1/employee/{userId}/reactivate", it::reactivate),
        Route("POST", "owner-service/api/v1/employee/final", it::saveFinal),
    )
}

private class EmployeeRoutes(val store: Store) {

    private val names = listOf("Ahmed Ali", "Fatima Saeed", "Omar Khalid", "Mariam Yousef", "Khalid Nasser", "Sara Hamad")

    /** The company's employees (EmployeeItem); the last two start deactivated. */
    val employees = names.mapIndexed { i, name ->
        mutableMapOf<String, Any?>(
            "userId" to 5001L + i, "firstName" to name.substringBefore(' '), "nameEn" to name, "nameAr" to null,
            "nationalityEn" to "United Arab Emirates", "nationalityAr" to null, "nationalityId" to 1L,
            "nationalityType" to "UAE", "passportIssueDate" to null, "passportExpiryDate" to null,
            "birthDate" to "1990-01-0${i + 1}", "email" to "employee${i + 1}@company.example",
            "phoneNumber" to "05000000${i + 1}", "eid" to "784-1990-000000$i-$i", "unified" to null,
            "userRole" to if (i == 0) "ADMIN" else "EMPLOYEE", "applicationId" to null, "isActive" to (i < names.lastIndex - 1),
            "isAdmin" to (i == 0), "creationTimeStamp" to "2024-01-01", "deActivateEndDate" to null,
        )
    }.toMutableList()

    /** Selected permission step ids per employee. */
    val selectedSteps = mutableMapOf<Long, Set<Long>>()

    private fun step(id: Long, en: String, selected: Boolean) =
        mapOf("stepId" to id, "stepNameA" to en, "stepNameE" to en, "isSelected" to selected)

    /** The system's permission groups; with heldBy, only the steps that employee holds. */
    private fun groups(heldBy: Long? = null): Map<String, Any?> {
        val held = heldBy?.let { selectedSteps[it] ?: emptySet() }
        fun steps(vararg all: Pair<Long, String>) = all.filter { held == null || it.first in held }
            .map { (id, en) -> step(id, en, held != null) }
        val services = listOf(
            Triple(1L, "Leasing", mapOf("serviceId" to 11L, "serviceNameEn" to "Lease registration", "serviceNameAr" to null,
                "stepPermissionList" to steps(111L to "Create", 112L to "Pay"))),
            Triple(2L, "Sales", mapOf("serviceId" to 21L, "serviceNameEn" to "Sell property", "serviceNameAr" to null,
                "stepPermissionList" to steps(211L to "Create"))),
        ).filter { (it.third["stepPermissionList"] as List<*>).isNotEmpty() }
        return mapOf("groupPermissions" to services.map { (id, name, service) ->
            mapOf("groupId" to id, "groupNameEn" to name, "groupNameAr" to name, "permissionList" to listOf(service))
        })
    }

    private fun employee(call: Call, id: Long? = call.params["userId"]?.toLong()) = employees.find { it["userId"] == id }

    fun enabledServices(call: Call) = store.signedIn(call) {
        Json.reply(mapOf("result" to mapOf("updateCustomerDataEnabled" to true)))
    }

    fun employees(call: Call) = store.signedIn(call) {
        val page = call.query["page"]?.toInt() ?: 0
        val size = call.query["size"]?.toInt() ?: 10
        val name = call.query["name"]
        val found = employees.filter { name.isNullOrBlank() || (it["nameEn"] as String).contains(name, ignoreCase = true) }
        Json.reply(mapOf("result" to mapOf(
            "totalPages" to (found.size + size - 1) / size, "number" to page, "recordsTotal" to employees.size,
            "recordsFiltered" to found.size, "employeeDetailList" to found.drop(page * size).take(size),
        )))
    }

    fun permissionGroups(call: Call) = store.signedIn(call) { Json.reply(mapOf("result" to groups())) }

    fun details(call: Call) = store.signedIn(call) {
        val employee = employee(call) ?: return@signedIn Json.error(404, "404", "Unknown employee")
        Json.reply(mapOf("result" to mapOf("applicationId" to null, "key" to null, "employeeDetailDTO" to employee,
            "permissionDTO" to groups(heldBy = employee["userId"] as Long))))
    }

    fun properties(call: Call) = store.signedIn(call) {
        employee(call) ?: return@signedIn Json.error(404, "404", "Unknown employee")
        Json.reply(mapOf("result" to mapOf("totalPages" to 0, "number" to 0, "recordsTotal" to 0,
            "recordsFiltered" to 0, "employeePropertyList" to emptyList<Any>())))
    }

    fun delete(call: Call) = store.signedIn(call) {
        val employee = employee(call) ?: return@signedIn Json.error(404, "404", "Unknown employee")
        employees.remove(employee)
        Json.reply(mapOf("result" to true))
    }

    /** Deactivates from deActivateStartDate until deActivateEndDate (open-ended when absent). */
    fun deactivate(call: Call) = store.signedIn(call) {
        val body = call.jsonObject()
        val employee = employee(call, (body["userId"] as Number?)?.toLong())
            ?: return@signedIn Json.error(404, "404", "Unknown employee")
        if (employee["isActive"] != true) return@signedIn Json.error(409, "409", "The employee is not active")
        employee["isActive"] = false
        employee["deActivateEndDate"] = body["deActivateEndDate"]
        Json.reply(mapOf("result" to true))
    }

    fun reactivate(call: Call) = store.signedIn(call) {
        val employee = employee(call) ?: return@signedIn Json.error(404, "404", "Unknown employee")
        if (employee["isActive"] == true) return@signedIn Json.error(409, "409", "The employee is already active")
        employee["isActive"] = true
        employee["deActivateEndDate"] = null
        Json.reply(mapOf("result" to true))
    }

    /** An employeeDetailDTO saves e-mail and phone; permissionIds saves the selected permission steps. */
    fun saveFinal(call: Call) = store.signedIn(call) {
        val body = call.jsonObject()
        val employee = employee(call, (body["userId"] as Number?)?.toLong())
            ?: return@signedIn Json.error(404, "404", "Unknown employee")
        (body["employeeDetailDTO"] as Map<*, *>?)?.let { details ->
            val email = details["email"] as String?
            if (email == null || !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email))
                return@signedIn Json.error(400, "400", "The e-mail address is not valid")
            employee["email"] = email
            employee["phoneNumber"] = details["phoneNumber"]
        }
        (body["permissionIds"] as List<*>?)?.let { ids ->
            selectedSteps[employee["userId"] as Long] = ids.map { (it as Number).toLong() }.toSet()
        }
        Json.reply(mapOf("result" to true))
    }
}
