/*
 * Binds each NoteDetail in the shared list into one row: the page's stats, the text, a swipeable
 * cover pager with a "current/total" counter, two nested lists, the like and view counts, and a
 * link to the comment board. The list is held by reference, so its owner (NewsfeedFragment)
 * changes it in place and then notifies this adapter. Each holder sets its nested lists' layout
 * managers once, and every bind swaps in fresh adapters and listeners because rows are recycled.
 */
package kuo.android.app.page.newsfeed

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.databinding.OrderRatingBinding
import app.feed.CommentAdapter
import app.feed.FeedCoverPagerAdapter
import app.model.NoteDetail
import app.model.ScheduledTask
import com.dradadex.projectx.R
import kuo.android.app.base.MyBaseFragmentContainerActivity
import kuo.android.app.utils.GlideHelper
import kuo.android.app.utils.IntentKeys

/**
 * The news-feed tab's posts (the NoteDetails FeedRepository reads): the page's avatar, name and info, the text, the
 * covers, the post's items and its first comments, its likes and views. "查看留言" opens the post's comment board,
 * where a post or comment is liked and the page followed.
 */
class NewsFeedAdapter(private val context: Context, private val notes: ArrayList<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every entry must be a NoteDetail, since onBindViewHolder casts without checking.
     */
    override fun getItemCount() = notes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        FeedViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_newsfeed_newsfeed, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val note = notes[position] as NoteDetail
        val binding = (holder as FeedViewHolder).binding
        note.stats?.let {
            // getGlideManager may give null, and then nothing loads; an empty avatar URL loads the
            // placeholder drawable instead.
            GlideHelper.getGlideManager(context)?.load(it.avatarUrl.ifEmpty { R.drawable.no_image_available })?.into(binding.avatarImage)
            binding.nameText.text = it.displayName
            binding.ratingCountText.text = it.description
        }
        binding.dateText.text = note.tagLine
        // The first three lines while the text is longer (FeedRepository's summary), else all of it.
        binding.commentText.text = note.summary.ifEmpty { note.createTime }
        // Only ScheduledTask entries of images become covers; any other kind is dropped before the
        // pager sees them.
        val covers = ArrayList(note.images.filterIsInstance<ScheduledTask>())
        // The counter shows only for two or more covers: with 3 covers it starts at "1/3", and
        // with one or none it is blank.
        binding.scoreText.text = if (covers.size > 1) "1/${covers.size}" else ""
        binding.ratingPager.adapter = FeedCoverPagerAdapter(context, covers, position, note.id, binding.scoreText)
        // The pager belongs to a recycled row, so the previous post's listener is removed first;
        // otherwise it would keep writing that post's count into this counter.
        binding.ratingPager.clearOnPageChangeListeners()
        binding.ratingPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(pos: Int) {
                // pos is zero-based: selecting the second of 3 covers shows "2/3".
                binding.scoreText.text = "${pos + 1}/${covers.size}"
            }
        })
        // The row position goes to the nested adapter as text.
        binding.reviewList.adapter = NewsFeedItemHorizontalAdapter(context, note.comments, position.toString())
        // A post without an owner gets an empty list rather than null.
        binding.tagList.adapter = CommentAdapter(context, note.owner?.options ?: ArrayList())
        binding.badgeIcon.setImageResource(if (note.liked) R.drawable.ic_like_filled else R.drawable.ic_like_outline)
        // author holds the like count as text; NewsfeedFragment.onLiked changes it and redraws
        // this row.
        binding.badgeCountText.text = note.author + " 讚"
        binding.pageText.text = note.avatar + " 觀看"
        // The count in brackets comes from owner.icon, or "0" when there is no owner.
        binding.hintText.text = "查看留言 (" + (note.owner?.icon ?: "0") + ")"
        binding.hintText.setOnClickListener { openCommentBoard(note, position) }
    }

    /**
     * NewsFeedCommentBoardFragment reads these extras: the feed id to load, the row position as
     * the post id (defaulting to "0" there) and the page name as its first title.
     */
    private fun openCommentBoard(note: NoteDetail, position: Int) {
        context.startActivity(Intent(context, MyBaseFragmentContainerActivity::class.java)
            .putExtra("fragmentType", context.getString(R.string.fragment_news_feed_comment_board))
            .putExtra(IntentKeys.COMMENT_BOARD_FEED_ID, note.id)
            .putExtra(IntentKeys.COMMENT_BOARD_POST_ID, position.toString())
            .putExtra(IntentKeys.COMMENT_BOARD_TITLE, note.stats?.displayName))
    }

    /**
     * An inner class so the init block can use the adapter's context.
     */
    inner class FeedViewHolder(val binding: OrderRatingBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once per holder; onBindViewHolder replaces only the adapters.
            binding.reviewList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.tagList.layoutManager = LinearLayoutManager(context)
        }
    }

    /** A list's loading footer (layout differentkindprogressbar). */
    class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
