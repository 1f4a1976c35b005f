/*
 * Loads app-wide initialization data once, when the object is first accessed, and exposes it
 * through a LiveData plus lookup helpers. The init block launches a network request on the IO
 * dispatcher and posts its result to the LiveData. Because of this, getGeneralInfo and the helpers
 * return null until the main thread has applied that post. They stay null if the request throws.
 */
package com.dradadex.projectx.utils

import androidx.lifecycle.MutableLiveData

import com.dradadex.projectx.model.ApiRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object GeneralInfoManager {
    private val TAG: String = GeneralInfoManager::class.java.simpleName
    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling the whole scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob())
    private var generalInfoLiveData: MutableLiveData<Initialization?>? = MutableLiveData()
    init {
        fetchGeneralInfo()
    }
    private fun setGeneralInfoDataLiveData(data: Initialization?) {
        if (generalInfoLiveData == null) {
            generalInfoLiveData = MutableLiveData()
        }
        generalInfoLiveData?.postValue(data)
    }
    fun getGeneralInfo(): Initialization? {
        return getGeneralInfoDataLiveData().getValue()
    }
    fun getGeneralInfoDataLiveData(): MutableLiveData<Initialization?> {
        if (generalInfoLiveData == null) {
            generalInfoLiveData = MutableLiveData()
        }
        return generalInfoLiveData as MutableLiveData<Initialization?>
    }
    fun getSpecificTagIconBy(tagName: String): String? {
        getGeneralInfo()?.let {
            // Returns the image of the first outline icon whose name matches exactly, or null when
            // the data, the list or a match is missing.
            return it.tagsIconOutline?.filter {
                it.name == tagName
            }?.firstOrNull()?.image
        }
        return null
    }
    fun getSpecificTagsHeaderByName(key : String?) : TagsHeader? {
        if (key == null ) {
            return null
        }
        getGeneralInfo()?.let {
            return it.tagsHeader?.entries?.firstOrNull {entry : Map.Entry<String,TagsHeader>  ->
                entry.key == key }?.value
        }
        return null
    }


    private fun fetchGeneralInfo() {
        coroutineScope.launch(Dispatchers.IO) {
            try {
                val response = ApiRepository.getInitialization()
                setGeneralInfoDataLiveData(response.data)
            } catch (e: Exception) {
                XLog.e(TAG, e.message.toString())
            }
        }
    }
}
