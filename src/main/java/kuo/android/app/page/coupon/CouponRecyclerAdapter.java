/*
 * Adapts a mixed list to a RecyclerView, picking each row type from the entry: HeaderItem objects
 * become headers, the strings "coupon", "event" and "space" become the coupon list, event menu and
 * spacer rows, and anything else becomes a grid row. On its first bind the coupon row may post a
 * login event and only then calls loadCouponsInto, which fills a nested CouponAdapter from the
 * GeneralCoupons and ExternalCoupons singletons. The shared pendingCoupons list is set as a tag on
 * that nested list to stop repeat loads, and grid rows nest a two-column ItemGridAdapter.
 */
package kuo.android.app.page.coupon;

import com.dradadex.projectx.R;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.List;

import adapters.ItemGridAdapter;
import app.net.ApiClient;

import kuo.android.app.base.MyBaseAppCompatActivity;
import kuo.android.app.base.ProductListAdapter;
import kuo.android.app.model.CouponsMenuList;
import kuo.android.app.model.ExternalCoupons;
import kuo.android.app.model.GeneralConfig;
import kuo.android.app.model.GeneralCoupons;
import kuo.android.app.model.HeaderItem;
import kuo.android.app.model.Item;
import kuo.android.app.utils.GridLayoutManagerWithSmoothScroller;
import kuo.android.app.utils.Logger;
import kuo.android.app.utils.callback.CouponsCallback;
import kuo.android.app.view.GridSpaceItemDecoration;
import kuo.android.app.view.LoadingDialog;
import kuo.android.app.view.ProgressHelper;
import kuo.android.app.view.SpaceItemDecoration;

import org.json.JSONObject;

public class CouponRecyclerAdapter extends ProductListAdapter {

    private static final String TAG = "c";
    /**
     * Row type codes returned by getItemViewType and matched in onCreateViewHolder; viewTypeList
     * is the fallback for any entry that is neither a HeaderItem nor one of the three marker
     * strings.
     */
    private final int viewTypeHeader = 1;
    private final int viewTypeCoupon = 2;
    private final int viewTypeEvent = 3;
    private final int viewTypeList = 4;
    private final int viewTypeSpace = 5;
    /**
     * Raw list mixing HeaderItem objects, the marker strings "coupon", "event" and "space", and
     * Lists of Item for grid rows; its size is the row count.
     */
    private List items;
    CouponAdapter couponAdapter;
    private int headerCount = 0;
    private String mode = "";
    private int selectedPosition = -1;

    WindowManager windowManager;
    public Context context;
    Display display;
    MyBaseAppCompatActivity activity;
    DisplayMetrics metrics;
    // 螢幕寬度(dp)
    float screenWidthDp;
    float density;
    Fragment fragment;
    boolean enableSelection = false;

