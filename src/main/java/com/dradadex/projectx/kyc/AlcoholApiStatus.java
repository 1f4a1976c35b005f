/*
 * Names how a page reacts to an API result: proceed, toast, plain alert, alert with action, or
 * upgrade hint.
 */
package com.dradadex.projectx.kyc;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * KYC 相關頁面 Api Status
 */
public enum AlcoholApiStatus {
    SUCCESS,
    /**
     * 跳 Toast
     */
    SHOW_TOAST,
    /**
     * 跳彈窗
     */
    SHOW_ALERT,
    /**
     * 跳彈窗，並帶有點擊後行為
     */
    SHOW_ACTION_ALERT,
    /**
     * 顯示升級提示頁
     */
    SHOW_UPDATE_HINT;

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final EnumEntries<AlcoholApiStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AlcoholApiStatus> getEntries() {
        return $ENTRIES;
    }
}
