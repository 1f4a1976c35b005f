// Part of the stand-in for the shop's own server (see ShopStub.kt).
package stubs.server

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import stubs.server.Answer.fail
import stubs.server.Answer.ok

/**
 * The endpoints of the search pages; null for a path they do not serve. Matching is by words: every word of the
 * keyword must occur in a commodity's name or its category's name. Filters (POST body keys / query keys):
 * `category` (ids, comma-separated), `on_sale` ("1": price under the original price), `price` ("low~high", either
 * side may be empty) and `store_id` (the stores of catalogue.json "search").
 */
object SearchRoutes {
    /** Commodities per page of /search/commodities; the next_page_token is the offset of the next page. */
    const val PAGE_SIZE = 10
    private const val RECOMMEND_PAGE = 6
    private val baseKeys = setOf("site", "q", "sorting", "direction", "next_page_token")

    fun answer(call: Call, state: ShopState, user: ShopState.User?): MockResponse? {
        val p = call.path.trimEnd('/')
        return when {
            p == "/search/suggest" -> ok(suggest(state, call.query["q"].orEmpty()))
            p == "/search/commodities" && call.method == "POST" -> results(state, call.body)
            p == "/search/filters" && call.method == "POST" -> ok(mapOf("filters" to v1Filters(state, call.field("q"))))
            p == "/v2/search/filters" -> ok(mapOf("filters" to v2Filters(state, call.query["q"].orEmpty(), call.query["store_id"])))
            p == "/recommend/commodities" -> ok(mapOf("commodities" to recommend(state, user, call.query["page"]?.toIntOrNull() ?: 1)))
            else -> null
        }
    }

    // ---------------------------------------------------------------- matching

    private fun words(q: String) = q.lowercase().split(Regex("\\s+")).filter { it.isNotBlank() }

    private fun categoryName(state: ShopState, id: String): String = state.catalogue.json.getAsJsonArray("categories")
        .map { it.asJsonObject }.firstOrNull { it.get("id").asString == id }?.get("name")?.asString ?: id

    private fun matches(state: ShopState, c: Catalogue.Commodity, q: String): Boolean {
        val text = (c.name + " " + categoryName(state, c.category)).lowercase()
        return words(q).all { it in text }
    }

    private fun search(state: ShopState) = state.catalogue.json.getAsJsonObject("search")

    private fun storeItems(state: ShopState, storeId: String?): Set<String>? = storeId?.takeIf { it.isNotBlank() }?.let { id ->
        search(state).getAsJsonArray("stores").map { it.asJsonObject }.firstOrNull { it.get("id").asString == id }
            ?.getAsJsonArray("commodities")?.map { it.asString }?.toSet() ?: emptySet()
    }

    private fun review(state: ShopState, displayId: String): JsonObject? =
        search(state).getAsJsonObject("reviews").getAsJsonObject(displayId)

    private fun applyFilters(list: List<Catalogue.Commodity>, filters: Map<String, String>): List<Catalogue.Commodity> {
        var out = list
        filters["category"]?.takeIf { it.isNotBlank() }?.let { v -> val ids = v.split(',').toSet(); out = out.filter { it.category in ids } }
        if (filters["on_sale"] == "1") out = out.filter { it.price < it.original_price }
        filters["price"]?.takeIf { '~' in it }?.let { v ->
            val low = v.substringBefore('~').trim().toIntOrNull()
            val high = v.substringAfter('~').trim().toIntOrNull()
            out = out.filter { (low == null || it.price >= low) && (high == null || it.price <= high) }
        }
        return out
    }

