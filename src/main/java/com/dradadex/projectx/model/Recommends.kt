/*
 * Maps one JSON object onto a data class through Gson's SerializedName keys, so the parsed value
 * can be used wherever AbstractMerchantRecommend is expected.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON stays null; snake_case keys such as
 * "is_oversea" and "product_tags" fill isOversea and productTags.
 */
data class Recommends(
    @SerializedName("adult")
    override val adult: Boolean?,
    @SerializedName("business")
    override val business: String?,
    @SerializedName("display_id")
    override val display_id: String?,
    @SerializedName("id")
    override val id: String?,
    @SerializedName("images")
    override val images: Images?,
    @SerializedName("name")
    override val name: String?,
    @SerializedName("is_oversea")
    override val isOversea: Boolean?,
    @SerializedName("source_site")
    override val source_site: String?,
    @SerializedName("wordings")
    override val wordings: Wordings?,
    @SerializedName("tracking")
    override val tracking: CommodityTracking?,
    @SerializedName("product_tags")
    override val productTags: List<String>?
) : AbstractMerchantRecommend()
