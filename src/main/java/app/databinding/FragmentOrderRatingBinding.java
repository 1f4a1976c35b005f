/*
 * Data binding base for an order-rating layout. It declares thirty-five final view fields that the
 * constructor fills in once, and two inflate helpers that build the concrete binding from a layout
 * resource. The class has no binding variables or setters, so callers only read the view fields
 * after inflation.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


import de.hdodenhof.circleimageview.CircleImageView;

import kuo.android.app.view.AutoResizeTextView;
import kuo.android.app.view.WrapContentHeightViewPagerForOrderRating;

public abstract class FragmentOrderRatingBinding extends ViewDataBinding {

    /**
     * Delegates to the overload below with no parent and a null component.
     */
    public static FragmentOrderRatingBinding inflate(final LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static FragmentOrderRatingBinding inflate(final LayoutInflater inflater, final Object component) {
        // Uses the layout resource row_newsfeed_commentboard_newsfeed with a null parent and
        // attachToRoot false. The returned binding's root is therefore a detached view that the
        // caller must add to a hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_newsfeed_commentboard_newsfeed, null, false, component);
    }

    /**
     * Each field is final and public and is assigned exactly once in the constructor from the
     * views the subclass looked up. A field is null only if the subclass passed null for it.
     */
    public final CircleImageView                       avatarImage;
    public final RelativeLayout                        headerLayout;
    public final TextView                              nameText;
    public final RelativeLayout                        ratingLayout;
    public final TextView                              ratingText;
    public final AutoResizeTextView                    commentText;
    public final ImageView                             photoImage;
    public final RelativeLayout                        photoLayout;
    public final RelativeLayout                        dateLayout;
    public final TextView                              dateText;
    public final TextView                              timeText;
    public final RelativeLayout                        tagLayout;
    public final ImageView                             tagIcon;
    /**
     * photoPager, pageText and dotsLayout are independent fields, and nothing in this class links
     * the pager to its page label or dots. Any syncing between them has to happen in the code that
     * uses the binding.
     */
    public final WrapContentHeightViewPagerForOrderRating photoPager;
    public final TextView                              pageText;
    public final LinearLayout                          dotsLayout;
    public final ImageView                             starIcon;
    public final RelativeLayout                        starLayout;
    public final TextView                              starText;
    public final TextView                              totalText;
    public final RelativeLayout                        totalLayout;
    public final TextView                              emptyText;
    /**
     * No adapter or layout manager is set on itemList here, so the caller has to supply both
     * before the RecyclerView shows any rows.
     */
    public final RecyclerView                          itemList;
    public final RelativeLayout                        footerLayout;
    public final AutoResizeTextView                    footerText;
    public final ImageView                             footerIcon;
    public final RelativeLayout                        actionLayout;
    public final TextView                              actionText;
    public final ImageView                             actionIcon;
    public final TextView                              priceText;
    public final TextView                              priceUnitText;
    public final AutoResizeTextView                    priceValueText;
    public final ImageView                             priceIcon;
    public final RelativeLayout                        priceLayout;
    /**
     * dividerView is typed as plain View, so any view class in the layout fits this slot without a
     * narrower cast.
     */
    public final View                                  dividerView;

    /**
     * Parameters arrive in the same order as the fields are declared. The subclass decides which
     * looked-up view goes into each slot, so reordering parameters here requires the same change
     * in every subclass call.
     */
    protected FragmentOrderRatingBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                         final CircleImageView _avatarImage, final RelativeLayout _headerLayout, final TextView _nameText, final RelativeLayout _ratingLayout,
                                         final TextView _ratingText, final AutoResizeTextView _commentText, final ImageView _photoImage, final RelativeLayout _photoLayout,
                                         final RelativeLayout _dateLayout, final TextView _dateText, final TextView _timeText, final RelativeLayout _tagLayout,
                                         final ImageView _tagIcon, final WrapContentHeightViewPagerForOrderRating _photoPager, final TextView _pageText,
                                         final LinearLayout _dotsLayout, final ImageView _starIcon, final RelativeLayout _starLayout, final TextView _starText,
                                         final TextView _totalText, final RelativeLayout _totalLayout, final TextView _emptyText, final RecyclerView _itemList,
                                         final RelativeLayout _footerLayout, final AutoResizeTextView _footerText, final ImageView _footerIcon,
                                         final RelativeLayout _actionLayout, final TextView _actionText, final ImageView _actionIcon, final TextView _priceText,
                                         final TextView _priceUnitText, final AutoResizeTextView _priceValueText, final ImageView _priceIcon,
                                         final RelativeLayout _priceLayout, final View _dividerView) {
        // The ViewDataBinding constructor runs first with the component, the root view and the
        // number of observed local fields, before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = _avatarImage;
        this.headerLayout = _headerLayout;
        this.nameText = _nameText;
        this.ratingLayout = _ratingLayout;
        this.ratingText = _ratingText;
        this.commentText = _commentText;
        this.photoImage = _photoImage;
        this.photoLayout = _photoLayout;
        this.dateLayout = _dateLayout;
        this.dateText = _dateText;
        this.timeText = _timeText;
        this.tagLayout = _tagLayout;
        this.tagIcon = _tagIcon;
        this.photoPager = _photoPager;
        this.pageText = _pageText;
        this.dotsLayout = _dotsLayout;
        this.starIcon = _starIcon;
        this.starLayout = _starLayout;
        this.starText = _starText;
        this.totalText = _totalText;
        this.totalLayout = _totalLayout;
        this.emptyText = _emptyText;
        this.itemList = _itemList;
        this.footerLayout = _footerLayout;
        this.footerText = _footerText;
        this.footerIcon = _footerIcon;
        this.actionLayout = _actionLayout;
        this.actionText = _actionText;
        this.actionIcon = _actionIcon;
        this.priceText = _priceText;
        this.priceUnitText = _priceUnitText;
        this.priceValueText = _priceValueText;
        this.priceIcon = _priceIcon;
        this.priceLayout = _priceLayout;
        this.dividerView = _dividerView;
    }
}
