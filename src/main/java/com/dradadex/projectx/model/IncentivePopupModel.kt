/*
 * Gson-parsed popup content with a nested button and detail, all nullable and Parcelable. num,
 * type, page and ref carry no @SerializedName, stay mutable and still go into the parcel.
 */
package com.dradadex.projectx.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class IncentivePopupModel(
    @SerializedName("show")
	val show: Boolean?,
    @SerializedName("image_url")
	val image_url: String?,
    @SerializedName("title")
	val title: String?,
    @SerializedName("subtitle")
	val subtitle: String?,
    @SerializedName("button")
	val button: IncentivePopupButton?,
    @SerializedName("detail")
	val detail: IncentivePopupDetail?,

    var num: String? = "",
	var type : String? = "",

	var page : String? = "",
	var ref : String? = "",

): Parcelable
