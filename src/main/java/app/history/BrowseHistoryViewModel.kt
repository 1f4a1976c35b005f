package app.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.dradadex.projectx.room_database.XProjBrowseHistory
import com.dradadex.projectx.utils.PersistentDbRepository

/** The browse history page's data: the items viewed on item pages, newest first (Room). */
class BrowseHistoryViewModel : ViewModel() {
    fun getHistoryList(): LiveData<List<XProjBrowseHistory>>? =
        PersistentDbRepository.browseHistoryRepo.getBrowseHistoryLiveData()
}