    private fun commodityOf(state: ShopState, c: Catalogue.Commodity): Map<String, Any?> {
        val image = "${ShopStub.baseUrl}/img/${c.display_id}.png"
        val review = review(state, c.display_id)
        return mapOf(
            "display_id" to c.display_id, "id" to c.id, "name" to c.name, "business" to c.business,
            "price" to c.price.toString(), "price_display_type" to "normal", "sold_count" to c.sold_count.toString(),
            "source_site" to c.business, "adult" to false, "app_only" to false, "is_pcone_choice" to false,
            "is_oversea" to false, "labels" to emptyList<Any>(), "tags" to listOf(c.category),
            "images" to mapOf("frames" to listOf(image), "details" to listOf(image), "small" to image),
            "categories" to mapOf("text" to categoryName(state, c.category)),
            "wordings" to mapOf("primary" to mapOf("display_price" to "$${c.price}")),
            "reviews_info" to review?.let { mapOf("avg" to it.get("avg").asString, "count" to it.get("count").asString) }
        )
    }

    // ---------------------------------------------------------------- answers

    /** Keywords (category names, commodity names and their words) that contain the typed text, with their counts. */
    private fun suggest(state: ShopState, q: String): Map<String, Any?> {
        val typed = q.trim().lowercase()
        if (typed.isEmpty()) return mapOf("keywords" to emptyList<Any>(), "links" to emptyList<Any>(), "commodities" to emptyList<Any>())
        val commodities = state.catalogue.commodities
        val categories = state.catalogue.json.getAsJsonArray("categories").map { it.asJsonObject }
        val candidates = (categories.map { it.get("name").asString } + commodities.map { it.name } +
            commodities.flatMap { it.name.split(' ') }.filter { it.length >= 2 }).distinct()
        val keywords = candidates.filter { typed in it.lowercase() }
            .map { kw -> kw to commodities.count { matches(state, it, kw) } }
            .filter { it.second > 0 }
            .sortedWith(compareByDescending<Pair<String, Int>> { it.first.lowercase().startsWith(typed) }.thenByDescending { it.second })
            .take(8)
        val links = categories.filter { typed in it.get("name").asString.lowercase() }.map {
            mapOf("text" to it.get("name").asString, "grey_text" to "分類", "link" to "shopapp://category/${it.get("id").asString}")
        }
        val found = commodities.filter { matches(state, it, q) }.sortedByDescending { it.sold_count }.take(3)
        return mapOf(
            "keywords" to keywords.map { mapOf("keyword" to it.first, "commodities_count" to it.second) },
            "links" to links,
            "commodities" to found.map { commodityOf(state, it) }
        )
    }

    private fun results(state: ShopState, body: JsonObject): MockResponse {
        val q = body.get("q")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        val sorting = body.get("sorting")?.takeUnless { it.isJsonNull }?.asString ?: "default"
        val direction = body.get("direction")?.takeUnless { it.isJsonNull }?.asString ?: "desc"
        val offset = body.get("next_page_token")?.takeUnless { it.isJsonNull }?.asString?.toIntOrNull() ?: 0
        val filters = body.entrySet().filter { it.key !in baseKeys && !it.value.isJsonNull }.associate { it.key to it.value.asString }
        if (sorting !in setOf("default", "sales", "price", "review")) return fail("4001", "unknown sorting: $sorting")
        val store = storeItems(state, filters["store_id"])
        val pool = state.catalogue.commodities.filter { store == null || it.display_id in store }
        var hint = false
        var found = pool.filter { matches(state, it, q) }
        if (found.isEmpty() && q.isNotBlank() && store == null) {
            // Nothing matches the keyword: the best sellers come instead, with the hint text saying so.
            hint = true
            found = pool
        }
        val filtered = applyFilters(found, filters)
        val typed = q.trim().lowercase()
        val comparator: Comparator<Catalogue.Commodity> = when (sorting) {
            "sales" -> compareBy { it.sold_count }
            "price" -> compareBy { it.price }
            "review" -> compareBy { review(state, it.display_id)?.get("count")?.asInt ?: 0 }
            else -> compareBy<Catalogue.Commodity> { if (typed.isNotEmpty() && it.name.lowercase().startsWith(typed)) 1 else 0 }
                .thenBy { it.sold_count }
        }
        val sorted = filtered.sortedWith(if (direction == "asc" && sorting != "default") comparator else comparator.reversed())
        val page = sorted.drop(offset).take(PAGE_SIZE)
        val next = offset + page.size
        return ok(mapOf(
            "commodities" to page.map { commodityOf(state, it) },
            "paging" to mapOf("current_page" to offset / PAGE_SIZE + 1, "direction" to direction, "offset" to offset,
                "size" to PAGE_SIZE, "sorting" to sorting, "store_id" to filters["store_id"], "total" to sorted.size,
                "total_pages" to (sorted.size + PAGE_SIZE - 1) / PAGE_SIZE),
            "show_hint_text" to hint,
            "next_page_token" to if (next < sorted.size) next.toString() else ""
        ))
    }

