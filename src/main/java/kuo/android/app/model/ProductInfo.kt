/*
 * Mutable record whose strings default to empty, except rating, which starts as "0.0". pageCount,
 * pageIndex and totalCount start at 0, and detail can link a DetailInfo.
 */
package kuo.android.app.model

class ProductInfo {
    var title: String = ""
    var subtitle: String = ""
    var imageUrl: String = ""
    var link: String = ""
    var category: String = ""
    var brand: String = ""
    var sku: String = ""
    var color: String = ""
    var size: String = ""
    var pageCount: Int = 0
    var pageIndex: Int = 0
    var totalCount: Int = 0
    var rating: String = "0.0"
    var reviewCount: String = ""
    var note: String = ""
    var detail: DetailInfo? = null
}
