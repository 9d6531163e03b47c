// Stand-in for the department's server, which can't be had here: a small HTTP server on 127.0.0.1
// and a free port that answers every route of ApiInterface from stubs/data/stub-data.json.
package com.milaro.srpfgrx.stub

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.InetSocketAddress

class StubServer : AutoCloseable {

    /** The sample data; notices marked read and submitted issues live in this copy only. */
    private val data = JsonParser().parse(
        InputStreamReader(StubServer::class.java.getResourceAsStream("/stub-data.json")!!, Charsets.UTF_8)
    ).asJsonObject
    private val issues = JsonArray()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Requests being answered, and when the last one was: lets a caller wait for the replies. */
    @Volatile var inFlight = 0
        private set
    @Volatile var lastReplyAt = System.nanoTime()
        private set

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    /** Detail routes and the key of the list in their reply, which is also the list's key in the data. */
    private val detailRoutes = mapOf(
        "getEmpNomineeDetails" to "emp_nominee_details",
        "getPostingDetails" to "posting_details",
        "getTrainingDetails" to "training_details",
        "getPramotionDetails" to "pramotion_details",
        "getAwardDetails" to "award_details",
        "getRewardDetails" to "reward_details",
        "getPunishmentDetails" to "punishment_details",
        "getRemarkDetails" to "remark_details",
        "getServiceReinstateDetails" to "service_reinstate_details",
        "getServiceTerminationDetails" to "service_termination_details",
        "getSuspensionDetails" to "suspension_details",
        "getDepartmentalEnquiryDetails" to "departmental_enquiry_details"
    )

    init {
        server.createContext("/") { exchange -> handle(exchange) }
        server.start()
    }

    private fun handle(exchange: HttpExchange) {
        inFlight++
        try {
            val route = exchange.requestURI.path.substringAfterLast('/')
            val body = JsonParser().parse(InputStreamReader(exchange.requestBody, Charsets.UTF_8))
            val reply = synchronized(this) { answer(route, body as? JsonObject ?: JsonObject()) }
            val bytes = (reply ?: reply(404, "No route $route")).toString().toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(if (reply == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        } finally {
            lastReplyAt = System.nanoTime()
            inFlight--
        }
    }

    private fun answer(route: String, request: JsonObject): JsonObject? = when (route) {
        "login" -> login(request.text("user_id"), request.text("password"))
        "getNotification" -> notification(request.text("emp_id"), request.text("type"), markRead = false)
        "updateNotification" -> notification(request.text("emp_id"), request.text("type"), markRead = true)
        "submitIssue" -> submitIssue(request)
        in detailRoutes -> details(detailRoutes.getValue(route), request.text("emp_id"))
        else -> null
    }

    private fun login(userId: String?, password: String?): JsonObject {
        val employee = list("employees").firstOrNull {
            userId != null && it.text("user_id") == userId && it.text("password") == password
        } ?: return reply(401, "Invalid user id or password")
        val record = employee.deepCopy().apply { remove("password") }
        return reply(200, "Login successful").apply { add("login", JsonArray().apply { add(record) }) }
    }

    private fun details(key: String, empId: String?): JsonObject {
        val records = list(key).filter { it.text("emp_id") == empId }
        if (records.isEmpty()) return reply(404, "No data found")
        return reply(200, "Success").apply { add(key, JsonArray().apply { records.forEach { add(it) } }) }
    }

    /** getNotification tells the employee's unread notice of that type; updateNotification marks it read. */
    private fun notification(empId: String?, type: String?, markRead: Boolean): JsonObject {
        val unread = list("notifications").filter {
            it.text("emp_id") == empId && it.text("type") == type && !it.get("read").asBoolean
        }
        if (markRead) {
            unread.forEach { it.addProperty("read", true) }
            return reply(200, "Marked as read").apply { addProperty("notification", 0) }
        }
        val notice = unread.firstOrNull()
            ?: return reply(200, "No new notification").apply { addProperty("notification", 0) }
        return reply(200, notice.text("msg")).apply { addProperty("notification", 1) }
    }

    private fun submitIssue(request: JsonObject): JsonObject {
        val issue = request.text("issue")
        val sevarthId = request.text("sevarth_id")
        if (issue.isNullOrBlank()) return reply(400, "The issue is empty")
        if (list("employees").none { it.text("sevarth_id") == sevarthId }) return reply(400, "Unknown Sevarth ID")
        issues.add(request.deepCopy())
        return reply(200, "Issue submitted").apply { addProperty("issue", issue) }
    }

    private fun list(key: String): List<JsonObject> = data.getAsJsonArray(key).map { it.asJsonObject }

    private fun JsonObject.text(key: String): String? = get(key)?.takeUnless(JsonElement::isJsonNull)?.asString

    private fun reply(status: Int, msg: String?) = JsonObject().apply {
        addProperty("status", status)
        addProperty("msg", msg)
    }

    override fun close() = server.stop(0)
}
