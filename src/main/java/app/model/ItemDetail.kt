package app.model

/**
 * available defaults true while isLiked and sold default false; lists hold untyped entries.
 */
class ItemDetail {
    var title = ""
    var subtitle= ""
    var coverImage= ""
    var shopName= ""
    var shopInfo: ShopInfo= ShopInfo()
    var status= ""
    var priceInfo: ContactInfo = ContactInfo()
    var price= ""
    var originalPrice= ""
    var unit= ""

    var images  = ArrayList<Any>()
    var reviews = ArrayList<Any>()
    var isLiked = false
    var sold = false
    var available = true
}
