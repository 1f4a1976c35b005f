/*
 * Data class of six mutable strings that default to empty; tag is declared in the body, so it
 * stays out of equals and toString.
 */
package kuo.android.app.model

data class BottomMenuItem (
	var name: String = "",
	var link: String = "",
	var sorting: String = "",
	var default_image: String = "",
	var pressed_image: String = "",
	var notification: String = ""
) {
    private val tag = BottomMenuItem::class.java.simpleName
}
