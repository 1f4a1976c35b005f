// Part of the stand-in for the shop's own server (see ShopStub.kt).
package stubs.server

import com.google.gson.JsonObject

import java.net.URLEncoder
import java.util.Random
import okhttp3.mockwebserver.MockResponse
import stubs.server.Answer.cookie
import stubs.server.Answer.encode
import stubs.server.Answer.fail
import stubs.server.Answer.json
import stubs.server.Answer.ok

/**
 * The endpoints. Volley calls come under /api (ApiClient's primaryApiUrl/secondaryApiUrl = https://host/api); the
 * Retrofit API (Apiservice) sits at the root. Each answer is worked out from the request and the state.
 */
object Routes {
    /**
     * Seconds in ten 365-day years (315,360,000), used as a cookie lifetime; a tenth of it is one
     * year (31,536,000 s), which Answer.cookie turns into an Expires date.
     */
    private const val TEN_YEARS = 10L * 365 * 24 * 60 * 60

    /** The endpoints of the later parts, one file each; each answers null for a path it does not serve. */
    private val parts = listOf(CheckoutRoutes::answer, OrderRoutes::answer, ItemRoutes::answer, HomeRoutes::answer,
        SearchRoutes::answer, CoreRoutes::answer, ContainerRoutes::answer, SpecialsRoutes::answer, BaseRoutes::answer, CartRoutes::answer,
        TabsRoutes::answer, LoginRoutes::answer, LiveRoutes::answer, CouponRoutes::answer, LotteryRoutes::answer, FeedRoutes::answer)

    /**
     * Each part is tried in the listed order and the first non-null answer wins, so a path served
     * by a part never reaches the branches below. Every response, the 404 and the images included,
     * then goes through withDeviceCookies.
     */
    fun answer(call: Call, state: ShopState, settings: ShopStub.Settings): MockResponse {
        // Null when the user_token cookie is missing, names no open session, or its session's user
        // id has no user.
        val user = call.cookies["user_token"]?.let { state.sessions[it] }?.let { state.users[it] }
        // Trailing slashes are removed and an empty result becomes "/", so "/coupon/graybar/" and
        // "/coupon/graybar" both match "/coupon/graybar".
        val p = call.path.trimEnd('/').ifEmpty { "/" }
        // For example, "/commodity/A12/77" gives ["commodity", "A12", "77"]; the root gives one
        // empty segment.
        val segments = p.trim('/').split('/')
        val response = parts.firstNotNullOfOrNull { it(call, state, user) } ?: when {
            // ---- Volley (app.net.ApiClient) ----
            p.startsWith("/api/app/version/android/") -> version(p.substringAfterLast('/'), settings)
            p == "/api/init_api/general" -> general(state, user, settings)
            p == "/api/tab-bar/v2" -> tabBar(state, user, call)
            // The pushes are listed newest first by ts, as a bare JSON array with no envelope.
            p == "/api/push_api/general" -> json(state.pushes.sortedByDescending { it.ts })
            // These two answer POST only; any other method falls through to the 404 branch.
            p == "/api/user_api/register" && call.method == "POST" -> register(call, state)
            p == "/api/user_api/login" && call.method == "POST" -> login(call, state)
            // There is no method check here: any request to this path signs the caller out.
            p == "/api/user_api/logout" -> logout(state, user)
            p == "/api/user_api/userinfo" -> userInfo(state, user)
            // The serial is the last path segment, so "/api/coupon_api/coupon/ABC" looks up "ABC".
            p.startsWith("/api/coupon_api/coupon/") -> couponBySerial(state, user, p.substringAfterLast('/'))

            // ---- Retrofit (com.dradadex.projectx.api.Apiservice) ----
            p == "/initialization" -> ok(initialization(state))
            // Unlike the Volley branches above, these Retrofit answers are wrapped in Answer.ok's
            // errCode "0000" envelope.
            p == "/initialization/page" -> ok(initializationPage(state, user))
            // After the trim, "/coupon/graybar/user" has three segments and speaks of the member;
            // "/coupon/graybar/" has two and speaks of a guest.
            p == "/coupon/graybar" || p == "/coupon/graybar/user" -> ok(grayBar(state, user, segments.size == 3))
            p == "/incentive/popup" -> ok(incentivePopup(state, user, call.query["type"].orEmpty()))
            // A signed-in member with no points entry reads "0"; a guest gets fail 1001.
            p == "/user/points" -> user?.let { ok(mapOf("points" to (state.points[it.id] ?: 0).toString())) } ?: notSignedIn()
            p == "/user/syncDeviceByUUID" -> syncDevice(state, call)
            // The cart is found as addToCart finds it, so a guest's count follows the device
            // cookies.
            p == "/cart/itemsCount" -> ok(mapOf("valid_items_count" to cartCount(state, user, call)))
            p == "/cart/item" && call.method == "POST" -> addToCart(state, user, call)
            // This has to come before the general three-segment commodity branch, which would
            // otherwise take "like" or "unlike" as a commodity id. A GET to these paths does reach
            // that branch.
            segments.size == 3 && segments[0] == "commodity" && (segments[2] == "like" || segments[2] == "unlike") &&
                call.method == "POST" -> like(state, user, segments[1], segments[2] == "like")
            // Any method; the two ids must belong to one commodity (see commodity below).
            segments.size == 3 && segments[0] == "commodity" -> commodity(state, user, segments[1], segments[2])
            p.startsWith("/commodity/url/") -> itemByUrl(state, user, p.removePrefix("/commodity/url/"))
            p.startsWith("/img/") -> image(p)
            else -> json(mapOf("errCode" to "404", "errMsg" to "no such endpoint: ${call.method} $p"), 404)
        }
        // The device cookies are added after routing, so even failures and 404s carry them.
        return withDeviceCookies(call, response)
    }

