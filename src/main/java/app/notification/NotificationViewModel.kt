package app.notification

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.NotificationItem
import kuo.android.app.model.PushRepository

/** The notification center's pushes for a visitor without a sign-in: the general pushes with their stored read flags. */
class NotificationViewModel : ViewModel() {
    private val notifications = MutableLiveData<ArrayList<NotificationItem>>()

    fun loadNotifications(context: Context) {
        PushRepository().loadPushes(context, object : PushRepository.PushCallback {
            override fun onLoaded(result: ArrayList<NotificationItem>) {
                notifications.value = result
            }
        })
    }

    fun getNotifications(): LiveData<ArrayList<NotificationItem>> = notifications
}
