/*
 * Declares the calls a cart section makes back into its host; every method is abstract, so the
 * selection and delete state is stored by the implementing page. Selection, unselection and
 * deletion take a list of item ids together with a site string, while the delete-list methods take
 * a single Item or a whole Cart.
 */
package kuo.android.app.page.cart;

import android.widget.ImageView;

import com.dradadex.projectx.model.Cart;
import com.dradadex.projectx.model.Item;
import com.dradadex.projectx.model.SelectedPackageData;
import com.dradadex.projectx.model.ShopCartInfo_Coupon_Group;

import java.util.ArrayList;
import java.util.List;

/**
 * What the cart sections ask of the cart page (CartFragmentPx): selection, edit-mode delete lists,
 * deletes, the coupon and package sheets, and notices.
 */
public interface CartView {
    boolean isEditMode();
    ArrayList<String> getDeleteItemIds();
    void showIcon(ImageView imageView, String icon);
    void onItemSelectionChanged();
    void showUseCouponSheet(String sellerId, String merchantId, List<ShopCartInfo_Coupon_Group> dejavuIdContractIds);
    void selectItems(List<String> itemIds, String site);
    void unSelectItems(List<String> itemIds, String site);
    void deleteItems(List<String> itemIds, String site);
    void addToDeleteList(Item item);
    void removeFromDeleteList(Item item);
    void addAllToDeleteList(Cart cart);
    void removeAllFromDeleteList(Cart cart);
    /**
     * Answers for an entire Cart at once, the counterpart of addAllToDeleteList and
     * removeAllFromDeleteList.
     */
    boolean isAllItemsInDeleteList(Cart cart);
    void openPreSelectBottomSheet(SelectedPackageData selectedPackageData, SelectedItemInfo selectedItemInfo,
                                  SelectedCartItemInfo selectedCartItemInfo, String status, String ref);
    void showNoticeDialog(String toastNotice, String reason);
    void showCartItemDeleteConfirmDialog(Item item);
}