    /** Like a real server: a visitor without device cookies gets them. */
    private fun withDeviceCookies(call: Call, response: MockResponse): MockResponse {
        // Each cookie is set only when the request lacks it, so a client that keeps its cookies
        // keeps its ids. device_hash lasts ten years and dsid 30 minutes.
        if ("device_hash" !in call.cookies) response.cookie("device_hash", objectId(), TEN_YEARS)
        if ("dsid" !in call.cookies) response.cookie("dsid", objectId(), 30 * 60)
        return response
    }

    private val random = Random()
    /**
     * Eight hex digits of the current Unix seconds, then sixteen of a random long; a negative long
     * prints as its two's-complement bits, so the random part is always sixteen digits.
     */
    private fun objectId() = "%08x%016x".format(System.currentTimeMillis() / 1000, random.nextLong())

    /**
     * errCode "1001" at HTTP 200; the route files call it too.
     */
    fun notSignedIn() = fail("1001", "請先登入")

    // ---------------------------------------------------------------- version gate

    private fun version(version: String, settings: ShopStub.Settings): MockResponse {
        // Locked when the setting forces "lock" or the app is below the minimum: with minimum
        // "3.0", version "2.9.9" compares 2 with 3, gives -1 and is locked.
        val locked = settings.versionAnswer == "lock" || compareVersions(version, settings.minimumVersion) < 0
        // A locked app is never offered an update. "update" forces the offer and "none" suppresses
        // it; otherwise the offer comes only below latest, e.g. "3.1.5" against "3.2".
        val update = !locked && (settings.versionAnswer == "update" ||
            (settings.versionAnswer != "none" && compareVersions(version, settings.latestVersion) < 0))
        // frequency, title and message are filled only for the case that holds; for an app that is
        // current they are all empty strings.
        return json(
            mapOf(
                "lock" to locked,
                "update_dialogue" to update,
                "frequency" to if (update) settings.updateFrequency else "",
                "title" to when { locked -> "請更新 App"; update -> "新版本 ${settings.latestVersion}"; else -> "" },
                "message" to when {
                    locked -> "版本 $version 已停止支援，請更新至 ${settings.latestVersion}"
                    update -> "新版本 ${settings.latestVersion} 已推出，要現在更新嗎？"
                    else -> ""
                },
                "latest_version" to settings.latestVersion
            )
        )
    }

    /** Dotted numbers compared part by part; a missing part counts as 0. */
    fun compareVersions(a: String, b: String): Int {
        // Only the leading digits of each part count: "3.1-beta" reads as 3,1, and a part such as
        // "rc" or "" reads as 0.
        val left = a.split('.').map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
        val right = b.split('.').map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
        // The loop runs to the longer list, so "3.1" equals "3.1.0". The parts compare as numbers,
        // so "3.10" is above "3.9".
        for (i in 0 until maxOf(left.size, right.size)) {
            val c = (left.getOrNull(i) ?: 0).compareTo(right.getOrNull(i) ?: 0)
            if (c != 0) return c
        }
        return 0
    }

