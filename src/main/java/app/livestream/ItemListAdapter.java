/*
 * Renders chat messages in a RecyclerView, choosing each row's look from the message's type field.
 * Every row comes from one layout whose holder exposes a text label and its container. bindItem
 * picks one of three styles: a left-aligned user line with a coloured name prefix, a centred
 * purchase notice, or a centred system notice for any other type. The list passed to the
 * constructor is kept by reference, so the caller's later changes show once the adapter is
 * notified.
 */
package app.livestream;

import com.dradadex.projectx.R;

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

import kuo.android.app.model.ChatMessage;

public class ItemListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The initial empty list is always replaced by the one given to the constructor.
     */
    private List items = new ArrayList();

    public ItemListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Each of the three branches sets gravity, text colour, background and text, so a recycled
     * holder keeps nothing from the message it showed before.
     */
    public void bindItem(ItemViewHolder holder, final int position) {
        if (((ChatMessage) items.get(position)).type.equals("user")) {
            holder.label.setGravity(Gravity.START);
            holder.label.setTextColor(Color.BLACK);

            // The name colour starts as the resource default, and a non-empty color string
            // replaces it; Color.parseColor throws IllegalArgumentException on a value it cannot
            // parse.
            int textColor = context.getResources().getColor(R.color.chat_name_default);
            if(!"".equals(((ChatMessage) items.get(position)).color)){
                textColor = Color.parseColor(((ChatMessage) items.get(position)).color);
            }
            SpannableString finalText = new SpannableString(((ChatMessage) items.get(position)).username + " " + ((ChatMessage) items.get(position)).message);
            // The span covers only the username. With username "amy" and message "hi", the text is
            // "amy hi" and the span is 0 to 3, so "amy" takes textColor and " hi" stays black from
            // setTextColor.
            finalText.setSpan(new ForegroundColorSpan(textColor), 0, ((ChatMessage) items.get(position)).username.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.container.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_chat_user));
            holder.label.setText(finalText);
        } else if (((ChatMessage) items.get(position)).type.equals("buy")) {
            holder.label.setGravity(Gravity.CENTER);
            holder.label.setTextColor(Color.WHITE);

            holder.container.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_chat_buy));
            holder.label.setText(((ChatMessage) items.get(position)).message);
        }  else {
            holder.label.setGravity(Gravity.CENTER);
            holder.label.setTextColor(Color.WHITE);

            holder.container.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_chat_system));
            holder.label.setText(((ChatMessage) items.get(position)).message);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView label;
        public RelativeLayout container;

        public ItemViewHolder(View v) {
            super(v);
            rootView = v;
            label = (TextView) v.findViewById(R.id.chat_message_text);
            container = (RelativeLayout) v.findViewById(R.id.chat_message_container);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, null);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        this.bindItem((ItemViewHolder) viewHolder, position);
    }

}
