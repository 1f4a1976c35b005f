/*
 * Supplies ViewPager pages from a list of tab entries and builds one of two fragment types for
 * each entry. Live instances are tracked by page index from instantiateItem until destroyItem.
 * dispatchFragmentFinished forwards only those two page types to the one listener set through
 * setOnFragmentFinishedListener. When the host pager is a DynamicHeightViewPager, each change of
 * primary page re-measures the pager to the new page's view.
 */
package app.pritenex

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.model.CommentDetails
import kuo.android.app.utils.Logger
import kuo.android.app.view.DynamicHeightViewPager
import kuo.android.app.view.LinearLayoutManagerAccurateOffset

class PriteNexPagerAdapter(fm: FragmentManager,
                                  tabs: ArrayList<Any>,
                                  tabHeight: Int,
                                  layoutManager: LinearLayoutManagerAccurateOffset) : FragmentStatePagerAdapter(fm) {
    private val tag = PriteNexPagerAdapter::class.java.simpleName
    private var tabs = ArrayList<Any>()
    var layoutManager: LinearLayoutManagerAccurateOffset? = null
    private var tabHeight = 0
    /**
     * Live fragments keyed by page index. An entry is added when a page is instantiated and
     * removed when it is destroyed.
     */
    private val fragmentsByPosition = SparseArray<Fragment?>()
    private var onFragmentFinishedListener: OnFragmentFinishedListener? = null
    /**
     * Written both by getItem, which stores the newest instance, and by setPrimaryItem, which
     * stores the shown page.
     */
    private var currentFragment: Fragment? = null
    /**
     * Starts at -1 so that the first primary page is always measured.
     */
    private var currentPosition = -1

    init {
        this.tabs = tabs
        this.layoutManager = layoutManager
        this.tabHeight = tabHeight
    }

    interface OnFragmentFinishedListener {
        fun onFragmentFinished(fragment: Fragment)
    }

    override fun getCount(): Int {
        return tabs.size
    }

    /**
     * Fragments of any other type are dropped silently, and so is every call made before a
     * listener is set.
     */
    fun dispatchFragmentFinished(fragment: Fragment) {
        if (fragment is DailyCampaignFragment2 || fragment is PriteNexFragment) {
            if (onFragmentFinishedListener != null && onFragmentFinishedListener != null) {
                onFragmentFinishedListener!!.onFragmentFinished(fragment)
            }
        }
    }

    /**
     * An entry whose publishTime is "limited" gets DailyCampaignFragment2, and any other value
     * gets PriteNexFragment. The page index is passed as the "position" argument. Every tab
     * entry must be a CommentDetails.
     */
    override fun getItem(position: Int): Fragment {
        Logger.debug(tag, "OrderListPagerAdapter get item limited: " + (tabs[position] as CommentDetails).publishTime)
        val bundle = Bundle()
        bundle.putInt("position", position)
        currentFragment = if ((tabs[position] as CommentDetails).publishTime == "limited") {
            DailyCampaignFragment2()
        } else {
            PriteNexFragment()
        }
        currentFragment?.arguments = bundle
        return currentFragment!!
    }

    fun setOnFragmentFinishedListener(onFragmentFinishedListener: OnFragmentFinishedListener) {
        this.onFragmentFinishedListener = onFragmentFinishedListener
    }

    /**
     * super may return a fragment restored from saved state without calling getItem, and this
     * records whichever instance comes back.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragmentsByPosition.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragmentsByPosition.remove(position)
        super.destroyItem(container, position, `object`)
    }

    /**
     * The pager is measured only once per position change, and only when the page's view already
     * exists. If the view is null, currentPosition stays unchanged, so a later call for the same
     * position tries again.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        if (position != currentPosition) {
            if (container is DynamicHeightViewPager) {
                currentFragment = `object` as Fragment
                val pager = container
                if (currentFragment != null && currentFragment!!.view != null) {
                    currentPosition = position
                    pager.measureCurrentView(currentFragment!!.view)
                }
            }
        }
    }

}
