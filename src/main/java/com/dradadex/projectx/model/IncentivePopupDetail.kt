/*
 * Same three Gson fields as IncentivePopupButton, kept as a separate Parcelable type for the
 * popup's detail entry.
 */
package com.dradadex.projectx.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class IncentivePopupDetail(
	@SerializedName("text")
	val text: String?,
	@SerializedName("action")
	val action: String?,
	@SerializedName("link")
	val link: String?
): Parcelable
