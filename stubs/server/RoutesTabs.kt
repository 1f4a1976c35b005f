// Part of the stand-in for the shop's own server (see ShopStub.kt).
package stubs.server

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import stubs.server.Answer.json
import stubs.server.Answer.ok

/**
 * The endpoints of the favourites, category and coupon tabs; null for a path they do not serve.
 * Filters of both lists: `on_sale=1` (price under the original price), `in_stock=1` (not sold out) and, for the
 * favourites, `category=a,b` (catalogue category ids). The category tree is catalogue.json "category_tree"; a
 * main category holds its sub-categories' commodities, a sub-category those of its catalogue category, a
 * third-level category the listed ones; category_id "1" is every commodity.
 * The index page (Volley, no envelope): `item_api/items/<category or campaign id>` and the newsletter `coupon_api/app_subscribe`.
 */
object TabsRoutes {
    private const val FAVOURITE_PAGE = 20
    private const val CATEGORY_PAGE = 10

    fun answer(call: Call, state: ShopState, user: ShopState.User?): MockResponse? {
        val p = call.path.trimEnd('/')
        return when {
            p == "/user/favorite/commodities" -> user?.let { ok(favouriteList(state, it, call)) } ?: Routes.notSignedIn()
            p == "/user/favorite/filters" -> user?.let { ok(mapOf("filters" to favouriteFilters(state, it))) } ?: Routes.notSignedIn()
            p == "/category/categories" -> ok(mapOf("main_categories" to tree(state).map { main(it) }))
            p == "/category/filters" -> ok(mapOf("filters" to listOf(
                mapOf("name" to "on_sale", "title" to "特價中", "type" to "checkbox"),
                mapOf("name" to "in_stock", "title" to "有現貨", "type" to "checkbox"))))
            p == "/category/commodities" -> ok(categoryList(state, call.query))
            p.startsWith("/api/item_api/items/") -> json(indexPage(state, user, p.substringAfterLast('/')))
            p == "/api/coupon_api/app_subscribe" -> json(subscribe(state, call.field("email")))
            else -> null
        }
    }

    private fun filtered(list: List<Catalogue.Commodity>, q: Map<String, String>): List<Catalogue.Commodity> = list
        .filter { q["on_sale"] != "1" || it.price < it.original_price }
        .filter { q["in_stock"] != "1" || !it.soldout }
        .filter { c -> q["category"]?.takeIf { it.isNotBlank() }?.split(',')?.contains(c.category) ?: true }

    private fun fields(state: ShopState, c: Catalogue.Commodity) = Routes.commodityFields(state, c) + mapOf(
        "price" to c.price.toString(), "invalid" to c.soldout, "is_purchased" to false,
        "images" to mapOf("frames" to listOf(Routes.imageOf(c)), "details" to listOf(Routes.imageOf(c)), "small" to Routes.imageOf(c)),
        "categories" to mapOf("text" to Routes.categoryName(state, c.category)))

    private fun paging(page: Int, size: Int, total: Int, sorting: String? = null, direction: String? = null) = mapOf(
        "current_page" to page, "offset" to (page - 1) * size, "size" to size, "total" to total,
        "total_pages" to (total + size - 1) / size, "sorting" to sorting, "direction" to direction)

    // ---------------------------------------------------------------- favourites

