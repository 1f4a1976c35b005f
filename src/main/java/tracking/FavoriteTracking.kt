/*
 * Sends favorite-page tracking events through EventCenter.sendToGtm, each with a getDejavuPayload
 * result under dejavu_payload and page favorite.
 */
package tracking

import com.dradadex.projectx.utils.EventCenter

/**
 * Favorite Module Related Events
 */
object FavoriteTracking {
    fun trackViewFavorite(refUrl: String?) {
        EventCenter.sendToGtm(
            "ViewFavorite",
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload(
                    event = "pageview",
                    page = "favorite",
                    ref = refUrl
                )
            ))
    }

    /**
     * The sendToGtm event name is the generic dejavu here, and the payload arguments are passed by
     * position rather than by name.
     */
    fun trackAddToFavorite() {
        EventCenter.sendToGtm(
            "dejavu",
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload(
                "click",
                "favorite",
                "a_favorite_addToFavorite"
            )))
    }

    /**
     * Shares the dejavu event name and click type with trackAddToFavorite; only the fixed ref
     * differs.
     */
    fun trackDisfavor() {
        EventCenter.sendToGtm(
            "dejavu",
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload(
            "click",
            "favorite",
            "a_favorite_disfavor"
           )))
    }

    /**
     * Sends a click event with a ref supplied by the caller.
     */
    fun trackFilterSearch(ref: String) {
        EventCenter.sendToGtm(
            "ClickToFilterSearch",
            mapOf("dejavu_payload" to EventCenter.getDejavuPayload(
                    event = "click",
                    page = "favorite",
                    ref = ref
                )
            ))
    }

}
