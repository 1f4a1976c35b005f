package kuo.android.app.model

/**
 * The campaign overview's categories (its tab header row holds this list).
 */
class ItemList {
    var items: ArrayList<CampaignSection> = ArrayList()
}
