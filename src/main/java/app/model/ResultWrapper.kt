/*
 * Bundles a message, untyped items and a freshly created ItemDetail.
 */
package app.model

class ResultWrapper {
    var message = ""
    var items= ArrayList<Any>()
    var detail= ItemDetail()
}