    // ---------------------------------------------------------------- Volley: config, tabs, account

    private fun general(state: ShopState, user: ShopState.User?, settings: ShopStub.Settings): MockResponse {
        val json = state.catalogue.json
        // The coupons a visitor could still claim: all of them for a guest, those not yet held for a member.
        val held = user?.let { u -> state.coupons[u.id].orEmpty().map { it.coupon.id }.toSet() }.orEmpty()
        // The dates are worked out from the time of this request: a coupon with days = 7 expires
        // 604,800,000 ms after now.
        val now = System.currentTimeMillis()
        // A guest's held set is empty, so a guest sees every catalogue coupon.
        val available = state.catalogue.coupons.filter { it.id !in held }.map {
            mapOf(
                "id" to it.id, "batchid" to it.batchid, "type" to it.type, "categories" to "", "coupon" to it.title,
                "min_amount" to it.min_amount, "value" to it.value, "discount" to it.discount, "status" to "available",
                "app_only" to (it.type == "app_only").toString(), "start_ts" to ShopState.stamp(now),
                "expire_ts" to ShopState.stamp(now + it.days * 86_400_000L), "button_text" to "領取",
                "expire_wording" to "領取後 ${it.days} 天內有效", "detail" to "滿 ${it.min_amount} 折 ${it.value}"
            )
        }
        // Apart from the coupons, the campaigns, the push channels and the two settings-driven
        // fields, the blocks are fixed values. The stamp rewards take the first two catalogue
        // coupons: index 0 becomes id 1 at 5 points, index 1 becomes id 2 at 10.
        return json(
            mapOf(
                "dailyCouponSwitch" to true,
                "daily_coupon" to LotteryRoutes.config(state),
                "coupon" to mapOf("available" to available, "login_default_coupon_info" to emptyList<Any>()),
                "stamp" to mapOf("id" to "stamp-1", "title" to "集點卡", "detail" to "每滿 1000 元得一點", "init" to 0, "step" to 5,
                    "min_consumption" to 1000,
                    "end_ts" to ShopState.stamp(now + 30 * 86_400_000L),
                    "rewards" to state.catalogue.coupons.take(2).mapIndexed { i, c -> mapOf("id" to i + 1, "title" to c.title,
                        "description" to "集滿 ${5 * (i + 1)} 點兌換", "quantity_limit" to 1, "is_available" to "1", "consumption" to 5 * (i + 1),
                        "img_mobile" to "//localhost/img/stamps/${c.id}.png") }),
                "point_activity" to mapOf("id" to "pt-1", "title" to "購物送點數", "detail" to "消費 1% 回饋", "amount" to "10",
                    "amount_rate" to "0.01", "cap_rate" to "0.5", "start_ts" to ShopState.stamp(now - 86_400_000L),
                    "end_ts" to ShopState.stamp(now + 30 * 86_400_000L), "amount_start_ts" to ShopState.stamp(now - 86_400_000L),
                    "amount_end_ts" to ShopState.stamp(now + 30 * 86_400_000L)),
                "push_channels" to json.get("push_channels"),
                "chat" to mapOf("start" to "09:00", "end" to "18:00", "entrance" to "member"),
                "price_mode" to "normal",
                "needForceLoginBeforePayment" to mapOf("result" to if (settings.forceLoginBeforePayment) "1" else "0"),
                "login_activity" to settings.loginActivity,
                "activity_promotion" to json.getAsJsonArray("campaigns").map {
                    // Each campaign becomes the line "title：discount_wording" with a deep link
                    // built from its id.
                    val c = it.asJsonObject
                    mapOf("content" to c.get("title").asString + "：" + c.get("discount_wording").asString,
                        "url" to "shopapp://site/items/" + c.get("id").asString)
                }
            )
        )
    }

