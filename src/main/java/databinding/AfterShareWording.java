/*
 * Looks up each view of the price breakdown sheet once, in the private constructor that inflate
 * calls, and gives the list a LinearLayoutManager so callers only set its adapter. Header wraps
 * the two views of the included title row and finds them inside that row's root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dradadex.projectx.R;

/** The views of the cart's price breakdown sheet (bottomsheet_cart_checkoutdetaillist). */
public final class AfterShareWording implements ViewBinding {
    /** The sheet's title row (view_bottomsheet_titlelayout). */
    public static final class Header {
        public final TextView titleTxt;
        public final ImageView closeImg;

        /**
         * root is the included row found by id; if it is absent, these lookups throw a
         * NullPointerException.
         */
        Header(View root) {
            titleTxt = root.findViewById(R.id.titleTxt);
            closeImg = root.findViewById(R.id.closeImg);
        }
    }

    private final View root;
    public final Header cartCheckoutDetailHeader;
    public final RecyclerView cartCheckoutDetailRecyclerView;
    public final LinearLayout cartCheckoutDetailPriceShipmentNoticeLayout;
    public final TextView cartCheckoutDetailPriceShipmentNoticeTxt;
    public final TextView cartCheckoutDetailPriceFinalTxt;

    private AfterShareWording(View root) {
        this.root = root;
        cartCheckoutDetailHeader = new Header(root.findViewById(R.id.cartCheckoutDetailHeader));
        cartCheckoutDetailRecyclerView = root.findViewById(R.id.cartCheckoutDetailRecyclerView);
        // Set at construction, so a RecyclerView missing from the layout fails here rather than
        // when an adapter is set.
        cartCheckoutDetailRecyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
        cartCheckoutDetailPriceShipmentNoticeLayout = root.findViewById(R.id.cartCheckoutDetailPriceShipmentNoticeLayout);
        cartCheckoutDetailPriceShipmentNoticeTxt = root.findViewById(R.id.cartCheckoutDetailPriceShipmentNoticeTxt);
        cartCheckoutDetailPriceFinalTxt = root.findViewById(R.id.cartCheckoutDetailPriceFinalTxt);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * parent and attachToParent are passed straight to LayoutInflater.inflate.
     */
    public static AfterShareWording inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new AfterShareWording(inflater.inflate(R.layout.bottomsheet_cart_checkoutdetaillist, parent, attachToParent));
    }
}
