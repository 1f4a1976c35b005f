/*
 * Holds only a shop name, which is initially empty.
 */
package app.model

class ShopInfo {
    var name = ""
}
