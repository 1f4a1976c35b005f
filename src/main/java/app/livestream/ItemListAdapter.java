package app.livestream;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.resources.ColorIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import kuo.android.app.model.ChatMessage;

/**
 * Renders chat messages in one of three styles chosen by the message's type: "user", "buy", or any
 * other value as a system line.
 */
public class ItemListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List items = new ArrayList();

    public ItemListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Every branch sets gravity, text colour, background and text, so a recycled holder keeps
     * nothing from the message it showed before.
     */
    public void bindItem(ItemViewHolder holder, final int position) {
        // type is read with equals on the field itself, so each message needs a non-null type.
        if (((ChatMessage) items.get(position)).type.equals("user")) {
            holder.label.setGravity(Gravity.START);
            holder.label.setTextColor(Color.BLACK);

            int textColor = context.getResources().getColor(ColorIds.chat_name_default);
            // An empty nameColor keeps the default colour. Any other value goes to
            // Color.parseColor, which throws IllegalArgumentException on a string it cannot parse.
            if(!"".equals(((ChatMessage) items.get(position)).nameColor)){
                textColor = Color.parseColor(((ChatMessage) items.get(position)).nameColor);
            }
            // Example: name "Amy" and text "hi" give "Amy hi". The span below covers indices 0 to
            // 3, which colours only the name and not the space or the text.
            SpannableString finalText = new SpannableString(((ChatMessage) items.get(position)).name + " " + ((ChatMessage) items.get(position)).text);
            finalText.setSpan(new ForegroundColorSpan(textColor), 0, ((ChatMessage) items.get(position)).name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.container.setBackgroundDrawable(context.getResources().getDrawable(DrawableIds.bg_chat_user));
            holder.label.setText(finalText);
        } else if (((ChatMessage) items.get(position)).type.equals("buy")) {
            holder.label.setGravity(Gravity.CENTER);
            holder.label.setTextColor(Color.WHITE);

            holder.container.setBackgroundDrawable(context.getResources().getDrawable(DrawableIds.bg_chat_buy));
            holder.label.setText(((ChatMessage) items.get(position)).text);
        }  else {
            holder.label.setGravity(Gravity.CENTER);
            holder.label.setTextColor(Color.WHITE);

            holder.container.setBackgroundDrawable(context.getResources().getDrawable(DrawableIds.bg_chat_system));
            holder.label.setText(((ChatMessage) items.get(position)).text);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView label;
        public RelativeLayout container;

        public ItemViewHolder(View v) {
            super(v);
            rootView = v;
            label = (TextView) v.findViewById(ResourceIds.chat_message_text);
            container = (RelativeLayout) v.findViewById(ResourceIds.chat_message_container);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_chat_message, null);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        this.bindItem((ItemViewHolder) viewHolder, position);
    }

}
