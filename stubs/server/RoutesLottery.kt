// Part of the stand-in for the shop's own server (see ShopStub.kt).
package stubs.server

import java.io.File
import java.security.MessageDigest
import java.time.LocalDate
import okhttp3.mockwebserver.MockResponse
import stubs.server.Answer.json

/** The endpoints of the daily lottery and coupon-share page; null for a path they do not serve. */
object LotteryRoutes {
    /** Who drew today: "<day>/u<member id>" and "<day>/d<device uuid>". */
    class LotteryState {
        val drawn = mutableSetOf<String>()
    }

    /** The salt the app signs the draw with: the app's own setting (res/values/strings_lottery.xml). */
    private val salt: String by lazy {
        Regex("""name="choose_a_device_to_continue"[^>]*>([^<]*)<""").find(File("src/main/res/values/strings_lottery.xml").readText())!!.groupValues[1]
    }

    fun answer(call: Call, state: ShopState, user: ShopState.User?): MockResponse? {
        val p = call.path.trimEnd('/')
        return when {
            call.method == "POST" && p == "/api/coupon_api/app_coupon_daily" -> draw(call, state, user)
            p.startsWith("/lottie/") -> animation(p.endsWith("/click.json"))
            else -> null
        }
    }

    /** init_api/general's "daily_coupon": the page's texts and colours (catalogue "daily_lottery") and its two animations. */
    fun config(state: ShopState): Map<String, Any> {
        val lottery = state.catalogue.json.getAsJsonObject("daily_lottery")
        return mapOf(
            "description" to lottery.get("description").asString,
            "coupon_share_background_color" to lottery.get("share_background_color").asString,
            "coupon_result_background" to "${ShopStub.baseUrl}/img/daily-result.png",
            "product_keyword" to lottery.get("product_keyword").asString,
            "animation_url" to mapOf("loop" to "${ShopStub.baseUrl}/lottie/loop.json", "click" to "${ShopStub.baseUrl}/lottie/click.json")
        )
    }

    /**
     * POST coupon_api/app_coupon_daily {hash = md5(uuid_<salt>_YOUR_HASH_SALT), uuid, appVersion, lotteryType, is_received}:
     * a signed-in member draws one of the lottery's coupons, once a day per member and per device; the coupon is his.
     */
    private fun draw(call: Call, state: ShopState, user: ShopState.User?): MockResponse {
        val uuid = call.field("uuid")
        val expected = MessageDigest.getInstance("MD5").digest("${uuid}_${salt}_YOUR_HASH_SALT".toByteArray()).joinToString("") { "%02x".format(it) }
        if (uuid.isEmpty() || call.field("hash") != expected) return json(mapOf("status" to "error", "msg" to "驗證失敗"), 403)
        if (user == null) return json(mapOf("status" to "error", "msg" to "請先登入"), 401)
        val day = LocalDate.now().toString()
        val drawn = state.part("lottery") { LotteryState() }.drawn
        if ("$day/u${user.id}" in drawn || "$day/d$uuid" in drawn) return json(mapOf("status" to "error", "msg" to "今天已經抽過了，明天再來"), 400)
        drawn += listOf("$day/u${user.id}", "$day/d$uuid")
        val lottery = state.catalogue.json.getAsJsonObject("daily_lottery")
        val prize = Catalogue.gson.fromJson(lottery.getAsJsonArray("prizes").toList().random(), Catalogue.Coupon::class.java)
        state.giveCoupon(user.id, prize)
        val value = prize.value.toInt()
        return json(listOf(mapOf("coupon" to mapOf(
            "status" to "available", "batchid" to prize.batchid, "value" to value,
            "discount" to if (value == 0) prize.discount.toDouble() else null,
            "coupon_award_img" to "${ShopStub.baseUrl}/img/${prize.id}.png", "coupon_award_name" to prize.title,
            "coupon_description" to "滿 ${prize.min_amount} 元可用，${prize.days} 天內有效", "coupon_cta_word" to "查看我的優惠券",
            "coupon_cta_url" to "shopapp://site/mycoupons", "coupon_share_url" to lottery.get("share_url").asString,
            "coupon_share_wording" to "我在天天抽抽中了${prize.title}！"
        ))))
    }

    /**
     * A Lottie animation of half a second that draws one solid shape, a plain placeholder: the play animation an orange
     * rounded card, the result animation (click) a blue disc.
     */
    private fun animation(click: Boolean): MockResponse {
        fun still(k: Any) = mapOf("a" to 0, "k" to k)
        val shape = if (click) mapOf("ty" to "el", "nm" to "disc", "s" to still(listOf(160, 160)), "p" to still(listOf(0, 0)))
            else mapOf("ty" to "rc", "nm" to "card", "s" to still(listOf(320, 160)), "p" to still(listOf(0, 0)), "r" to still(24))
        val fill = mapOf("ty" to "fl", "nm" to "fill", "c" to still(if (click) listOf(0.12, 0.53, 0.9, 1) else listOf(1, 0.44, 0.26, 1)), "o" to still(100), "r" to 1)
        val transform = mapOf("o" to still(100), "r" to still(0), "p" to still(listOf(180, 100, 0)), "a" to still(listOf(0, 0, 0)), "s" to still(listOf(100, 100, 100)))
        val layer = mapOf("ddd" to 0, "ind" to 1, "ty" to 4, "nm" to "placeholder", "sr" to 1, "ks" to transform,
            "shapes" to listOf(shape, fill), "ip" to 0, "op" to 15, "st" to 0)
        return json(mapOf("v" to "5.7.4", "fr" to 30, "ip" to 0, "op" to 15, "w" to 360, "h" to 200, "nm" to "daily", "ddd" to 0,
            "assets" to emptyList<Any>(), "layers" to listOf(layer)))
    }
}
