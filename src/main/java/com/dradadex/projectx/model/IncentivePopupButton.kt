/*
 * Holds the text, action and link parsed by Gson for a popup button; @Parcelize generates the
 * Parcelable code.
 */
package com.dradadex.projectx.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class IncentivePopupButton(
	@SerializedName("text")
	val text: String?,
	@SerializedName("action")
	val action: String?,
	@SerializedName("link")
	val link: String?
): Parcelable
