package app.model

/**
 * All four address parts are non-null strings that start empty.
 */
class ContactInfo {
    var province = ""
    var city = ""
    var district = ""
    var street = ""

}
