/*
 * Tells callers whether a campaign data request reached the API or failed; entries are built once
 * from values().
 */
package com.dradadex.projectx.limited_campaign;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 限時活動 request data status
 */
public enum ApiStatus {
    /**
     * api 連接成功
     */
    SUCCESS,
    /**
     * api 連接失敗
     */
    ERROR;

    private static final EnumEntries<ApiStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ApiStatus> getEntries() {
        return $ENTRIES;
    }
}
