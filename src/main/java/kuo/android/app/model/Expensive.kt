/*
 * Serializable holder of desktop and mobile image strings plus an app link.
 */
package kuo.android.app.model

import java.io.Serializable

class Expensive : Serializable {
    var desktopImg: String = ""
    var mobileImg: String = ""
    var appLink: String = ""
}
