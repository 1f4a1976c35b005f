/*
 * Plain holder for a campaign section's texts, link and ItemDetails list.
 */
package kuo.android.app.model

import java.util.ArrayList

class CampaignSection {
    var title: String = ""
    var subtitle: String = ""
    var url: String = ""
    private var  description: String = ""
    var items: ArrayList<ItemDetails> = ArrayList<ItemDetails>()
}