    /**
     * The context must be a MyBaseAppCompatActivity because it is cast below; a null context
     * passes that cast and leaves the screen fields unset. Stable ids are switched on here, with
     * getItemId supplying them.
     */
    public CouponRecyclerAdapter(Context context, List items, Fragment
            fragment, String screenName, int headerCount, boolean enableSelection) {
        // The parent always gets the fixed screen name "mycouponlist"; the screenName argument is
        // kept in mode instead.
        super(context, fragment, "mycouponlist");
        this.context = context;
        this.activity = (MyBaseAppCompatActivity) context;
        this.items = items;
        if (context != null) {
            metrics = context.getResources().getDisplayMetrics();
            windowManager = (WindowManager) this.context
                    .getSystemService(Context.WINDOW_SERVICE);
            display = windowManager.getDefaultDisplay();
            density = this.context.getResources().getDisplayMetrics().density;
            // Width in dp is pixels over density, e.g. 1080 px at density 3.0 gives 360 dp; it is
            // computed from the resource metrics before display.getMetrics fills the metrics
            // object from the display.
            screenWidthDp = metrics.widthPixels / density;
            display.getMetrics(metrics);
        }

        this.fragment = fragment;
        this.mode = screenName;
        this.headerCount = headerCount;
        Logger.error(TAG, "headerCount : " + headerCount);
        setHasStableIds(true);
        this.enableSelection = enableSelection;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // HeaderItem is tested first; the remaining tests compare the entry with marker strings
        // through equals, and any other object, such as a List of Item, falls through to
        // viewTypeList.
        if (items.get(position) instanceof HeaderItem) {
            return viewTypeHeader;
        } else if (items.get(position).equals("coupon")) {
            return viewTypeCoupon;
        } else if (items.get(position).equals("event")) {
            return viewTypeEvent;
        } else if (items.get(position).equals("space")) {
            return viewTypeSpace;
        } else {
            return viewTypeList;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 final int position) {
        if (holder instanceof CouponHeaderViewHolder) {
            CouponHeaderViewHolder couponHeaderHolder = ((CouponHeaderViewHolder) holder);
            HeaderItem headerItem = (HeaderItem) items
                    .get(position);
            couponHeaderHolder.titleText.setText(headerItem.title);
            // Only the header at position 0 shows the rule button; a recycled holder moved to
            // another position must be hidden again, which is why both cases set visibility.
            if (position != 0) {
                couponHeaderHolder.ruleButton.setVisibility(View.GONE);
            } else {
                couponHeaderHolder.ruleButton.setVisibility(View.VISIBLE);
            }
            couponHeaderHolder.ruleButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    showRuleDialog();
                }
            });
        } else if (holder instanceof CouponListViewHolder) {
            CouponListViewHolder listHolder = ((CouponListViewHolder) holder);
            // Identity check against the shared pendingCoupons marker: a holder whose nested list
            // was already tagged keeps its current adapter and no new request is sent.
            if (listHolder.couponRecycler.getTag() == pendingCoupons) {
                return;
            }

            // Hidden before loading; loadCouponsInto shows it again when the result is null or
            // empty.
            listHolder.emptyView.setVisibility(View.GONE);
            // pendingCoupons is cleared and then copied, so this first adapter has no rows and
            // only holds the place until loadCouponsInto sets a filled one.
            pendingCoupons.clear();
            List list = new ArrayList<>();
            list.addAll(pendingCoupons);
            couponAdapter = new CouponAdapter(
                    context, fragment, list, enableSelection);
            listHolder.couponRecycler.setAdapter(couponAdapter);
            // For the general_login and personal_login activities with a user token, coupons are
            // loaded only inside the response listener of the login-event post, so the load waits
            // for the server's reply; in every other case loading starts at once.
            if (GeneralConfig.getInstance().getLoginActivity().equals("general_login") || GeneralConfig.getInstance().getLoginActivity().equals("personal_login")) {
                if (ApiClient.peekInstance().hasUserToken()) {
                    // The try is needed because JSONObject.put declares the checked JSONException.
                    try {
                        JSONObject loginParams = new JSONObject();
                        loginParams.put("user_id", ApiClient.peekInstance().getUserId());
                        loginParams.put("event", GeneralConfig.getInstance().getLoginActivity());

                        ApiClient.peekInstance().postJson(context,
                                ApiClient.fallbackHost,
                                "/coupon_service/event/login", loginParams,
                                new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject json) {
                                        Logger.debug(TAG, "get Coupon api response " + json);

                                        loadCouponsInto(listHolder);
                                    }
                                });
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    loadCouponsInto(listHolder);
                }
            } else {
                loadCouponsInto(listHolder);

            }
            // The tag is set right after the asynchronous work starts, before any coupons arrive,
            // so a rebind during loading already returns early.
            listHolder.couponRecycler.setTag(pendingCoupons);
        } else if (items.get(position).equals("event")) {
            CouponMenuViewHolder couponMenuHolder = ((CouponMenuViewHolder) holder);
            CouponsMenuList couponsMenuList = CouponsMenuList.instance;

            if (!couponsMenuList.getMenuTitle().isEmpty()) {
                couponMenuHolder.menuTitle.setText(couponsMenuList
                        .getMenuTitle());
            }

            // 如果折價券活動至少有1個
            if (couponsMenuList.size() > 0) {
                couponMenuHolder.menuContainer.setVisibility(View.VISIBLE);
                couponMenuHolder.menuRecycler.setVisibility(View.VISIBLE);
                // 使用水平排列的列表
                LinearLayoutManager layoutManager = new LinearLayoutManager(
                        context, LinearLayoutManager.HORIZONTAL, false);
                // 設定列表裡元素的資料來源
                CouponsMenuAdapter couponsMenuAdapter = new CouponsMenuAdapter(
                        context, fragment, couponsMenuList);
                // 設定列表的Layout為上面變數設定的值
                couponMenuHolder.menuRecycler.setLayoutManager(layoutManager);
                // 設定列表裡元素的資料來源
                couponMenuHolder.menuRecycler
                        .setAdapter(couponsMenuAdapter);
            } else {
                // With no events both the container and the list are set to GONE, so a recycled
                // holder that showed events earlier is hidden again here.
                couponMenuHolder.menuContainer.setVisibility(View.GONE);
                couponMenuHolder.menuRecycler.setVisibility(View.GONE);
            }

        } else if (holder instanceof CouponSpaceViewHolder) {

        } else if (items.get(position) instanceof List
                && ((List) items.get(position)).get(0) instanceof Item) {
            // Reached only for a List whose first element is an Item; a new ItemGridAdapter over
            // that sub-list is created on every bind and shares this adapter's listener.
            CouponGridViewHolder couponGridViewHolder = (CouponGridViewHolder) holder;
            couponGridViewHolder.gridRecycler.setVisibility(View.VISIBLE);

            ProductListAdapter itemGridAdapter = new ItemGridAdapter(
                    context, (List) items.get(position),
                    "mycouponlist", fragment, 0);
            itemGridAdapter.setListener(getListener());
            GridLayoutManager gridLayoutManager = new GridLayoutManagerWithSmoothScroller(
                    context, 2);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int spanPosition) {
                    // Each cell spans one of the two columns, so items fill the grid two per row,
                    // e.g. five items give three rows with one cell left empty.
                    return 1;
                }
            });
            couponGridViewHolder.gridRecycler
                    .setLayoutManager(gridLayoutManager);
            couponGridViewHolder.gridRecycler.setAdapter(itemGridAdapter);
            // Holders are recycled and rebound, so the spacing decoration is added only when none
            // exists; adding one per bind would stack the spacing.
            if (couponGridViewHolder.gridRecycler.getItemDecorationCount() == 0) {
                couponGridViewHolder.gridRecycler.addItemDecoration(
                        new GridSpaceItemDecoration(context, 5, 0));
            }
        } else {
            // Any other entry that reaches the grid type, such as a List of non-Item objects,
            // shows no grid.
            CouponGridViewHolder couponGridViewHolder = (CouponGridViewHolder) holder;
            couponGridViewHolder.gridRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        Logger.error(TAG, "viewType : " + viewType);
        if (viewType == viewTypeHeader) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_header,
                    parent, false);
            return new CouponHeaderViewHolder(view);
        } else if (viewType == viewTypeCoupon) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_list,
                    parent, false);
            return new CouponListViewHolder(view);
        } else if (viewType == viewTypeEvent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_menu,
                    parent, false);
            return new CouponMenuViewHolder(view);
        } else if (viewType == viewTypeSpace) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_space,
                    parent, false);
            return new CouponSpaceViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_grid, null);
            return new CouponGridViewHolder(view);
        }
    }

    private static class CouponListViewHolder extends RecyclerView.ViewHolder {
        View root;
        RecyclerView couponRecycler;
        TextView titleText;
        RelativeLayout emptyView;

        public CouponListViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            couponRecycler = (RecyclerView) itemView
                    .findViewById(R.id.couponList);
            titleText = (TextView) itemView
                    .findViewById(R.id.subtitleText);
            emptyView = (RelativeLayout) itemView
                    .findViewById(R.id.emptyLayout);
        }
    }

    private static class CouponHeaderViewHolder extends RecyclerView.ViewHolder {
        View root;
        TextView titleText;
        RelativeLayout ruleButton;
        TextView subtitleText;

        public CouponHeaderViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            titleText = (TextView) itemView
                    .findViewById(R.id.titleText);
            ruleButton = (RelativeLayout) itemView
                    .findViewById(R.id.ruleButton);
            subtitleText = (TextView) itemView
                    .findViewById(R.id.subtitleText);
        }
    }

    private static class CouponMenuViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout menuContainer;
        View root;
        TextView menuTitle;
        RecyclerView menuRecycler;

        public CouponMenuViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            menuContainer = (RelativeLayout) itemView
                    .findViewById(R.id.menuLayout);
            menuTitle = (TextView) itemView
                    .findViewById(R.id.titleText);
            menuRecycler = (RecyclerView) itemView
                    .findViewById(R.id.menuList);
            // The spacing decoration is added once when the holder is created, so rebinding the
            // menu does not stack it.
            menuRecycler.addItemDecoration(
                    new SpaceItemDecoration(itemView.getContext(),
                            15, 0));
        }
    }

    private static class CouponGridViewHolder extends RecyclerView.ViewHolder {
        View root;
        RecyclerView gridRecycler;

        public CouponGridViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            gridRecycler = (RecyclerView) itemView
                    .findViewById(R.id.gridList);
        }
    }

    /**
     * Shared marker object: set as the tag of each coupon list's nested RecyclerView and compared
     * by identity in onBindViewHolder; it is cleared on each fresh bind.
     */
    List pendingCoupons = new ArrayList();
    private static class CouponSpaceViewHolder extends RecyclerView.ViewHolder {
        View root;

        public CouponSpaceViewHolder(View itemView) {
            super(itemView);
            root = itemView;

        }
    }

    /**
     * Starts GeneralCoupons.load and, in the callback, dismisses the loading and progress dialogs,
     * then either fills the holder's nested list or shows its empty view; the result only decides
     * emptiness, while the rows come from the GeneralCoupons and ExternalCoupons singletons.
     */
    void loadCouponsInto(CouponListViewHolder listHolder) {

        GeneralCoupons.load(
                context,
                new CouponsCallback() {
                    public void onCouponsLoaded(
                            GeneralCoupons result) {
                        LoadingDialog.dismiss();
                        ProgressHelper.dismiss();
                        if (result != null && result.size() > 0) {
                            List coupons = new ArrayList<>();
                            // Rows go in a fixed order: member coupons (only for general_login or
                            // personal_login), then public, then external; with 2 member, 3 public
                            // and 1 external coupon the list shows 6 rows in that order.
                            if (GeneralConfig.getInstance().getLoginActivity().equals("general_login") || GeneralConfig.getInstance().getLoginActivity().equals("personal_login")) {
                                coupons.addAll(GeneralCoupons.getInstance().getMemberCoupons());
                            }
                            coupons.addAll(GeneralCoupons.getInstance().getPublicCoupons());
                            if (ExternalCoupons.getCoupons().size() > 0) {
                                coupons.addAll(ExternalCoupons.getCoupons());
                            }
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                                    context, LinearLayoutManager.VERTICAL, false);
                            listHolder.couponRecycler.setLayoutManager(linearLayoutManager);
                            couponAdapter = new CouponAdapter(context, fragment, coupons, enableSelection);
                            listHolder.couponRecycler.setAdapter(couponAdapter);
                            couponAdapter.notifyDataSetChanged();
                        } else {
                            // On a null or empty result the nested list keeps its current adapter
                            // and the empty view appears.
                            listHolder.emptyView.setVisibility(View.VISIBLE);

                        }
                    }

                    @Override
                    public void onResult(Object result) {
                        // The result is cast to GeneralCoupons; null passes the cast and leads to
                        // the empty view.
                        onCouponsLoaded((GeneralCoupons) result);
                    }

                });
    }

    /**
     * 呼叫規則說明視窗
     */
    private void showRuleDialog() {
        Logger.debug(TAG, "createRuleDialog");

        android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(
                context);
        final TextView textView = new TextView(context);

        // The dimension is already in pixels, so it is not scaled a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                .getDimensionPixelSize(R.dimen.ruleTextSize));
        // Padding values are raw pixels, not dp, so they look smaller on denser screens.
        textView.setPadding(70, 60, 70, 0);
        textView.setVerticalScrollBarEnabled(true);
        // Without the scrolling movement method the TextView would not scroll, and text longer
        // than the dialog would be cut off.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        textView.setTextColor(Color.BLACK);
        textView.setText(context.getString(R.string.ruleText));
        dialog.setView(textView);

        dialog.setNegativeButton("確定", null);
        // The dialog's buttons exist only after show() has built it, so the button color and
        // listener are set after this call.
        final AlertDialog alert = dialog.show();
        Button negativeButton = alert
                .getButton(android.content.DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setTextColor(0xFF007DDA);
        // A listener set directly on the button replaces the dialog's own click handling, which is
        // why dismiss is called explicitly.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alert.dismiss();
            }
        });
    }

}
