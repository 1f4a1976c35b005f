/*
 * Keeps a cached notification show-up rate read from Firebase Remote Config. Loading the object
 * sets a one-hour minimum fetch interval once. getShowUpRate answers from the cache when it is set
 * and otherwise calls fetchShowUpRate. That method fetches and activates the config
 * asynchronously, fills the cache and then invokes the callback.
 */
package com.dradadex.projectx.utils

import android.util.Log

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

object FirebaseRemoteConfigManager {
    private val TAG = javaClass.simpleName
    private val minimumFetchIntervalInSeconds: Long = 3600
    private var showUpRate : Double? = null
    init {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(minimumFetchIntervalInSeconds)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
    }

     fun fetchShowUpRate(callback: ((Double?) -> Unit)?) {
       try {
           val remoteConfig = FirebaseRemoteConfig.getInstance()
           remoteConfig.fetchAndActivate().addOnCompleteListener {
               if (it.isSuccessful) {
                   Log.d(TAG, "initFirebaseRemoteConfig, notificationShowUpRate=${remoteConfig.getDouble("notificationShowUpRate")}")
                   showUpRate = remoteConfig.getDouble("notificationShowUpRate")
               }
               else {
                   Log.e(TAG, "initFirebaseRemoteConfig, failed")
                   // On a failed fetch an earlier fetched value is kept; only when none exists
                   // does it fall back to 1.0.
                   if (showUpRate == null) {
                       showUpRate = 1.0
                   }
               }
               callback?.invoke(showUpRate)
           }
       }catch (e : Exception){
           e.printStackTrace()
           // Exceptions thrown while starting the fetch report 1.0 without caching it, so the next
           // getShowUpRate fetches again.
           callback?.invoke(1.0)
       }
    }

    fun getShowUpRate(callback: ((Double?) -> Unit)) {
        if (showUpRate != null) {
            callback.invoke(showUpRate)
        }else{
            //fetch again
            fetchShowUpRate(callback)
        }
    }

}