    /**
     * A missing or empty version query gets HTTP 400 with a plain error object, not the envelope.
     */
    private fun tabBar(state: ShopState, user: ShopState.User?, call: Call): MockResponse {
        if (call.query["version"].isNullOrEmpty()) return json(mapOf("error" to "version is required"), 400)
        // Array order sets sorting and image names: the first tab gets sorting "1", tab-1.png and
        // tab-1-on.png.
        val tabs = state.catalogue.json.getAsJsonArray("tab_bar").mapIndexed { i, it ->
            val tab = it.asJsonObject
            // The badge shows the signed-in member's count of usable coupons or liked items.
            val badge = when (tab.get("badge")?.asString) {
                "coupons" -> user?.let { state.usableCoupons(it.id).size }
                "favorites" -> user?.let { state.favourites[it.id]?.size }
                else -> null
            }
            // notification is "" for a guest, for a tab without a badge kind, or for a count of
            // zero; a member with no favourites entry also gets "".
            mapOf(
                "name" to tab.get("name").asString, "link" to tab.get("link").asString, "sorting" to (i + 1).toString(),
                "default_image" to "${ShopStub.baseUrl}/img/tab-${i + 1}.png",
                "pressed_image" to "${ShopStub.baseUrl}/img/tab-${i + 1}-on.png",
                "notification" to if (badge != null && badge > 0) badge.toString() else ""
            )
        }
        // The tabs are wrapped under "data" but carry no errCode.
        return json(mapOf("data" to tabs))
    }

    private val emailPattern = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

    /**
     * The checks run in order (email format, password length, email already taken), and the first
     * that fails answers status "error" at HTTP 200. Success signs the new member in at once.
     */
    private fun register(call: Call, state: ShopState): MockResponse {
        // The email is trimmed; the password is taken as sent.
        val email = call.field("email").trim()
        val password = call.field("password")
        return when {
            !emailPattern.matches(email) -> json(mapOf("status" to "error", "msg" to "請輸入正確的電子信箱"))
            password.length < 6 -> json(mapOf("status" to "error", "msg" to "密碼至少需要 6 個字元"))
            state.userByEmail(email) != null -> json(mapOf("status" to "error", "msg" to "此信箱已經註冊過了"))
            else -> {
                // Subscription is on only for exactly "YES".
                val user = state.register(email, password, call.field("subscription") == "YES", call.field("uuid"))
                signedIn(state, user, "email", mapOf("msg" to "註冊成功，已送出新會員禮"))
            }
        }
    }

    private fun login(call: Call, state: ShopState): MockResponse {
        if (call.field("type") == "facebook") {
            // Facebook is not asked: a non-empty token for an id signs that id in, making its member on first use.
            val fbId = call.field("fb_id")
            if (fbId.isEmpty() || call.field("access_token").isEmpty()) {
                return json(mapOf("status" to "error", "error" to "Facebook 登入失敗", "error_code" to "10003"))
            }
            // Each Facebook id gets its own email under facebook.invalid. The access token of the
            // first login becomes that member's password; later logins check only that a token is
            // present.
            val email = "fb$fbId@facebook.invalid"
            val user = state.userByEmail(email) ?: state.register(email, call.field("access_token"), false, "")
            return signedIn(state, user, "fb", mapOf("msg" to "登入成功"))
        }
        // An unknown email and a wrong password give the same 10002 answer at HTTP 401.
        val user = state.userByEmail(call.field("email").trim())
        if (user == null || !state.checkPassword(user, call.field("password"))) {
            return json(mapOf("status" to "error", "error" to "帳號或密碼錯誤", "error_code" to "10002"), 401)
        }
        return signedIn(state, user, "email", mapOf("msg" to "登入成功"))
    }

    /** Opens a session and sets the login cookies the app reads: user_token, uid, auth_token and ci_session (the live room's login). */
    private fun signedIn(state: ShopState, user: ShopState.User, method: String, extra: Map<String, Any>): MockResponse {
        // Each sign-in opens a session; its token is both the cookie value and auth_code.
        val token = state.openSession(user.id)
        // This map goes into the auth_token cookie as URL-encoded JSON.
        val authToken = mapOf(
            "account" to user.email, "auth_code" to token, "created_at" to ShopState.stamp(System.currentTimeMillis()),
            "method" to method, "user_id" to user.id
        )
        // All four cookies last one year; user_token and ci_session carry the same token.
        return json(mapOf("status" to "success") + userFields(state, user) + extra)
            .cookie("user_token", token, TEN_YEARS / 10)
            .cookie("uid", user.id.toString(), TEN_YEARS / 10)
            .cookie("auth_token", encode(Catalogue.gson.toJson(authToken)), TEN_YEARS / 10)
            .cookie("ci_session", token, TEN_YEARS / 10)
    }

