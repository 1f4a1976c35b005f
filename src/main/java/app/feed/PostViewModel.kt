/*
 * Holds one feed post for a screen: loadPost asks FeedRepository for the post by id and publishes
 * the result, which may be null, through the LiveData that getPost returns, with the loading flag
 * raised until the callback arrives.
 */
package app.feed

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.ItemGroup
import kuo.android.app.model.FeedRepository
import kuo.android.app.utils.callback.CouponsCallback

class PostViewModel : ViewModel() {
    private val loading = ObservableBoolean(false)
    private val postLiveData = MutableLiveData<ItemGroup>()

    fun getPost(): LiveData<ItemGroup> {
        return postLiveData
    }

    /**
     * 加载文章
     */
    fun loadPost(context: Context, postId: String) {
        loading.set(true)
        FeedRepository.loadFeed(context, postId, object : CouponsCallback<ItemGroup?> {
            override fun onResult(item: ItemGroup?) {
                postLiveData.value = item
                loading.set(false)
            }
        })
    }
}
