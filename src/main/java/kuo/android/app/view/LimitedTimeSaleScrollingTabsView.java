package kuo.android.app.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The scrolling tabs of the limited-time-sale page; the selected tab follows the shown sale.
 */
public class LimitedTimeSaleScrollingTabsView extends ScrollTabsViewBase {
    public LimitedTimeSaleScrollingTabsView(Context context) {
        super(context);
    }

    public LimitedTimeSaleScrollingTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPriteNexPosition(int position) {
        selectTab(position);
    }
}