    /**
     * login_type is worked out from the email: a facebook.invalid address is a Facebook member.
     */
    private fun userFields(state: ShopState, user: ShopState.User) = mapOf(
        "userid" to user.id, "id" to user.id, "email" to user.email, "name" to user.name,
        "subscription" to if (user.subscribed) "YES" else "NO", "points" to (state.points[user.id] ?: 0),
        "coupons" to state.usableCoupons(user.id).size,
        "login_type" to if (user.email.endsWith("@facebook.invalid")) "fb" else "email", "verified" to false
    )

    private fun logout(state: ShopState, user: ShopState.User?): MockResponse {
        // Every session of this member is removed, including those on other devices. A guest
        // removes nothing, since no Int value equals null.
        state.sessions.entries.removeIf { it.value == user?.id }
        // The cleared cookies get an Expires of the current moment; uid is set to "0" for a year
        // rather than removed.
        return json(mapOf("status" to "success", "msg" to "已登出"))
            .cookie("user_token", "", 0).cookie("uid", "0", TEN_YEARS / 10).cookie("auth_token", "", 0).cookie("ci_session", "", 0)
    }

    /**
     * A guest gets error 10001 at HTTP 200.
     */
    private fun userInfo(state: ShopState, user: ShopState.User?): MockResponse =
        if (user == null) json(mapOf("status" to "error", "error" to "請先登入", "error_code" to "10001"))
        else json(mapOf("status" to "success") + userFields(state, user) + ("push_center_status" to ContainerRoutes.pushCenterStatus(state, user)))

    /** One of the signed-in member's coupons by serial, while it can still be used. */
    private fun couponBySerial(state: ShopState, user: ShopState.User?, serial: String): MockResponse {
        // A guest, an unknown serial and a coupon no longer usable all get the same error.
        val coupon = user?.let { state.usableCoupons(it.id) }?.firstOrNull { it.serial == serial }
            ?: return json(mapOf("error" to "折價代碼錯誤"))
        return json(mapOf("serial" to coupon.serial, "title" to coupon.coupon.title, "value" to coupon.coupon.value,
            "min_amount" to coupon.coupon.min_amount, "start_ts" to coupon.startTs, "expire_ts" to coupon.expireTs))
    }

    // ---------------------------------------------------------------- Retrofit

    /** The merchants (a commodity's `business`) by their names, as the general info and the cart's groups show them. */
    val businesses = mapOf("buy" to "好物")

    /**
     * The place holder is the best seller, so this needs at least one commodity: first() throws on
     * an empty list.
     */
    private fun initialization(state: ShopState): Map<String, Any?> {
        val byCategory = state.catalogue.json.getAsJsonArray("categories").map { it.asJsonObject }
        // The five best sellers by sold_count; ties keep catalogue order, since the sort is
        // stable.
        val hot = state.catalogue.commodities.sortedByDescending { it.sold_count }.take(5).map { it.name }
        return mapOf(
            "keywords" to mapOf("hot_keywords" to hot, "place_holder" to hot.first()),
            "businesses" to businesses.mapValues { (id, name) -> mapOf("name" to name, "icon" to "${ShopStub.baseUrl}/img/$id.png", "seq" to 1) },
            "tags_icon" to byCategory.map { mapOf("name" to it.get("id").asString, "image" to "${ShopStub.baseUrl}/img/${it.get("id").asString}.png") },
            "tags_header" to byCategory.associate { it.get("id").asString to mapOf("background_color" to "#F5F5F5") },
            "reward_conditions" to listOf(mapOf("key" to "uid", "name" to "member", "values_prefix" to listOf("")))
        )
    }

    /** The page-wide data: the member's points, and the gray bar for each status the page may be told. */
    private fun initializationPage(state: ShopState, user: ShopState.User?): Map<String, Any?> {
        // The guest bar is always present, and a member's bar is added when one is signed in.
        // Keyed by status, the ui map then holds "guest" plus "has_coupon" or "no_coupon".
        val bars = listOfNotNull(grayBarOf(state, null), user?.let { grayBarOf(state, it) })
        return mapOf(
            "points" to user?.let { (state.points[it.id] ?: 0).toString() },
            "login_coupon" to mapOf(
                "status" to if (user == null) "guest" else "member",
                "highlight" to (user == null),
                "ui" to bars.associate { it["status"] to mapOf("graybar" to it) }
            )
        )
    }

    /** /coupon/graybar/user speaks of the signed-in member, /coupon/graybar/ of a guest. */
    private fun grayBar(state: ShopState, user: ShopState.User?, asMember: Boolean) =
        mapOf("graybar" to grayBarOf(state, user.takeIf { asMember }))

