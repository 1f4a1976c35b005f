package kuo.android.app.page.index;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dradadex.projectx.utils.DeeplinkHandler;

import java.util.List;

import kuo.android.app.model.LinkItem;

/**
 * The index page's category grid: one cell per link (its name); a tap opens the link. Collapsed,
 * it shows the first row of cells only.
 */
public class CategoryGridAdapter extends BaseAdapter {
    private static final int COLLAPSED_CELLS = 4;
    private final Context context;
    private final List links;
    private boolean expanded;

    public CategoryGridAdapter(Context context, Fragment fragment, Activity activity, List links, IndexAdapter indexAdapter,
                               String categoryName, View left, View right, boolean expanded) {
        this.context = context;
        this.links = links;
        this.expanded = expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return expanded ? links.size() : Math.min(links.size(), COLLAPSED_CELLS);
    }

    @Override
    public Object getItem(int position) {
        return links.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        final LinkItem link = (LinkItem) links.get(position);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 16, 0, 16);
        cell.setText(link.getName());
        cell.setOnClickListener(view -> DeeplinkHandler.Companion.goHandleDeeplink(context, link.getUrl(), "a_items_category_" + position));
        return cell;
    }
}
