/*
 * Holds startup configuration read from JSON through Gson's SerializedName keys: business icons,
 * keywords, themes, tag and reward icons, reward conditions, bottom sheets and optional uniform
 * URLs. Every field is nullable, so each helper treats an absent collection as "nothing found":
 * the lookups return null and the business list comes back empty. The lookups scan lists in order
 * and match on name.
 */
package com.dradadex.projectx.utils

import com.google.gson.annotations.SerializedName
import com.dradadex.projectx.model.AppThemes
import com.dradadex.projectx.model.BusinessForList
import com.dradadex.projectx.model.InitializationData

data class Initialization(
        @SerializedName("businesses") val businessIcons: Map<String, BusinessIcon>?,
        @SerializedName("keywords") val keywords: InitializationData?,
        @SerializedName("businesses_for_list") val businessForList: BusinessForList?,
        @SerializedName("tags_header") val tagsHeader: Map<String, TagsHeader>?,
        @SerializedName("theme") val theme: Map<String, AppThemes>?,
        @SerializedName("tags_icon") val tagsIcon: List<TagIcon>?,
        @SerializedName("tags_icon_outline") val tagsIconOutline: List<TagIcon>?,
        @SerializedName("reward_icons") val rewardIcons: List<TagIcon>?,
        @SerializedName("reward_conditions") val rewardConditions: List<RewardCondition>?,
        @SerializedName("bottom_sheets") val bottomSheets: Map<String, BottomSheet>?,
        @SerializedName("uniform_urls") val uniformUrls: UniformUrls? = null
) {
    /** Pages the server names by purpose. */
    data class UniformUrls(@SerializedName("rakuten_points") val rakutenPoints: String?)

    /**
     * Linear scan, so with duplicate names the earliest entry wins; returns null when the list is
     * absent or nothing matches.
     */
    fun findRewardCondition(aName: String): RewardCondition? {
        return rewardConditions?.firstOrNull {
            // The safe call lets a null element through without a crash; it never matches, since
            // aName cannot be null.
            it?.name == aName
        }
    }

    /**
     * Same first-match rule as findRewardCondition, but over rewardIcons.
     */
    fun findRewardIcon(aName: String): TagIcon? {
        return rewardIcons?.firstOrNull {
            it.name == aName
        }
    }

    fun findTagsIcon(aName: String): TagIcon? {
        return tagsIcon?.firstOrNull {
            it.name == aName
        }
    }

    // Sorted ascending by seq; a missing seq counts as 0.
    fun getBusinessIconsListBySeq(): List<BusinessIcon> {
        // Only the map values are sorted; the keys are dropped.
        return businessIcons?.values
                ?.toMutableList()
                ?.sortedWith(Comparator{ entry1, entry2 ->
                    val leftSeq = entry1?.seq?:0
                    val rightSeq = entry2?.seq?:0
                    // Example: seq 3 and a missing seq compare as 3 against 0, so the entry
                    // without seq comes first; sortedWith is stable, so equal seqs keep the map's
                    // iteration order.
                    when {
                        leftSeq > rightSeq -> 1
                        leftSeq < rightSeq -> -1
                        else -> 0
                    }
                })
                ?: mutableListOf()
    }
}
