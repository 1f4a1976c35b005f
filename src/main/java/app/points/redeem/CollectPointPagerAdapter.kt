/*
 * Supplies one fragment per tab of the given TabLayout. A tab whose text is contained in "獲得紀錄"
 * gets a CollectPointRecordFragment built with showMore; every other tab gets a RedeemLogFragment.
 * Instantiated fragments are kept by position until destroyed, and the page the pager makes
 * primary is tracked as currentFragment.
 */
package app.points.redeem

import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.google.android.material.tabs.TabLayout

import kuo.android.app.utils.Logger

class CollectPointPagerAdapter(fm: FragmentManager, private val mTabs: TabLayout, private var showMore: Boolean) : FragmentStatePagerAdapter(fm) {

    /**
     * Holds each page's fragment from instantiateItem until destroyItem, keyed by page position.
     */
    private val fragments = SparseArray<Fragment>()
    private var currentPosition = -1

    private var currentFragment: Fragment? = null

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    override fun getCount(): Int {
        return mTabs.tabCount
    }

    override fun getItem(position: Int): Fragment {

        Logger.debug(TAG, "CollectPointPagerAdapter get item : " + position.toString())

        val myFragment: Fragment
        // Both the tab and its text are forced with !!, so every position below tabCount must have
        // a tab with text.
        if ("獲得紀錄".contains(mTabs.getTabAt(position)!!.text!!.toString())) {
            myFragment = CollectPointRecordFragment.newInstance(showMore)
            currentFragment = myFragment
        } else {
            myFragment = RedeemLogFragment.newInstance()
            currentFragment = myFragment
        }
        return myFragment
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments.put(position, fragment)
        return fragment
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        // currentPosition is recorded only once the fragment has a view. A page made primary
        // before its view exists is checked again on the next call.
        if (position != currentPosition) {
            currentFragment = obj as Fragment
            if (currentFragment != null && currentFragment!!.view != null) {
                currentPosition = position
            }
        }
    }

    companion object {

        private val TAG = CollectPointPagerAdapter::class.java.simpleName
    }

}