    /**
     * This needs a catalogue coupon whose for is "new_user": first() throws without one. A
     * member's countdown is the earliest expiry among the usable coupons.
     */
    private fun grayBarOf(state: ShopState, user: ShopState.User?): Map<String, Any?> {
        val newUser = state.catalogue.coupons.first { it.`for` == "new_user" }
        val usable = user?.let { state.usableCoupons(it.id) }.orEmpty()
        return when {
            user == null -> mapOf("status" to "guest", "heading_text" to "登入領 ${newUser.value} 元新會員禮",
                "cta" to mapOf("text" to "登入", "action" to "login"))
            usable.isNotEmpty() -> mapOf("status" to "has_coupon", "heading_text" to "你有 ${usable.size} 張優惠券可用",
                "count_down_ts" to usable.minOf { it.expireTs }, "count_down_text" to "最快到期",
                "cta" to mapOf("text" to "查看", "action" to "deeplink", "app_link" to "shopapp://site/mycoupons"))
            else -> mapOf("status" to "no_coupon", "heading_text" to "逛逛今日好康")
        }
    }

    /**
     * An unknown type gives a null object from Gson and show false. A popup is shown when its for
     * is "all", or "guest" with no member; any other value never shows.
     */
    private fun incentivePopup(state: ShopState, user: ShopState.User?, type: String): Map<String, Any?> {
        val popup = state.catalogue.json.getAsJsonObject("incentive_popups").getAsJsonObject(type)
        val show = popup != null && (popup.get("for").asString == "all" || (popup.get("for").asString == "guest" && user == null))
        if (!show) return mapOf("show" to false)
        return mapOf(
            "show" to true, "image_url" to "${ShopStub.baseUrl}/img/popup-$type.png",
            "title" to popup.get("title").asString, "subtitle" to popup.get("subtitle").asString,
            "button" to popup.get("button"), "detail" to mapOf("text" to "活動說明", "action" to "link", "link" to "shopapp://site/url/" + URLEncoder.encode("${ShopStub.baseUrl}/page/terms", "UTF-8"))
        )
    }

    /**
     * The uuid comes from the query; an empty one gets fail 2001 at HTTP 400. The hash is also set
     * as the x_device_hash cookie for ten years.
     */
    private fun syncDevice(state: ShopState, call: Call): MockResponse {
        val uuid = call.query["uuid"].orEmpty()
        if (uuid.isEmpty()) return fail("2001", "uuid is required", 400)
        val hash = state.deviceHash(uuid)
        return ok(mapOf("x_device_hash" to hash)).cookie("x_device_hash", hash, TEN_YEARS)
    }

    /**
     * A member's cart is "u:<id>". A guest's is keyed by x_device_hash, then device_hash, and all
     * guests without either share the one cart "d:".
     */
    private fun cartOwner(user: ShopState.User?, call: Call) =
        user?.let { "u:${it.id}" } ?: "d:" + (call.cookies["x_device_hash"] ?: call.cookies["device_hash"] ?: "")

    /** Units of the cart lines still on sale. */
    private fun cartCount(state: ShopState, user: ShopState.User?, call: Call): Int =
        state.cartOf(cartOwner(user, call)).filter { line ->
            state.catalogue.commodity(line.displayId)?.packages?.any { it.id == line.packageId && it.quantity > 0 } == true
        }.sumOf { it.quantity }

    /** Adds units of one package (item_id: the commodity's id or display id, product_id: the package). */
    private fun addToCart(state: ShopState, user: ShopState.User?, call: Call): MockResponse {
        // item_id may be either the commodity's id or its display id.
        val item = call.field("item_id")
        val commodity = state.catalogue.commodities.firstOrNull { it.id == item || it.display_id == item }
            ?: return fail("3001", "找不到商品")
        val pack = commodity.packages.firstOrNull { it.id == call.field("product_id") } ?: return fail("3002", "請選擇方案")
        // A missing or non-numeric quantity counts as 1.
        val quantity = call.field("product_quantity").toIntOrNull() ?: 1
        val cart = state.cartOf(cartOwner(user, call))
        val line = cart.firstOrNull { it.packageId == pack.id }
        // The cart's units of this package plus the new ones may not pass its stock: 2 held plus 2
        // added against a stock of 3 fails with 5001. A zero or negative quantity fails the same
        // way.
        if (quantity < 1 || (line?.quantity ?: 0) + quantity > pack.quantity) return fail("5001", "庫存不足")
        // Units of a package already in the cart are added to its line, so each package has at
        // most one line.
        if (line == null) cart.add(ShopState.CartLine(commodity.display_id, pack.id, quantity)) else line.quantity += quantity
        return ok(mapOf("status" to "success", "valid_items_count" to cartCount(state, user, call), "toast_notice" to "已加入購物車"))
    }

