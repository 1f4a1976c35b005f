/*
 * Each method sends one named event through EventCenter.sendToGtm. The payload is built by
 * EventCenter.getDejavuPayload, is stored under the dejavu_payload key, and always has page set to
 * category. The methods differ only in the event name, the event type they pass (pageview, click,
 * sorting, filter, favorite or disfavor) and the source of ref. The caller supplies ref everywhere
 * except the favorite and disfavor clicks, which use fixed ref strings.
 */
package tracking

import com.dradadex.projectx.utils.EventCenter

object CategoryTracking {
    /**
     * This is the only method here that accepts a nullable ref.
     */
    fun trackViewCategory(refURL: String?) {
        EventCenter.sendToGtm(
            "ViewCategory",
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload(
                    event = "pageview",
                    page = "category",
                    ref = refURL
                )
            ))
    }

    /**
     * The main, sub and third-level clicks all pass the event type click with page category, so
     * only the sendToGtm event name tells them apart.
     */
    fun trackMainCategoryClick(ref: String) {
        EventCenter.sendToGtm(
            "ClickMainCategories",
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload(
                    event = "click",
                    page = "category",
                    ref = ref
                )
            ))
    }

    /**
     * Identical payload shape to trackMainCategoryClick; only the event name ClickSubCategories
     * differs.
     */
    fun trackSubCategoryClick(ref: String) {
        EventCenter.sendToGtm(
            "ClickSubCategories",
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload(
                    event = "click",
                    page = "category",
                    ref = ref
                )
            ))
    }

    /**
     * Same click payload as the other category-level methods, distinguished by the event name
     * ClickThirdLevelCategories.
     */
    fun trackThirdLevelClick(ref: String) {
        EventCenter.sendToGtm(
            "ClickThirdLevelCategories",
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload(
                    event = "click",
                    page = "category",
                    ref = ref
                )
            ))
    }

    /**
     * Passes the event type sorting rather than click.
     */
    fun trackSortClick(ref: String) {
        EventCenter.sendToGtm(
            "ClickToSortCategory",
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload(
                    event = "sorting",
                    page = "category",
                    ref = ref
                )
            ))
    }

    /**
     * Passes the event type filter rather than click.
     */
    fun trackFilterClick(ref: String) {
        EventCenter.sendToGtm(
            "ClickToFilterCategory",
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload(
                    event = "filter",
                    page = "category",
                    ref = ref
                )
            ))
    }

    /**
     * Takes no argument because ref is fixed for this event.
     */
    fun trackFavoriteClick() {
        EventCenter.sendToGtm(
            "ClickToFavorite",
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload(
                event = "favorite",
                page = "category",
                ref = "a_category_addToFavorite"
                )
            ))
    }

    /**
     * Mirrors trackFavoriteClick, with the event type disfavor and its own fixed ref.
     */
    fun trackDisfavorClick() {
        EventCenter.sendToGtm(
            "ClickToDisfavor",
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload(
                event = "disfavor",
                page = "category",
                ref = "a_category_disfavor"
                )
            ))
    }

}
