package kuo.android.app.page.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dradadex.projectx.R;
import com.dradadex.projectx.utils.IntentUtils;

import java.util.List;

import kuo.android.app.base.ItemListAdapter;
import kuo.android.app.model.Item;
import kuo.android.app.utils.IntentKeys;

/** The index page's horizontal strip of items (its sales ranking); a tap opens the item. */
public class CategoryTagsAdapter extends ItemListAdapter {
    private final Context context;
    private final List tags;

    public CategoryTagsAdapter(Context context, Fragment fragment, List tags, String pageName, String sourcePage) {
        super(context, fragment, pageName);
        this.context = context;
        this.tags = tags;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.row_index_tag_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Item item = (Item) tags.get(position);
        bindItem(item, position, (ItemViewHolder) holder);
        holder.itemView.setOnClickListener(view -> IntentUtils.INSTANCE.intentToItemForResult((Activity) context,
            new Intent().putExtra(IntentKeys.SKU_ID, item.skuid), "a_items_ranking_" + position));
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }
}
