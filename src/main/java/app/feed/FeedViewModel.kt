/*
 * Holds feed results for a screen: loadFeeds raises a loading flag and asks CommentRepository for
 * comments, and the callback publishes the result, which may be null, to the LiveData from
 * getFeeds and clears the flag.
 */
package app.feed

import android.content.Context

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.model.ResultWrapper

import kuo.android.app.model.CommentRepository
import kuo.android.app.utils.callback.CouponsCallback

class FeedViewModel : ViewModel() {
    private val isLoading = ObservableBoolean(false)
    private val feeds = MutableLiveData<ResultWrapper>()

    private fun onFeedLoaded(result: ResultWrapper?) {
        // Uses setValue, so the callback has to arrive on the main thread.
        feeds.value = result
        isLoading.set(false)
    }

    fun getFeeds(): LiveData<ResultWrapper> {
        return feeds
    }

    fun loadFeeds(context: Context, feedId: String, sortkey: String, floor: String) {
        isLoading.set(true)
        CommentRepository.loadComments(context, feedId, sortkey, floor, object : CouponsCallback<ResultWrapper?> {
            override fun onResult(result: ResultWrapper?) = onFeedLoaded(result)
        })
    }
}
