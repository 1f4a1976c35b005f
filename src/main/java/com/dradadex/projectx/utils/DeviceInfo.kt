/*
 * Gson-mapped record of four device strings; the SerializedName values fix the JSON keys.
 */
package com.dradadex.projectx.utils

import com.google.gson.annotations.SerializedName

data class DeviceInfo(@SerializedName("userAgent") val userAgent: String,
                      @SerializedName("ipAddress")val ipAddress: String,
                      @SerializedName("resettableDeviceId")val resettableDeviceId: String,
                      @SerializedName("os")val os: String)
