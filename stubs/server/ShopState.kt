// Part of the stand-in for the shop's own server (see ShopStub.kt).
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/** The shop's fixed data, read from catalogue.json beside this file (tests run in the project folder). */
class Catalogue(val json: JsonObject) {
    class Package(val id: String, val name: String, val price: Int, val quantity: Int)
    class Commodity(
        val display_id: String, val id: String, val contract_id: String, val name: String, val category: String,
        val campaign: String?, val price: Int, val original_price: Int, val favorite_count: Int, val sold_count: Int,
        val business: String, val description: String, val specification: String, val unit: String,
        val packages: List<Package>
    ) {
        val soldout get() = packages.all { it.quantity <= 0 }
    }
    class Coupon(
        val id: String, val batchid: String, val type: String, val title: String, val min_amount: String,
        val value: String, val discount: String, val days: Int, val `for`: String
    )

    val commodities: List<Commodity> = json.getAsJsonArray("commodities").map { gson.fromJson(it, Commodity::class.java) }
    val coupons: List<Coupon> = json.getAsJsonArray("coupons").map { gson.fromJson(it, Coupon::class.java) }
    val registerPoints: Int = json.get("register_points").asInt

    fun commodity(displayId: String) = commodities.firstOrNull { it.display_id == displayId }

    companion object {
        val gson = Gson()
        fun load(): Catalogue = Catalogue(gson.fromJson(File("stubs/server/catalogue.json").readText(), JsonObject::class.java))
    }
}

/** Everything the server remembers between requests; `reset()` empties it. */
class ShopState(val catalogue: Catalogue) {
    class User(val id: Int, val email: String, val passwordHash: String, val subscribed: Boolean, val uuid: String) {
        val name get() = email.substringBefore('@')
    }
    class CartLine(val displayId: String, val packageId: String, var quantity: Int)
    class UserCoupon(val coupon: Catalogue.Coupon, val serial: String, val startTs: String, val expireTs: String, var used: Boolean = false)
    /** receiver and receipt: the checkout's `user_info` and `receipt` as sent; store: the pickup store of a store delivery. */
    class Order(val no: String, val userId: Int, val lines: List<CartLine>, val amount: Int, val payment: String,
        val delivery: String, val createdTs: String, var status: String, val receiver: JsonObject? = null,
        val receipt: JsonObject? = null, val store: CheckoutState.Store? = null)
    class Push(val id: String, val channel: String, val title: String, val message: String, val uri: String, val ts: String)

    val users = mutableMapOf<Int, User>()
    /** Login token (the user_token cookie) to user id. */
    val sessions = mutableMapOf<String, Int>()
    /** Cart per owner: "u:<user id>" when signed in, else "d:<device hash>". */
    val carts = mutableMapOf<String, MutableList<CartLine>>()
    /** Each user's liked commodities (display ids), latest last. */
    val favourites = mutableMapOf<Int, LinkedHashSet<String>>()
    val coupons = mutableMapOf<Int, MutableList<UserCoupon>>()
    val points = mutableMapOf<Int, Int>()
    val pushes = mutableListOf<Push>()
    /** App device id (uuid) to the x_device_hash the server gave it. */
    val devices = mutableMapOf<String, String>()
    /** Orders placed through checkout (CheckoutRoutes), read by the order pages (OrderRoutes); latest last. */
    val orders = mutableListOf<Order>()
    /** State a part's routes keep (its own class), made on first use and dropped by reset(). */
    val parts = mutableMapOf<String, Any>()
    private var nextUserId = 1001

    init {
        reset()
    }

    fun reset() {
        users.clear(); sessions.clear(); carts.clear(); favourites.clear(); coupons.clear(); points.clear()
        devices.clear(); pushes.clear(); orders.clear(); parts.clear()
        nextUserId = 1001
        catalogue.json.getAsJsonArray("pushes").forEach { pushes.add(Catalogue.gson.fromJson(it, Push::class.java)) }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> part(key: String, make: () -> T): T = parts.getOrPut(key, make) as T

    fun userByEmail(email: String) = users.values.firstOrNull { it.email.equals(email, ignoreCase = true) }

    /** A new member gets the new-user coupons and the sign-up points. */
    fun register(email: String, password: String, subscribed: Boolean, uuid: String): User {
        val user = User(nextUserId++, email, hash(password), subscribed, uuid)
        users[user.id] = user
        points[user.id] = catalogue.registerPoints
        catalogue.coupons.filter { it.`for` == "new_user" || it.`for` == "all" }.forEach { giveCoupon(user.id, it) }
        return user
    }

    fun checkPassword(user: User, password: String) = user.passwordHash == hash(password)

    fun openSession(userId: Int): String = UUID.randomUUID().toString().replace("-", "").also { sessions[it] = userId }

    fun giveCoupon(userId: Int, coupon: Catalogue.Coupon) {
        val now = System.currentTimeMillis()
        coupons.getOrPut(userId) { mutableListOf() }.add(
            UserCoupon(coupon, "%s-%d-%d".format(coupon.batchid, userId, coupons[userId]?.size ?: 0),
                stamp(now), stamp(now + coupon.days * 86_400_000L))
        )
    }

    fun usableCoupons(userId: Int): List<UserCoupon> {
        val now = stamp(System.currentTimeMillis())
        return coupons[userId].orEmpty().filter { !it.used && it.expireTs > now }
    }

    /** Likes of a commodity: the catalogue's count plus this server's users who like it. */
    fun likeCount(displayId: String): Int =
        (catalogue.commodity(displayId)?.favorite_count ?: 0) + favourites.values.count { displayId in it }

    fun cartOf(owner: String) = carts.getOrPut(owner) { mutableListOf() }

    fun deviceHash(uuid: String) = devices.getOrPut(uuid) { hash("device:$uuid").take(24) }

    companion object {
        private val format get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        fun stamp(millis: Long): String = format.format(Date(millis))
        fun hash(text: String): String =
            MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
