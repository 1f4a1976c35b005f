/*
 * Owner producer that always returns the fragment it was constructed with.
 */
package kuo.android.app.page.favorite

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