    private fun like(state: ShopState, user: ShopState.User?, displayId: String, like: Boolean): MockResponse {
        // Sign-in is checked before the commodity exists; liking twice or unliking an item not
        // liked changes nothing, since the likes are a set.
        if (user == null) return notSignedIn()
        if (state.catalogue.commodity(displayId) == null) return fail("3001", "找不到商品")
        val liked = state.favourites.getOrPut(user.id) { LinkedHashSet() }
        if (like) liked.add(displayId) else liked.remove(displayId)
        return ok(mapOf("success" to "1", "display_id" to displayId, "status" to if (like) "liked" else "unliked",
            "favorite_count" to state.likeCount(displayId).toString()))
    }

    /**
     * The single picture from imageOf stands for both the frames and the details.
     */
    fun commodityFields(state: ShopState, c: Catalogue.Commodity): Map<String, Any?> = mapOf(
        "display_id" to c.display_id, "id" to c.id, "contract_id" to c.contract_id, "name" to c.name,
        "business" to c.business, "price" to c.price, "favorite_count" to state.likeCount(c.display_id).toString(),
        "sold_count" to c.sold_count.toString(), "soldout" to c.soldout, "adult" to false, "app_only" to false,
        "tags" to listOf(c.category), "source_site" to c.business, "is_pcone_choice" to false,
        "images" to mapOf("frames" to listOf(imageOf(c)), "details" to listOf(imageOf(c)))
    )

    /** A commodity's reviews in the catalogue's search reviews (avg, count), if it has any. */
    fun review(state: ShopState, c: Catalogue.Commodity): JsonObject? =
        state.catalogue.json.getAsJsonObject("search").getAsJsonObject("reviews").getAsJsonObject(c.display_id)

    /** A commodity's average review, as the item lists read it (new_display_user_rating). */
    fun rating(state: ShopState, c: Catalogue.Commodity): Double = review(state, c)?.get("avg")?.asDouble ?: 0.0

    fun imageOf(c: Catalogue.Commodity) = "${ShopStub.baseUrl}/img/${c.display_id}.png"

    /**
     * An id with no category makes first() throw NoSuchElementException.
     */
    fun categoryName(state: ShopState, id: String) = state.catalogue.json.getAsJsonArray("categories")
        .map { it.asJsonObject }.first { it.get("id").asString == id }.get("name").asString

    /** /commodity/{display_id}/{commodity_id}: the item page's answer (ItemRoutes) when the two ids name one commodity. */
    private fun commodity(state: ShopState, user: ShopState.User?, displayId: String, commodityId: String): MockResponse =
        if (state.catalogue.commodity(displayId)?.id == commodityId) ItemRoutes.commodity(state, user, displayId)
        else fail("3001", "找不到商品")

    /** /commodity/url/{url}: the item page's answer for a commodity's link (`/site/item/<display_id>`, as the lists send it). */
    private fun itemByUrl(state: ShopState, user: ShopState.User?, url: String): MockResponse {
        // The display id is the last segment once slashes are trimmed: "/site/item/A12/" gives
        // "A12".
        val displayId = url.trimEnd('/').substringAfterLast('/')
        return if (state.catalogue.commodity(displayId) != null) ItemRoutes.commodity(state, user, displayId) else fail("3001", "找不到商品")
    }

    /** A 1x1 PNG of one colour, picked from the path, for any picture the answers name. */
    private fun image(path: String): MockResponse {
        // The low 24 bits of the path's hash, each channel raised to at least 64 by the OR. A hash
        // with zero low bits gives 0x404040; the same path always gives the same colour.
        val colour = (path.hashCode() and 0xFFFFFF) or 0x404040
        val image = java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_RGB)
        image.setRGB(0, 0, colour)
        val out = java.io.ByteArrayOutputStream()
        javax.imageio.ImageIO.write(image, "png", out)
        // Unlike Answer.json, this answer sets no Cache-Control header.
        return MockResponse().setHeader("Content-Type", "image/png").setBody(okio.Buffer().write(out.toByteArray()))
    }
}
