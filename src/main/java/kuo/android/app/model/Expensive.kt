package kuo.android.app.model

import java.io.Serializable

/**
 * Serializable holder for desktop image, mobile image and app link strings.
 */
class Expensive : Serializable {
    var desktop_img: String = ""
    var mobile_img: String = ""
    var app_link: String = ""
}
