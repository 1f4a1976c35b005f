/*
 * Data binding base for an order row layout. It has twelve final view fields filled once by the
 * constructor, plus inflate helpers that build the concrete binding from the
 * row_newsfeed_commentboard_comment layout without a parent. It declares no binding variables, so
 * callers read the view fields directly.
 */
package app.databinding;

import com.dradadex.projectx.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemOrderViewBinding extends ViewDataBinding {

    /**
     * Inflates without a parent and passes the default component.
     */
    public static ItemOrderViewBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOrderViewBinding inflate(final LayoutInflater inflater, final Object component) {
        // With a null parent and attachToRoot false, the caller must add the binding's root view
        // to a hierarchy; the component is forwarded as given.
        return ViewDataBinding.inflateInternal(inflater, R.layout.row_newsfeed_commentboard_comment, null, false, component);
    }

    /**
     * In the concrete binding, headerLayout also holds the layout's root, because the subclass
     * passes the array's root slot into it.
     */
    public final RelativeLayout    headerLayout;
    public final RelativeLayout    imageLayout;
    public final RelativeLayout    ratingLayout;
    public final TextView          titleText;
    public final CircleImageView   avatarImage;
    public final TextView          dateText;
    public final TextView          priceText;
    public final ImageView         statusIcon;
    public final TextView          nameText;
    public final TextView          countText;
    public final TextView          infoText;
    public final RelativeLayout    footerLayout;

    /**
     * The subclass fixes which looked-up view fills each parameter, so every caller must keep this
     * parameter order.
     */
    protected ItemOrderViewBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final RelativeLayout _headerLayout,
                                   final RelativeLayout _imageLayout, final RelativeLayout _ratingLayout, final TextView _titleText,
                                   final CircleImageView _avatarImage, final TextView _dateText, final TextView _priceText, final ImageView _statusIcon,
                                   final TextView _nameText, final TextView _countText, final TextView _infoText, final RelativeLayout _footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = _headerLayout;
        this.imageLayout = _imageLayout;
        this.ratingLayout = _ratingLayout;
        this.titleText = _titleText;
        this.avatarImage = _avatarImage;
        this.dateText = _dateText;
        this.priceText = _priceText;
        this.statusIcon = _statusIcon;
        this.nameText = _nameText;
        this.countText = _countText;
        this.infoText = _infoText;
        this.footerLayout = _footerLayout;
    }
}
