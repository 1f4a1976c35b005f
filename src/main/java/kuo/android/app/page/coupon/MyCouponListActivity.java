/*
 * Shows the user's coupons in a list that closes on a tap outside, with result code 11 set from
 * the start. onCreate may first post a login event and, in that case, waits for the reply before
 * loadCoupons; GeneralCoupons.load then hands its result to onCouponsLoaded, which drops
 * ExternalCoupon entries, adds a fixed first-buy coupon under a flag, sorts by end date and calls
 * bindCouponList. That method builds the mixed items list behind CouponAdapter2, while the
 * separate coupons list holds only Coupon2 objects and is what a click copies a code from.
 */
package kuo.android.app.page.coupon;

import com.dradadex.projectx.R;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import app.net.ApiClient;

import kuo.android.app.base.MyBaseAppCompatActivity;
import kuo.android.app.model.Coupon2;
import kuo.android.app.model.EventPeriod;
import kuo.android.app.model.ExternalCoupon;
import kuo.android.app.model.GeneralConfig;
import kuo.android.app.model.GeneralCoupons;
import kuo.android.app.model.LoginPromptText;
import kuo.android.app.utils.ApplicationService;
import kuo.android.app.utils.Logger;
import kuo.android.app.utils.callback.CouponsCallback;
import kuo.android.app.view.LoadingDialog;
import kuo.android.app.view.ProgressHelper;

import org.json.JSONObject;

/**
 * 我的折價券列表
 */
