/*
 * Mutable registration details that ActivityEvent.load fills from register_info; every field
 * starts empty.
 */
package kuo.android.app.model

class RegisterInfo {

    private val TAG: String = RegisterInfo::class.java.simpleName

    var title: String = ""
    var registerDate: String = ""
    var sendDate: String = ""
    var account: String = ""
    var description: String = ""
}
