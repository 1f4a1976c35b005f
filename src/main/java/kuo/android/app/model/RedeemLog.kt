/*
 * Mutable record of one points log entry, filled by PointsManager.populateLogs from one JSON
 * object.
 */
package kuo.android.app.model

import org.json.JSONArray

class RedeemLog {

    var orderId: Int = 0
    var num: Int = 0
    var valid: Int = 0
    var expiredTs: String = ""
    var createdTs: String = ""
    var redeem: Int = 0
    var title: String = ""
    var status: String = ""
    var remainStatus: String = ""
    var refund: Boolean = false
    var remain: Int = 0
    var redeemDetails: JSONArray = JSONArray()
}