    /** The v1 filter bar: the categories among the keyword's commodities (with counts), and "on sale" if any is. */
    private fun v1Filters(state: ShopState, q: String): List<Map<String, Any?>> {
        val found = state.catalogue.commodities.filter { matches(state, it, q) }
        val byCategory = found.groupBy { it.category }
        return listOfNotNull(
            byCategory.takeIf { it.isNotEmpty() }?.let { groups ->
                mapOf("name" to "category", "title" to "商品分類", "options" to groups.map { (id, list) ->
                    mapOf("name" to categoryName(state, id), "value" to id, "text" to categoryName(state, id), "count" to list.size)
                })
            },
            if (found.any { it.price < it.original_price }) mapOf("name" to "on_sale", "title" to "特價商品", "options" to emptyList<Any>()) else null
        )
    }

    /** The v2 filter sections for the keyword (within a store, if one is given): category pills, on-sale toggle, price range. */
    private fun v2Filters(state: ShopState, q: String, storeId: String?): List<Map<String, Any?>> {
        val store = storeItems(state, storeId)
        val found = state.catalogue.commodities.filter { (store == null || it.display_id in store) && matches(state, it, q) }
        if (found.isEmpty()) return emptyList()
        val categories = found.groupBy { it.category }
        fun section(type: String, key: String, title: String, columns: Int, items: List<Map<String, Any?>>) = mapOf(
            "type" to type, "key" to key, "title" to title, "columns" to columns, "items" to items,
            "is_visible_in_bar" to true, "bar_group_key" to key, "tracking_key" to key)
        return listOfNotNull(
            section("pill", "category", "商品分類", 2, categories.map { (id, list) ->
                mapOf("type" to "pill", "key" to "category", "bar_group_key" to "category", "title" to categoryName(state, id),
                    "value" to id, "subtitle" to "${list.size}", "tracking_key" to "category")
            }),
            if (found.any { it.price < it.original_price }) section("toggle", "on_sale", "特價商品", 1, listOf(
                mapOf("type" to "toggle", "key" to "on_sale", "bar_group_key" to "on_sale", "title" to "特價商品", "value" to "1",
                    "tracking_key" to "on_sale"))) else null,
            section("range", "price", "價格", 1, listOf(
                mapOf("type" to "range", "key" to "price", "bar_group_key" to "price", "title" to "價格",
                    "min_placeholder" to "${found.minOf { it.price }}", "max_placeholder" to "${found.maxOf { it.price }}",
                    "tracking_key" to "price")))
        )
    }

    /** For a member: unliked commodities of the categories they like first; then the most liked. */
    private fun recommend(state: ShopState, user: ShopState.User?, page: Int): List<Map<String, Any?>> {
        val liked = user?.let { state.favourites[it.id] }.orEmpty()
        val likedCategories = state.catalogue.commodities.filter { it.display_id in liked }.map { it.category }.toSet()
        val ranked = state.catalogue.commodities.filter { it.display_id !in liked }
            .sortedWith(compareByDescending<Catalogue.Commodity> { it.category in likedCategories }.thenByDescending { state.likeCount(it.display_id) })
        return ranked.drop((page.coerceAtLeast(1) - 1) * RECOMMEND_PAGE).take(RECOMMEND_PAGE).map { commodityOf(state, it) }
    }
}
