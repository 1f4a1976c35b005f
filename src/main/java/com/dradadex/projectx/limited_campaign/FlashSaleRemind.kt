package com.dradadex.projectx.limited_campaign

import com.dradadex.projectx.model.ApiRepository
import com.dradadex.projectx.model.FlashSaleRemindMsg

/**
 * Sends this remind body (FlashSaleFragmentViewModel.getFlashSaleRemindBody) to POST
 * /flashsale/remind: the reminder's new wording, or null when the call fails or is refused.
 */
suspend fun Map<String, Any?>.flashSaleRemindMessage(): FlashSaleRemindMsg? = try {
    val response = ApiRepository.getFlashSaleReminderMessage(filterValues { it != null }.mapValues { it.value!! })
    if (response.isSuccess) response.data else null
} catch (e: Exception) {
    null
}
