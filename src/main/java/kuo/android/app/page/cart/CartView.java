package kuo.android.app.page.cart;

import android.widget.ImageView;

import com.dradadex.projectx.model.Cart;
import com.dradadex.projectx.model.Item;
import com.dradadex.projectx.model.SelectedPackageData;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart screen contract. Lists and collections are raw types, so element types are not checked at
 * compile time and callers must agree on them.
 */
public interface CartView {
    boolean hasItems();
    ArrayList getItems();
    void addItem(Item param0);
    void addSelectedPackage(SelectedPackageData param0, SelectedItemInfo param1, SelectedCartItemInfo param2, String param3, String param4);
    void showDialog(String param0, String param1, List param2);
    void showCartItems(List param0, String param1);
    void removeItem(Item param0);
    void clearCart();
    void selectItem(Item param0);
    void setCart(Cart param0);
    void loadImage(ImageView param0, String param1);
    void showOrderItems(List param0, String param1);
    void showMessage(String param0, String param1);
    void showListItems(List param0, String param1);
    boolean isCartValid(Cart param0);
    void updateCart(Cart param0);
}