    /** The member's liked commodities, latest first, 20 a page (page counts from 1), narrowed by the filters. */
    private fun favouriteList(state: ShopState, user: ShopState.User, call: Call): Map<String, Any?> {
        val liked = state.favourites[user.id].orEmpty().toList().asReversed().mapNotNull { state.catalogue.commodity(it) }
        val found = filtered(liked, call.query)
        val page = (call.query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        return mapOf(
            "favorite" to mapOf("count" to liked.size),
            "commodities" to found.drop((page - 1) * FAVOURITE_PAGE).take(FAVOURITE_PAGE).map { fields(state, it) },
            "paging" to paging(page, FAVOURITE_PAGE, found.size)
        )
    }

    /** Two checkboxes, and the categories of the liked commodities as a multiple choice. */
    private fun favouriteFilters(state: ShopState, user: ShopState.User): List<Map<String, Any?>> {
        val categories = state.favourites[user.id].orEmpty().mapNotNull { state.catalogue.commodity(it)?.category }.distinct()
        return listOf(
            mapOf("name" to "on_sale", "title" to "特價中", "type" to "checkbox", "bar_group_key" to "status"),
            mapOf("name" to "in_stock", "title" to "有現貨", "type" to "checkbox", "bar_group_key" to "status"),
            mapOf("name" to "category", "title" to "分類", "type" to "multiple", "bar_group_key" to "category",
                "options" to categories.map { mapOf("text" to Routes.categoryName(state, it), "value" to it) })
        )
    }

    // ---------------------------------------------------------------- category tab

    private fun tree(state: ShopState) = state.catalogue.json.getAsJsonArray("category_tree").map { it.asJsonObject }
    private fun JsonObject.list(key: String) = getAsJsonArray(key).map { it.asJsonObject }

    private fun node(o: JsonObject) = mapOf(
        "id" to o.get("id").asString, "name" to o.get("name").asString,
        "bgless_img" to "${ShopStub.baseUrl}/img/${o.get("id").asString}.png",
        "banner" to mapOf("image" to "${ShopStub.baseUrl}/img/banner-${o.get("id").asString}.png", "width" to 750, "height" to 250,
            "link" to "shopapp://category/${o.get("id").asString}"))

    private fun main(m: JsonObject) = node(m) + ("subcategories" to m.list("subs").map { s ->
        node(s) + ("third_level_categories" to s.list("thirds").map { node(it) })
    })

    /** The catalogue commodities under a category id of the tree (any level), all of them for "1". */
    private fun under(state: ShopState, id: String?): List<Catalogue.Commodity> {
        val all = state.catalogue.commodities
        if (id == null || id == "1") return all
        for (m in tree(state)) {
            val subs = m.list("subs")
            if (m.get("id").asString == id) return all.filter { c -> subs.any { it.get("id").asString == c.category } }
            for (s in subs) {
                if (s.get("id").asString == id) return all.filter { it.category == id }
                s.list("thirds").firstOrNull { it.get("id").asString == id }?.let { t ->
                    val items = t.getAsJsonArray("items").map { it.asString }
                    return all.filter { it.display_id in items }
                }
            }
        }
        return emptyList()
    }

    private fun categoryList(state: ShopState, q: Map<String, String>): Map<String, Any?> {
        val sorting = q["sorting"] ?: "default"
        val direction = q["direction"] ?: "desc"
        val reviews = state.catalogue.json.getAsJsonObject("search").getAsJsonObject("reviews")
        val comparator: Comparator<Catalogue.Commodity> = when (sorting) {
            "price" -> compareBy { it.price }
            "sales" -> compareBy { it.sold_count }
            "review" -> compareBy { reviews.getAsJsonObject(it.display_id)?.get("count")?.asInt ?: 0 }
            else -> compareBy { state.likeCount(it.display_id) + it.sold_count }
        }
        val found = filtered(under(state, q["category_id"]), q)
            .sortedWith(if (direction == "asc") comparator else comparator.reversed())
        val page = (q["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        return mapOf(
            "commodities" to found.drop((page - 1) * CATEGORY_PAGE).take(CATEGORY_PAGE).map { fields(state, it) },
            "paging" to paging(page, CATEGORY_PAGE, found.size, sorting, direction)
        )
    }

    // ---------------------------------------------------------------- index page

    /** The message the app takes for a subscription: a JSON array of the text, escaped as the real server sends it. */
    private const val SUBSCRIBED = "[\"\\u96fb\\u5b50\\u5831\\u8a02\\u95b1\\u6210\\u529f\\uff01\\u795d\\u60a8\\u4e2d\\u734e\\uff01\"]"

    /**
     * A catalogue category's or campaign's commodities (the most liked and sold first), the category links, its five best
     * sellers and those in stock (for pick-up).
     */
    private fun indexPage(state: ShopState, user: ShopState.User?, id: String): Map<String, Any?> {
        val campaign = state.catalogue.json.getAsJsonArray("campaigns").map { it.asJsonObject }.firstOrNull { it.get("id").asString == id }
        val deals = state.catalogue.commodities.filter { it.category == id || it.campaign == id }
            .sortedByDescending { state.likeCount(it.display_id) + it.sold_count }
        fun item(c: Catalogue.Commodity) = BaseRoutes.item(state, user, c)
        return mapOf(
            "title" to deals.firstOrNull()?.let { campaign?.get("title")?.asString ?: Routes.categoryName(state, id) },
            "categories" to state.catalogue.json.getAsJsonArray("categories").map { it.asJsonObject }.map {
                mapOf("name" to it.get("name").asString, "url" to "shopapp://site/items/" + it.get("id").asString)
            },
            "ranking" to deals.sortedByDescending { it.sold_count }.take(5).map { item(it) },
            "deals" to deals.map { item(it) },
            "cvs_deals" to deals.filter { !it.soldout }.map { item(it) })
    }

    /** Newsletter sign-up: a valid address not yet on the list is added. */
    private fun subscribe(state: ShopState, email: String): Map<String, Any?> {
        val list = state.part("index-newsletter") { mutableSetOf<String>() }
        return when {
            !email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) -> mapOf("msg" to "[\"Email 格式錯誤\"]")
            !list.add(email.lowercase()) -> mapOf("msg" to "[\"此 Email 已訂閱\"]")
            else -> mapOf("msg" to SUBSCRIBED)
        }
    }
}
