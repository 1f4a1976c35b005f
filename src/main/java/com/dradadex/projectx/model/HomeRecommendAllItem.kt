package com.dradadex.projectx.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type

/**
 * One entry of a recommendation list: a commodity tile or a banner, with its tracking.
 */
data class HomeRecommendAllItem(
    @SerializedName("type") val type: String? = null,
    @SerializedName("item") @JsonAdapter(ListCommodityAdapter::class) val item: BaseListCommodityData? = null,
    @SerializedName("banner") val banner: HomepageItem? = null,
    @SerializedName("tracking") val tracking: HomeItemAdvancedTracking? = null
)

/** A recommended commodity tile arrives in the search result's form (BaseListCommodityData itself is abstract). */
class ListCommodityAdapter : JsonDeserializer<BaseListCommodityData> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BaseListCommodityData =
        context.deserialize(json, XProjSearchResultDataCommodity::class.java)
}
