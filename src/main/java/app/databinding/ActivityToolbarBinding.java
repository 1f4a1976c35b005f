/*
 * Holds the views of a toolbar layout inflated through data binding, plus three binding variables
 * that a concrete subclass sets through the abstract setters. The four view fields are fixed once
 * in the constructor. The variables start null and change only through the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dradadex.projectx.widget.AutoResizeTextViewPx;

import kuo.android.app.page.cart.CartViewModel;

public abstract class ActivityToolbarBinding extends ViewDataBinding {

    public final RelativeLayout       rootLayout;
    public final ImageView            backIcon;
    public final TextView             titleText;
    public final AutoResizeTextViewPx titleView;
    /**
     * These protected variables are not read or written anywhere in this class; only the subclass
     * implementations of the three setters below assign them.
     */
    protected CartViewModel           cartViewModel;
    protected String                  actionBarTitle;
    protected Boolean                 isFromBuy123;

    protected ActivityToolbarBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final RelativeLayout _rootLayout,
                                     final ImageView _backIcon, final TextView _titleText, final AutoResizeTextViewPx _titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = _rootLayout;
        this.backIcon = _backIcon;
        this.titleText = _titleText;
        this.titleView = _titleView;
    }

    public abstract void setCartViewModel(CartViewModel cartViewModel);

    public abstract void setActionBarTitle(String actionBarTitle);

    public abstract void setIsFromBuy123(Boolean isFromBuy123);
}
