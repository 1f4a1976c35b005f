package com.dradadex.projectx.item

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dradadex.projectx.R
import com.dradadex.projectx.utils.PersistentDbRepository
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The feedback sheet the item page offers for a reward condition (argument "rewardCondition") at
 * most once a day: showing it stamps "{rewardCondition}_showTime", which
 * PersistentDbRepository.isFeedbackBottomSheetShowOverOneDay reads.
 */
class ItemPageFeedbackBottomSheetDialog : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            setPadding(48, 48, 48, 48)
            setText(R.string.item_feedback_description)
        }

    override fun onStart() {
        super.onStart()
        val rewardCondition = arguments?.getString("rewardCondition") ?: return
        requireContext().getSharedPreferences(PersistentDbRepository::class.java.name, Context.MODE_PRIVATE).edit()
            .putLong("${rewardCondition}_showTime", System.currentTimeMillis()).apply()
    }
}