public class MyCouponListActivity extends MyBaseAppCompatActivity implements
        AdapterView.OnItemClickListener {

    /**
     * 按鈕
     */
    private TextView closeButton;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private CouponAdapter2 couponAdapter;
    /**
     * Mixed rows for CouponAdapter2: an EventPeriod, the "descriptionTitle" marker, member
     * coupons, a LoginPromptText, an Integer count and the remaining coupons.
     */
    private List items = new ArrayList();
    /**
     * 日誌記錄物件
     */
    private static final String TAG = "MyCouponListActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        tracker.logScreen("couponOverlay");
        super.onCreate(savedInstanceState);
        // 設定點選Activity範圍以外的地方時，Activity自動消失
        setFinishOnTouchOutside(true);
        // Set before anything can finish the activity, so the caller gets 11 however it closes
        // unless a later call changes it.
        setResult(11);
        setContentView(R.layout.activity_my_coupon_list);
        closeButton = findViewById(R.id.closeButton);
        recyclerView = findViewById(R.id.couponListView);
        summaryText = findViewById(R.id.summaryText);
        closeButton.setTypeface(ApplicationService.getTypeface());
        // 設定顯示的文字
        closeButton.setText(getString(R.string.couponTitle));
        // 設定監聽事件
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 關閉此Activity
                finish();
            }
        });
        layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // onCouponsLoaded dismisses this dialog once the coupon callback arrives.
        LoadingDialog.show(this).setMessage("讀取中");
        // The try covers JSONObject.put, which declares the checked JSONException; the body is
        // built even when the post is skipped.
        try {
            JSONObject loginParams = new JSONObject();
            loginParams.put("user_id", ApiClient.peekInstance().getUserId());
            loginParams.put("event", GeneralConfig.getInstance().getLoginActivity());
            // Only general_login and personal_login with a user token wait for the login-event
            // reply before loading; every other case loads at once.
            if (GeneralConfig.getInstance().getLoginActivity().equals("general_login") || GeneralConfig.getInstance().getLoginActivity().equals("personal_login")) {
                if (ApiClient.peekInstance().hasUserToken()) {
                    ApiClient.peekInstance().postJson(this, ApiClient.fallbackHost,
                            "/coupon_service/event/login", loginParams,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject json) {
                                    Logger.debug(TAG, "get Coupon api response " + json);

                                    loadCoupons();
                                }

                            });
                } else {
                    loadCoupons();
                }
            } else {
                loadCoupons();

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.debug(TAG, "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug(TAG, "onResume");

    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.debug(TAG, "onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug(TAG, "onDestroy");
    }

    /**
     * 後台結果回傳的處理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug(TAG, "resultCode :" + resultCode);
    }

    // --------------------------- itemClickListener interface ------------------
    @Override
    public void onItemClick(AdapterView list, View view, int position,
                            long id) {

        // Scroll to the selected list position after 100 milliseconds
        scrollToPositionDelayed(100, position);
        ApplicationService.trackEvent("使用折價券",
                "複製折價券_overlay ", null, null);

        // The clicked position indexes coupons, not items, so the code shown and copied comes from
        // the sorted Coupon2 list.
        ApplicationService.showMessage(
                        this,
                        "優惠券序號" + ((Coupon2) coupons.get(position)).couponCode
                                + "已複製", 15,
                        2);
        try {
            // Only the code text is copied, with a null label; a failure here is printed and the
            // message above has already been shown.
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard
                    .setPrimaryClip(ClipData.newPlainText(null, ((Coupon2) coupons.get(position)).couponCode));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Coupon2 objects only: loaded coupons minus ExternalCoupon entries, plus the first-buy coupon
     * when the flag is set; sortCouponsByDate orders it in place.
     */
    private List coupons = new ArrayList();
    private TextView summaryText;
    private String couponType = "";
    /**
     * 載入線上資料
     */
    private void loadCoupons() {
        // Both lists are cleared before each load so bindCouponList, which appends to items,
        // starts from empty.
        coupons.clear();
        items.clear();
        GeneralCoupons.load(this, new CouponsCallback<GeneralCoupons>() {
            @Override
            public void onResult(GeneralCoupons result) {
                onCouponsLoaded(result);
            }
        });
    }

    private void onCouponsLoaded(GeneralCoupons result) {
        LoadingDialog.dismiss();
        ProgressHelper.dismiss();
        if (result != null) {
            if (result.size() > 0) {
                Logger.debug(TAG, "Coupons result " + result.toString());
                // ExternalCoupon entries are removed through the result's own iterator before
                // copying, so they reach neither coupons nor the summary count.
                for (Iterator<Coupon2> iterator = result.iterator(); iterator
                        .hasNext(); ) {
                    Coupon2 coupon = iterator.next();
                    if (coupon instanceof ExternalCoupon) {
                        Logger.error(TAG, "coupon instanceof ExternalCoupon");
                        iterator.remove();
                    }
                }
                coupons.addAll(result);
            }
        }
        // Runs even when the result is null or empty, so with the flag set the list still holds
        // one coupon.
        addFirstBuyCoupon();

        // Sorting must come before binding, since bindCouponList copies coupons in their current
        // order.
        sortCouponsByDate();
        bindCouponList();


    }

    private void bindCouponList() {
        Calendar startCalendar = new GregorianCalendar();
        Calendar endCalendar = new GregorianCalendar();
        // Hour 24 on a lenient GregorianCalendar rolls to 00:00 of the next day; seconds and
        // milliseconds are not reset, so at 15:42:17 the end falls 17 seconds past the next
        // midnight.
        endCalendar.set(endCalendar.get(Calendar.YEAR),
                endCalendar.get(Calendar.MONTH),
                endCalendar.get(Calendar.DAY_OF_MONTH), 24, 0);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The member section appears only for the general_login and personal_login activities;
        // member coupons keep their GeneralCoupons order because only coupons is sorted, and the
        // login prompt row is added even when there are none.
        if (GeneralConfig.getInstance().getLoginActivity().equals("general_login") || GeneralConfig.getInstance().getLoginActivity().equals("personal_login")) {
            ArrayList memberCoupons = GeneralCoupons.getInstance().getMemberCoupons();
            if (memberCoupons.size() > 0) {
                items.add(new EventPeriod("你的專屬折價券", String.valueOf(startCalendar.getTimeInMillis()), String.valueOf(endCalendar.getTimeInMillis())));
                items.add("descriptionTitle");
                items.addAll(memberCoupons);
            }
            items.add(new LoginPromptText("會員登入領券", "已領取專屬折價券", "登入領券成功，1 張折價券已歸戶！"));
        }


        // The count goes in as an Integer, just ahead of the coupons themselves: the filtered,
        // sorted coupons (with the first-buy coupon) that the member section above does not list.
        List listedCoupons = new ArrayList(coupons);
        // removeAll matches by equals, so a coupon equal to one already in items is listed once,
        // in the member section.
        listedCoupons.removeAll(items);
        items.add(listedCoupons.size());
        items.addAll(listedCoupons);
        couponAdapter = new CouponAdapter2(this, items, couponType, true);
        recyclerView.setAdapter(couponAdapter);
        couponAdapter.notifyDataSetChanged();
        // The summary counts every entry in coupons, e.g. 4 loaded, minus 1 ExternalCoupon, plus
        // the first-buy coupon gives 4.
        summaryText.setText(Html.fromHtml("你獲得了<font color=#FFF000>" + coupons.size()
                + "</font>張優惠折價券"));
    }

    private void sortCouponsByDate() {
        // Collections.sort is stable, so coupons ending on the same day keep their loaded order.
        Collections.sort(coupons, new Comparator() {
            @Override
            public int compare(Object first, Object second) {
                return compareByEndDate((Coupon2) first, (Coupon2) second);
            }

            // Keeps the text before the first whitespace, splits it on hyphens and joins the first
            // three parts into one number, so zero-padded year-month-day values compare in date
            // order and the time of day is ignored. Each endDate must have at least three numeric
            // hyphen parts or parsing throws; a null endDate sorts after any non-null one, and two
            // nulls compare equal.
            private int compareByEndDate(Coupon2 item1, Coupon2 item2) {
                if (item1.endDate != null && item2.endDate != null) {
                    String date = item1.endDate.split("\\s+")[0];
                    String[] datesplits = date.split("-");

                    String date1 = datesplits[0] + datesplits[1]
                            + datesplits[2];
                    Logger.debug(TAG, "date1 is " + date1);

                    String dat2 = item2.endDate.split("\\s+")[0];
                    String[] datesplits2 = dat2.split("-");
                    String date2 = datesplits2[0] + datesplits2[1]
                            + datesplits2[2];
                    Logger.debug(TAG, "dat2 is " + date2);
                    if (Long.parseLong(date1) > Long.parseLong(date2)) {
                        return 1;
                    } else if (Long.parseLong(date1) == Long.parseLong(date2)) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
                if (item1.endDate == null && item2.endDate == null) {
                    return 0;
                }
                return item1.endDate == null ? 1 : -1;
            }

        });
    }

    /**
     * Scroll to the item stays on position
     */
    public void scrollToPositionDelayed(long delay, final int position) {
        // new Handler() binds to the calling thread's Looper, here the UI thread that delivers the
        // click, so the scroll runs there after the delay in milliseconds; any exception from the
        // scroll is ignored.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Scroll to the selected list position
                    recyclerView.smoothScrollToPosition(position);
                } catch (Exception e) {
                }

            }
        }, delay);
    }

    private void addFirstBuyCoupon() {

        // The fixed first-buy coupon is added only while ApplicationService.isBackgroundFlag is
        // true; its values are literals, not loaded data.
        if (ApplicationService.isBackgroundFlag) {
            Coupon2 firstBuyCoupon = new Coupon2();
            firstBuyCoupon.campaignId = "app_firstbuy500";
            firstBuyCoupon.couponKind = "unique";
            firstBuyCoupon.couponCode = "RPATWQC7TQ";
            firstBuyCoupon.discount = 600;
            firstBuyCoupon.minSpend = 100;
            firstBuyCoupon.status = "available";
            firstBuyCoupon.startDate = "2016-06-06 00:00:00";
            firstBuyCoupon.endDate = "2050-07-07 23:59:59";
            firstBuyCoupon.quantity = 1;
            coupons.add(firstBuyCoupon);
            // During the load started in onCreate the adapter is still null, since bindCouponList
            // creates it afterwards; a later call only refreshes the existing adapter.
            if (couponAdapter != null) {
                couponAdapter.notifyDataSetChanged();
            }

        }
    }
}
