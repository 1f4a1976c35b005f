package com.dradadex.projectx.utils

/**
 * A feedback bottom sheet offered for a reward condition (GET /initialization bottom_sheets); its
 * presence alone decides whether the item page opens the sheet.
 */
class BottomSheet
