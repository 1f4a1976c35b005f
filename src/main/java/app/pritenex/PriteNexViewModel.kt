/*
 * Loads campaign items through DailyCampaignRepository and publishes each result to observers as
 * read-only LiveData. An observable flag is raised while a request is in flight.
 */
package app.pritenex

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.ItemList
import kuo.android.app.model.DailyCampaignRepository
import kuo.android.app.utils.callback.CouponsCallback

class PriteNexViewModel : ViewModel() {
    private val resultLiveData = MutableLiveData<ItemList>()
    private val isLoading = ObservableBoolean()
    
    /**
     * Read-only view of resultLiveData, so only load can publish values.
     */
    val result: LiveData<ItemList>
        get() = resultLiveData
    
    fun load(context: Context) {
        isLoading.set(true)
        DailyCampaignRepository.loadItems(context, object : CouponsCallback<ItemList?> {
            override fun onResult(result: ItemList?) {
                // A null result is published as is and still clears the loading flag.
                resultLiveData.setValue(result)
                isLoading.set(false)
            }
        })
    }
}
