package com.dradadex.projectx.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Tracking pixels the GTM tag providers fire (RTB tags and Yahoo spp.pl); answers are not read.
 */
interface ApiServiceGTM {
    @GET("tags")
    fun getRtbInfoTracking(
        @Query("type") type: String,
        @Query("ckt") ckt: String,
        @Query("ck") ck: String,
        @Query("id") id: String
    ): Call<Void?>

    @GET("tags")
    fun getRtbInfoTrackingAt(
        @Query("type") type: String,
        @Query("ckt") ckt: String,
        @Query("ck") ck: String,
        @Query("id") id: String,
        @Query("ts") timeStamp: Long
    ): Call<Void?>

    /**
     * The purchase tag; with withTimeStamp the request carries the send time (ts, in ms).
     */
    fun getRtbInfoConfirmTracking(type: String, ckt: String, ck: String, id: String, withTimeStamp: Boolean): Call<Void?> =
        if (withTimeStamp) getRtbInfoTrackingAt(type, ckt, ck, id, System.currentTimeMillis())
        else getRtbInfoTracking(type, ckt, ck, id)

    @GET
    fun getYahooInfoTracking(@Url url: String): Call<Void>
}
