/*
 * Declares twelve view references for a layout and stores them once through a protected
 * constructor, which subclasses such as CartFullBinding call with views resolved by mapBindings.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CartListBinding extends androidx.databinding.ViewDataBinding{

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final LinearLayout footer;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final CircleImageView secondaryAvatar;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView badgeIcon;

    @NonNull
    public final ImageView countText;

    @NonNull
    public final TextView actionText;

    /**
     * Parameter order differs from field order (searchInput third, titleText fifth, subtitleText
     * seventh), so callers must follow this list; same-typed arguments such as the TextViews can
     * be swapped without a compile error.
     */
    protected CartListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView itemList
        , CircleImageView avatar
        , EditText searchInput
        , LinearLayout footer
        , TextView titleText
        , CircleImageView secondaryAvatar
        , TextView subtitleText
        , RelativeLayout headerLayout
        , TextView priceText
        , TextView badgeIcon
        , ImageView countText
        , TextView actionText
    ) {
        // CartFullBinding passes 0 here, since it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
        this.avatar = avatar;
        this.searchInput = searchInput;
        this.footer = footer;
        this.titleText = titleText;
        this.secondaryAvatar = secondaryAvatar;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.priceText = priceText;
        this.badgeIcon = badgeIcon;
        this.countText = countText;
        this.actionText = actionText;
    }
}
