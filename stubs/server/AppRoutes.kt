// Stands in for the backend endpoints that the app's start path calls besides sign-in
// (ConfigsService, TaskService, UserService, LookUpService, LeasingService, NotificationsService):
// the force-update config, the push token, pending tasks and their counts, the locations and
// occupant-relation lookups and the notifications inbox.
package server

fun appRoutes(store: Store): List<Route> = AppRoutes(store).let {
    listOf(
        Route("GET", "workflow-service/api/v1/config/FORCE_UPDATE", it::forceUpdate),
        Route("POST", "notification-service/api/v1/notification/create/notificationToken", it::pushToken),
        Route("POST", "workflow-service/api/v1/task/search", it::searchTasks),
        Route("POST", "workflow-service/api/v1/task/count-pending", it::countPending),
        Route("GET", "authentication-service/api/v1/admin/lookup/locations", it::locations),
        Route("GET", "lease-service/api/v1/application/ocuupant-relation/lookup", it::occupantRelations),
        Route("GET", "api/v1/projection/notification", it::notifications),
    )
}

private class AppRoutes(val store: Store) {

    /** Open to all: the app reads it at start, before it has any token. */
    fun forceUpdate(call: Call) = Json.reply(mapOf("result" to store.configs))

    /** Open to all, as the app sends it at start; kept per device with the caller's user, if any. */
    fun pushToken(call: Call): Reply {
        val body = call.jsonObject()
        val deviceKey = body["deviceKey"] as String? ?: return Json.error(400, "400", "deviceKey is required")
        if (body["notificationToken"] == null) return Json.error(400, "400", "notificationToken is required")
        store.deviceTokens[deviceKey] = body + ("userId" to store.caller(call)?.takeIf { it != Store.GUEST })
        return Json.reply(mapOf("result" to store.deviceTokens[deviceKey]))
    }

    /** The user's own tasks, filtered by the TaskServiceRequest body, newest first, one page. */
    fun searchTasks(call: Call) = store.signedInUser(call) { user ->
        val filter = call.jsonObject()
        val page = call.query["page"]?.toInt() ?: 0
        val size = call.query["size"]?.toInt() ?: 20
        val found = store.tasks.filter { task ->
            task["userId"] == user["userId"] &&
                (filter["taskStatus"] == null || task["status"] == filter["taskStatus"]) &&
                (filter["applicationType"] == null || task["applicationType"] == filter["applicationType"]) &&
                (filter["initiatorName"] == null ||
                    "${task["initiatorName"]}".contains("${filter["initiatorName"]}", ignoreCase = true))
        }.sortedByDescending { "${it["startDate"]}" }
        val tasks = found.drop(page * size).take(size)
        Json.reply(mapOf("result" to mapOf("tasks" to tasks, "recordsTotal" to found.size)))
    }

    /** Pending tasks per id in the body: the user's own id and the ids of its companies. */
    fun countPending(call: Call) = store.signedInUser(call) { user ->
        val ids = (Store.normalize(call.json()) as List<*>).filterNotNull().map { "$it".toLong() }
        val companyIds = (user["companyUserSubTypes"] as List<*>? ?: emptyList<Any>())
            .map { (it as Map<*, *>)["companyId"] }
        fun pending(key: String, id: Long) = store.tasks.count { it[key] == id && it["status"] == "PENDING" }.toLong()
        Json.reply(mapOf("result" to mapOf(
            "usersTasksCount" to ids.filter { it == user["userId"] }.associate { "$it" to pending("userId", it) },
            "companiesTasksCount" to ids.filter { it in companyIds }.associate { "$it" to pending("companyId", it) },
        )))
    }

    fun locations(call: Call) = store.signedIn(call) { Json.reply(mapOf("locations" to store.locations)) }

    fun occupantRelations(call: Call) = store.signedIn(call) { Json.reply(mapOf("result" to store.occupantRelations)) }

    /** The user's notifications, a bare list of {"notification": ...}, one page (pageNumber from 1). */
    fun notifications(call: Call) = store.signedInUser(call) { user ->
        val size = call.query["pageSize"]?.toInt() ?: 20
        val page = call.query["pageNumber"]?.toInt() ?: 1
        val mine = store.notifications.filter { it["userId"] == user["userId"] }
        Json.reply(mine.drop((page - 1) * size).take(size).map { mapOf("notification" to it["notification"]) })
    }
}
