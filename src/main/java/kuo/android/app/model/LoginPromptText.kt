/*
 * Immutable holder of two overlay texts and one login success toast.
 */
package kuo.android.app.model

class LoginPromptText(val beforeLoginOverlayText: String, val afterLoginOverlayText: String, val loginSuccessToast: String)
