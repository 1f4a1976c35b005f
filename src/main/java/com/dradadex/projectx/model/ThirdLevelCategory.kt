/*
 * Gson holder for a leaf category. It fills Category's id, name, bgless_img and banner and has no
 * child list.
 */
package com.dradadex.projectx.model

import com.google.gson.annotations.SerializedName

data class ThirdLevelCategory(
    @SerializedName("id") override val id: String? = null,
    @SerializedName("name") override val name: String? = null,
    @SerializedName("bgless_img") override val bglessImg: String? = null,
    @SerializedName("banner") override val banner: CategoryBanner? = null
) : Category()
