/*
 * Backs a RecyclerView for a category index page. refreshItems flattens fixed header rows, one of
 * three product lists and a footer into one mixed list, and getItemViewType tells the row kinds
 * apart by object type or marker string. Clicks in the sort row either reorder sortedItems in
 * place or switch to the recommended or secondary list. Each click updates sortMode and calls
 * refreshItems, which notifies an optional SortListener and then the adapter. The flags
 * showingRecommended and showingSecondary, set by the sort helpers, decide which list is shown.
 * The footer opens LINE, Facebook or the home screen, or shows an email subscription dialog that
 * posts the address through ApiClient and then shows a reused success dialog.
 */
package kuo.android.app.page.index;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.dradadex.projectx.utils.IntentUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import kuo.android.app.base.ItemListAdapter;
import kuo.android.app.base.ProductListAdapter;
import kuo.android.app.model.CategoryTagsItem;
import kuo.android.app.model.HeaderItem;
import kuo.android.app.model.Item;
import kuo.android.app.model.StampsItem;
import kuo.android.app.page.main.MainActivityNew;
import kuo.android.app.page.newsfeed.NewsFeedAdapter;
import kuo.android.app.utils.ApplicationService;
import kuo.android.app.utils.IntentKeys;
import kuo.android.app.utils.Logger;
import kuo.android.app.view.AutoResizeTextView;
import kuo.android.app.view.LoadingDialog;
import kuo.android.app.view.MyGridView;
import kuo.android.app.view.ProgressHelper;
import kuo.android.app.view.SpacingItemDecoration2;
import kuo.android.app.view.StampsCampaignView;

import org.json.JSONObject;

import app.net.ApiClient;
import com.dradadex.projectx.R;

/**
 * Rows in items are objects of different kinds, not only Item. bindView and getListener are
 * inherited and supply the product row binding and the tag click listener.
 */
public class IndexAdapter extends ProductListAdapter {

    private String TAG = IndexAdapter.class.getSimpleName();
    /**
     * Holds the active sort code, starting at sortDefault (7). For rating and sales it names the
     * order now on screen. For price it holds the opposite code, because of how the price click
     * handler alternates. onBindViewHolder reads it to highlight one label in the sort row.
     */
    private int sortMode = 7;
    private int sortOptionOne = 1;
    private int sortOptionTwo = 2;
    private int sortOptionThree = 3;
    private int sortOptionFour = 4;
    /**
     * Sort codes are only compared for equality with sortMode, so their numeric values imply no
     * order.
     */
    private int sortPriceAsc = 5;
    private int sortPriceDesc = 6;
    private int sortDefault = 7;
    private int sortRatingAsc = 9;
    private int sortRatingDesc = 8;
    private int sortSalesAsc = 11;
    private int sortSalesDesc = 10;
    private int sortRelevance = 12;
    /**
     * View type codes are returned by getItemViewType and matched in onCreateViewHolder; they only
     * need to differ from one another.
     */
    private int viewTypeGrid = 0;
    private int viewTypeTitle = 1;
    private int viewTypeHorizontal = 2;
    private int viewTypeSort = 3;
    private int viewTypeItem = 4;
    private int viewTypeFooter = 5;
    private int viewTypeStamps = 6;
    private int viewTypeProgress = 7;
    /**
     * Optional and may stay null; refreshItems checks it before calling.
     */
    private SortListener sortListener;
    /**
     * Both flags select the list that refreshItems places after the sort row: recommended wins,
     * then secondary, and sortedItems only when both are false.
     */
    private boolean showingRecommended = true, showingSecondary = false;
    Fragment fragment;
    Context context;
    /**
     * These empty defaults are replaced in the constructor by the caller's own list objects, so
     * later changes to those lists show up here and the other way round.
     */
    private List campaignItems = new ArrayList(), items = new ArrayList(), sortedItems = new ArrayList(), secondaryItems = new ArrayList(), recommendedItems = new ArrayList();
    private String categoryName, sourcePage;
    View leftView, rightView;
    /**
     * The same list is handed both to the CategoryTagsItem row and to the CategoryTagsAdapter
     * built at bind time.
     */
    private List categoryTags;
    /**
     * Both dialogs are built on first use and then reused, so whatever text the email field held
     * stays there between openings.
     */
    private AlertDialog successDialog, subscribeDialog;
    /**
     * Shared by every bind of the campaign grid row so the expanded or collapsed state survives
     * when the row is rebound or recycled.
     */
    private boolean expanded = false;

    /**
     * Uses the window token of the given view, so the view must be attached to a window. Flags 0
     * means no special hide conditions.
     */
    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    private static final boolean isEmailValid(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The lists are stored by reference, not copied. mItems in particular is cleared and refilled
     * by refreshItems, so the caller's list becomes the adapter's row list.
     */
    public IndexAdapter(Context context, Fragment fragment, List mItems, List mCampaignList, List mSortedList, List mRecommendedList, List mSecondaryList, List mCategoryTags, String mCategoryName, View left, View right, String mSourcePage) {
        super(context, context, "index");
        this.context = context;
        this.fragment = fragment;
        this.items = mItems;
        this.campaignItems = mCampaignList;
        this.sortedItems = mSortedList;
        this.recommendedItems = mRecommendedList;
        this.secondaryItems = mSecondaryList;
        this.categoryTags = mCategoryTags;
        this.categoryName = mCategoryName;
        this.leftView = left;
        this.rightView = right;
        this.sourcePage = mSourcePage;
    }

    /**
     * Returns null when the package manager finds no launch intent, which is how the footer
     * decides whether LINE can be opened. An exception is printed and the value gathered so far is
     * returned.
     */
    private Intent createLaunchIntent(String appId) {
        Intent intent = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity.
            intent = packageManager.getLaunchIntentForPackage(appId);
            if (intent != null) {
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
            }
            return intent;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent;
    }

    private Intent createFacebookIntent(String path) {
        Intent facebookIntent;
        try {
            // getPackageInfo throws NameNotFoundException when the Facebook app is absent. That
            // exception sends control to the fallback web URL, so the returned Intent is never
            // null.
            context.getPackageManager().getPackageInfo(context.getString(R.string.facebook_app_id), 0);
            facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + context.getString(R.string.facebook_page_id)));
        } catch (Exception e) {
            facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.facebook_web_url)));
        }
        return facebookIntent;
    }

    private Intent createLineIntent(String path) {
        Intent lineIntent;
        try {
            context.getPackageManager().getPackageInfo(context.getString(R.string.line_app_id), 0);
            lineIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("line://ti/p/" + path));
        } catch (Exception e) {
            // This empty Intent is the result when LINE is missing. The footer's LINE button first
            // confirms through createLaunchIntent that the same package is launchable.
            lineIntent = new Intent();
        }
        return lineIntent;
    }

    /**
     * Builds the dialog on the first call and only re-shows it afterwards, so the styling below
     * runs once.
     */
    private void showSuccessDialog() {
        if (this.successDialog != null) {
            this.successDialog.show();
            return;
        }
        View submitSuccessView = View.inflate(context, R.layout.layout_email_subscribe_success, null);
        // The whole status text is made bold; the title view is deliberately cleared so only the
        // status line shows.
        SpannableString successString = new SpannableString("傳送成功");
        successString.setSpan(new StyleSpan(Typeface.BOLD), 0, successString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView emailView = submitSuccessView.findViewById(R.id.title);
        emailView.setText("");
        TextView statusView = submitSuccessView.findViewById(R.id.status);
        statusView.setText(successString);
        this.successDialog = new AlertDialog.Builder(context)
            .setCancelable(false)
            .setTitle(null)
            .setView(submitSuccessView)
            .setPositiveButton("確定", null)
            .create();
        // AlertDialog.getButton returns null until the dialog has been shown, so the button color,
        // typeface and listener can only be set after show().
        this.successDialog.show();
        this.successDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.new_blue));
        this.successDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTypeface(null, Typeface.BOLD);
        // Replaces the builder's null listener with an explicit dismiss. Since cancelable is
        // false, this button is the only way the user can close the dialog.
        this.successDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                successDialog.dismiss();
            }
        });
    }

    /**
     * Lazily builds the subscription dialog and re-shows the cached one on later calls. The saved
     * address from preferences is therefore only pre-filled the first time.
     */
    private void showEmailDialog() {
        if (this.subscribeDialog != null) {
            this.subscribeDialog.show();
            return;
        }
        View subscribeView = View.inflate(context, R.layout.frag_subscribe, null);
        final EditText emailEdit = subscribeView.findViewById(R.id.newsletter_email_edittext);
        final Button submitButton = subscribeView.findViewById(R.id.btn_final_confirm_submit);
        SharedPreferences pref = ApplicationService.getPreferences();
        // The "mail" preference key pre-fills the field when present; an absent key leaves it
        // empty.
        if (pref.contains("mail")) {
            emailEdit.setText(pref.getString("mail", ""));
        }
        TextView emailView = subscribeView.findViewById(R.id.title);
        emailView.setText("填寫Email訂閱電子報");
        final TextView icon = subscribeView.findViewById(R.id.dialog_button_close);
        icon.setTypeface(ApplicationService.getIconTypeface());
        icon.setText(context.getResources().getString(R.string.close_icon));
        // Cancelable, so back or an outside tap also dismisses it, in addition to the close icon
        // wired below.
        this.subscribeDialog = new AlertDialog.Builder(context)
            .setCancelable(true)
            .setTitle(null)
            .setView(subscribeView)
            .create();
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subscribeDialog.dismiss();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Invalid input sends no request and only shows a format message; see the else
                // branch.
                if (isEmailValid(emailEdit.getText().toString())) {
                    // Casts context to Activity, so this adapter must be created with an Activity
                    // context for the submit path to work.
                    hideKeyboard((Activity) context, view);
                    LoadingDialog.getInstance(context).show("送出中");
                    // The button is disabled while the request is in flight so repeated taps
                    // cannot post the same address twice. Every response re-enables it.
                    submitButton.setEnabled(false);
                    HashMap hashMap = new HashMap();
                    hashMap.put("email", emailEdit.getText().toString());
                    // Posts a JSON body of the single form {"email": address} to the subscribe
                    // endpoint. Only a success listener is supplied here.
                    ApiClient.getInstance(context).postApi(context, "/coupon_api/app_subscribe", new JSONObject(hashMap), new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            LoadingDialog.dismiss();
                            ProgressHelper.hide();
                            submitButton.setEnabled(true);
                            // A null response only re-enables the button and closes the loading
                            // indicators; no message is shown.
                            if (response != null) {
                                // Success is recognized only when msg exactly equals this fixed
                                // escaped string. Any other text, including an empty msg from
                                // optString, goes to the server error message.
                                if (response.optString("msg").equals("[\"\\u96fb\\u5b50\\u5831\\u8a02\\u95b1\\u6210\\u529f\\uff01\\u795d\\u60a8\\u4e2d\\u734e\\uff01\"]")) {
                                    subscribeDialog.dismiss();
                                    showSuccessDialog();
                                } else {
                                    ApplicationService.showMessage(context, "伺服器錯誤", 18, 3);
                                }
                            }
                        }
                    });
                } else {
                    // The trailing arguments 18 and 2 differ from the 18 and 3 used for the server
                    // error above and are passed through to ApplicationService.showMessage.
                    ApplicationService.showMessage(context, "請輸入正確的email格式", 18, 2);
                }
            }
        });
        this.subscribeDialog.show();
    }

    /**
     * Only sets the flags. Callers must call refreshItems afterwards for the secondary list to
     * appear.
     */
    private void showSecondaryList() {
        this.showingRecommended = false;
        this.showingSecondary = true;
    }

    /**
     * Sorts list in place by Item.count and clears both flags so refreshItems shows sortedItems. A
     * mode that is neither sales code leaves the order unchanged but still clears the flags.
     */
    private void sortByCount(List list, final int mode) {
        // These are comparator results: -1 puts item first, 1 puts it after other, and 0 keeps
        // equal counts in their current relative order because Collections.sort is stable.
        final int sortByCountAsc = -1, sortByCountDesc = 1, sorted = 0;
        // With sortSalesDesc the larger count returns 1 and goes later, so the result is
        // ascending. Counts 5, 2, 9 become 2, 5, 9.
        if (mode == sortSalesDesc) {
            Collections.sort(list, new Comparator<Item>() {
                @Override
                public int compare(Item item, Item other) {
                    if (item.count > other.count) {
                        return sortByCountDesc;
                    } else if (item.count == other.count) {
                        return sorted;
                    } else {
                        return sortByCountAsc;
                    }
                }
            });
        } else if (mode == sortSalesAsc) {
            Collections.sort(list, new Comparator<Item>() {
                @Override
                public int compare(Item item, Item other) {
                    if (item.count < other.count) {
                        return sortByCountDesc;
                    } else if (item.count == other.count) {
                        return sorted;
                    } else {
                        return sortByCountAsc;
                    }
                }
            });
        }
        // Clearing both flags is what makes refreshItems place sortedItems, the list just sorted,
        // after the sort row.
        this.showingRecommended = false;
        this.showingSecondary = false;
    }

    /**
     * Sorts in place by price parsed as a float on every comparison. A price string that does not
     * parse throws NumberFormatException out of Collections.sort, and a null price throws
     * NullPointerException.
     */
    private void sortByPrice(List list, final int mode) {
        final int sortByPriceAsc = -1, sortByPriceDesc = 1, sorted = 0;
        // sortPriceAsc yields ascending prices: "30", "12.5", "99" become 12.5, 30, 99.
        if (mode == sortPriceAsc) {
            Collections.sort(list, new Comparator<Item>() {
                @Override
                public int compare(Item item, Item other) {
                    if (Float.parseFloat(item.price) > Float.parseFloat(other.price)) {
                        return sortByPriceDesc;
                    } else if (Float.parseFloat(item.price) == Float.parseFloat(other.price)) {
                        return sorted;
                    } else {
                        return sortByPriceAsc;
                    }
                }
            });
        } else if (mode == sortPriceDesc) {
            Collections.sort(list, new Comparator<Item>() {
                @Override
                public int compare(Item item, Item other) {
                    if (Float.parseFloat(item.price) < Float.parseFloat(other.price)) {
                        return sortByPriceDesc;
                    } else if (Float.parseFloat(item.price) == Float.parseFloat(other.price)) {
                        return sorted;
                    } else {
                        return sortByPriceAsc;
                    }
                }
            });
        }
        this.showingRecommended = false;
        this.showingSecondary = false;
    }

    /**
     * Compares Item.new_display_user_rating and clears both flags, in the same way sortByCount
     * uses count.
     */
    private void sortByRating(List list, final int mode) {
        final int sortByRatingAsc = -1, sortByRatingDesc = 1, sorted = 0;
        // With sortRatingDesc the larger rating returns 1 and goes later, so the result is
        // ascending. Ratings 4, 5, 3 become 3, 4, 5.
        if (mode == sortRatingDesc) {
            Collections.sort(list, new Comparator<Item>() {
                @Override
                public int compare(Item item, Item other) {
                    if (item.new_display_user_rating > other.new_display_user_rating) {
                        return sortByRatingDesc;
                    } else if (item.new_display_user_rating == other.new_display_user_rating) {
                        return sorted;
                    } else {
                        return sortByRatingAsc;
                    }
                }
            });
        } else if (mode == sortRatingAsc) {
            Collections.sort(list, new Comparator<Item>() {
                @Override
                public int compare(Item item, Item other) {
                    if (item.new_display_user_rating < other.new_display_user_rating) {
                        return sortByRatingDesc;
                    } else if (item.new_display_user_rating == other.new_display_user_rating) {
                        return sorted;
                    } else {
                        return sortByRatingAsc;
                    }
                }
            });
        }
        this.showingRecommended = false;
        this.showingSecondary = false;
    }

    /**
     * Only sets the flags; the recommended list takes effect on the next refreshItems.
     */
    private void showRecommended() {
        this.showingRecommended = true;
        this.showingSecondary = false;
    }

    public void refreshItems() {
        // The list is rebuilt in place. It is the same object passed to the constructor or to
        // updateData, so whoever passed it sees it cleared and refilled. The first seven rows are
        // always stamps, breadcrumb header, campaign grid, ranking header, tag strip, category
        // header and the sort row, so product rows start at position 7.
        this.items.clear();
        this.items.add(new StampsItem());
        this.items.add(new HeaderItem("首頁 > " + this.categoryName));
        this.items.add(this.campaignItems);
        this.items.add(new HeaderItem("銷量排行榜"));
        CategoryTagsItem categoryTagsItem = new CategoryTagsItem();
        categoryTagsItem.tags = this.categoryTags;
        this.items.add(categoryTagsItem);
        this.items.add(new HeaderItem(this.categoryName));
        this.items.add("sort");
        // Only one of the three lists is appended. If neither flag is set and sortedItems is
        // empty, the sort row is followed directly by the footer.
        if (this.showingRecommended) {
            this.items.addAll(this.recommendedItems);
        } else if (this.showingSecondary) {
            this.items.addAll(this.secondaryItems);
        } else if(this.sortedItems.size() > 0) {
            this.items.addAll(this.sortedItems);
        }
        // The footer marker string is always last, so the footer sits at index items.size() - 1.
        this.items.add("footer");
        // The listener receives the rebuilt row list itself, not a copy, before the adapter is
        // notified.
        if (sortListener != null) {
            sortListener.onItemsUpdated(this.items, this.sourcePage, this.categoryName);
        }

        notifyDataSetChanged();
    }

    /**
     * Replaces every source list by reference, returns to default sort and the recommended list,
     * then rebuilds rows.
     */
    public void updateData(List mItems, List mCampaignList, List mSortedList, List sList, List sSecondaryList, List mCategoryTags, String mCategoryName, String mSourcePage) {
        this.items = mItems;
        this.campaignItems = mCampaignList;
        this.sortedItems = mSortedList;
        this.recommendedItems = sList;
        this.secondaryItems = sSecondaryList;
        this.categoryTags = mCategoryTags;
        this.categoryName = mCategoryName;
        // Resetting sortMode means the next bind of the sort row highlights the default label
        // again.
        this.sortMode = sortDefault;
        this.sourcePage = mSourcePage;
        this.showingRecommended = true;
        this.showingSecondary = false;
        refreshItems();
    }

    /**
     * Implemented by the host to follow each rebuild, for example to learn the rows now shown for
     * a given source page and category.
     */
    public interface SortListener {
        void onItemsUpdated(List items, String sourcePage, String categoryTitle);
    }

    public void setSortListener(SortListener listener) {
        sortListener = listener;
    }

    @Override
    public int getItemCount() {
        // Counts every row, the seven fixed rows and the footer included, so it is never below 8
        // once refreshItems has run.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The order of the checks matters: each row object is tested by type first, then against
        // the marker strings. Anything left over is treated as a product.
        if (items.get(position) instanceof StampsItem) {
            return viewTypeStamps;
        } else if (items.get(position) instanceof ArrayList) {
            return viewTypeGrid;
        } else if (items.get(position) instanceof HeaderItem) {
            return viewTypeTitle;
        } else if (items.get(position) instanceof CategoryTagsItem) {
            return viewTypeHorizontal;
        } else if (items.get(position).equals("sort")) {
            return viewTypeSort;
        } else if (items.get(position).equals("footer")) {
            return viewTypeFooter;
        } else if ( items.get(position) == "progressBar") {
            return viewTypeProgress;
        } else {
            // Every remaining row is later cast to Item in onBindViewHolder.
            return viewTypeItem;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type gets its own layout and holder class. onBindViewHolder later dispatches
        // on the holder class, not on the view type.
        if (viewType == viewTypeStamps) {
            // The stamps row is a StampsCampaignView built in code rather than inflated from a
            // layout.
            final StampsCampaignView view = new StampsCampaignView(parent.getContext(),true);
            return new StampsViewHolder(view);
        } else if (viewType == viewTypeGrid) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_new_index_category_layout, parent, false);
            return new CategoryViewHolder(view);
        } else if (viewType == viewTypeTitle) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_new_index_title_layout, parent, false);
            return new TitleViewHolder(view);
        } else if (viewType == viewTypeHorizontal) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_new_index_horizontal_layout, parent, false);
            return new HorizontalViewHolder(view);
        } else if (viewType == viewTypeSort) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_new_index_sort_layout, parent, false);
            return new SortViewHolder(view);
        } else if (viewType == viewTypeFooter) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_new_index_footer_layout, parent, false);
            return new FooterViewHolder(view);
        } else if (viewType == viewTypeProgress) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progress_bar, null);
            return new NewsFeedAdapter.ProgressViewHolder(view);
        } else {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_product_list_block, null);
            return new ProductViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // The stamps row has no per-position data to bind, so binding only logs and returns.
        if (holder instanceof StampsViewHolder) {
            Logger.error(TAG, "holder instanceof StampsViewHolder");
            return;
        }

        if(holder instanceof CategoryViewHolder) {
            CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
            // When the expand toggle is visible, the grid starts in the shared expanded state and
            // the toggle flips it. When the toggle is hidden, the grid is always built expanded.
            if (categoryHolder.expandToggle.getVisibility() == View.VISIBLE) {
                // A new CategoryGridAdapter is built on every bind from the campaign list stored
                // at this position, which getItemViewType recognized as an ArrayList.
                final CategoryGridAdapter categoryAdapter = new CategoryGridAdapter(context, fragment, ((Activity) context), (List) items.get(position), this, categoryName, leftView, rightView, expanded);
                categoryHolder.itemGrid.setAdapter(categoryAdapter);
                categoryHolder.sectionTitle.setText(expanded ? R.string.category_title_expanded : R.string.category_title_collapsed);
                categoryHolder.expandLabel.setText(expanded ? "上拉收起" : "下拉查看更多");
                // The click updates the live adapter, the labels and the shared field. Writing
                // expanded keeps the state for the next bind, which builds a new adapter from it.
                categoryHolder.expandToggle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (expanded) {
                            ApplicationService.trackEvent("各頁入口串聯","點上拉收起", null, null);
                            categoryAdapter.setExpanded(false);
                            categoryHolder.sectionTitle.setText(R.string.category_title_collapsed);
                            categoryHolder.expandLabel.setText("下拉查看更多");
                            expanded = false;
                        } else {
                            ApplicationService.trackEvent("各頁入口串聯","點下拉展開分類", null, null);
                            categoryAdapter.setExpanded(true);
                            categoryHolder.sectionTitle.setText(R.string.category_title_expanded);
                            categoryHolder.expandLabel.setText("上拉收起");
                            expanded = true;
                        }
                    }
                });
            } else {
                final CategoryGridAdapter categoryAdapter = new CategoryGridAdapter(context, fragment, ((Activity) context), (List) items.get(position), this, categoryName, leftView, rightView, true);
                categoryHolder.itemGrid.setAdapter(categoryAdapter);
            }
        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            String headerTitle = ((HeaderItem) items.get(position)).title;
            // Breadcrumb headers start with the prefix "首頁 > ". Only the category name after the
            // prefix is colored red.
            if(headerTitle != null && headerTitle.startsWith("首頁 > ")) {
                SpannableString titleString = new SpannableString(((HeaderItem) items.get(position)).title);
                // The span starts after the five-character prefix (two characters, space, '>',
                // space). For "首頁 > 美妝" it covers indices 5 to 7, the last two characters.
                titleString.setSpan(new ForegroundColorSpan(0xFFDD0000), "首頁 > ".length(), titleString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleHolder.titleText.setText(titleString);
            } else {
                titleHolder.titleText.setText(headerTitle == null ? "" : headerTitle);
            }
            
        } else if (holder instanceof HorizontalViewHolder) {
            HorizontalViewHolder horizontalHolder = (HorizontalViewHolder) holder;
            // Each bind sets a new horizontal layout manager and tag adapter on the nested list. A
            // scroll listener is also added on each bind; its overrides only call through to the
            // base class.
            final LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            horizontalHolder.horizontalList.setLayoutManager(horizontalLayoutManager);
            ItemListAdapter itemListAdapter = new CategoryTagsAdapter(context, fragment, categoryTags, "index", sourcePage);
            // Tag clicks are routed to the same listener this adapter inherited, so the host
            // handles them.
            itemListAdapter.setListener(getListener());
            horizontalHolder.horizontalList.setAdapter(itemListAdapter);
            horizontalHolder.horizontalList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        } else if (holder instanceof SortViewHolder) {
            SortViewHolder sortHolder = (SortViewHolder) holder;
            // All five labels are first reset to the inactive color with a down arrow. Because
            // holders are recycled, this reset prevents an earlier highlight from remaining when
            // the mode changes.
            sortHolder.sortDefaultView.setTypeface(ApplicationService.getIconTypeface());
            sortHolder.sortDefaultView.setTextColor(context.getResources().getColor(R.color.new_index_sort_menu_inactive));
            sortHolder.sortDefaultView.setText("綜合 " + context.getResources().getString(R.string.icon_arrow_down));

            sortHolder.sortPriceView.setTypeface(ApplicationService.getIconTypeface());
            sortHolder.sortPriceView.setTextColor(context.getResources().getColor(R.color.new_index_sort_menu_inactive));
            sortHolder.sortPriceView.setText(context.getResources().getString(R.string.txt_goods_price) + " " + context.getResources().getString(R.string.icon_arrow_down));

            sortHolder.sortSalesView.setTypeface(ApplicationService.getIconTypeface());
            sortHolder.sortSalesView.setTextColor(context.getResources().getColor(R.color.new_index_sort_menu_inactive));
            sortHolder.sortSalesView.setText(context.getResources().getString(R.string.txt_goods_sales) + " " + context.getResources().getString(R.string.icon_arrow_down));

            sortHolder.sortRatingView.setTypeface(ApplicationService.getIconTypeface());
            sortHolder.sortRatingView.setTextColor(context.getResources().getColor(R.color.new_index_sort_menu_inactive));
            sortHolder.sortRatingView.setText(context.getResources().getString(R.string.txt_goods_rating) + " " + context.getResources().getString(R.string.icon_arrow_down));

            sortHolder.sortPriorityView.setTypeface(ApplicationService.getIconTypeface());
            sortHolder.sortPriorityView.setTextColor(context.getResources().getColor(R.color.new_index_sort_menu_inactive));
            sortHolder.sortPriorityView.setText("超取優先");

            // Exactly one label is then highlighted according to sortMode. The active default
            // label drops its arrow, and the up arrow marks the second state of each toggle.
            if (this.sortMode == this.sortDefault) {
                sortHolder.sortDefaultView.setTextColor(context.getResources().getColor(R.color.new_blue));
                sortHolder.sortDefaultView.setText("綜合");
            } else if (this.sortMode == this.sortRatingDesc || this.sortMode == this.sortRatingAsc) {
                sortHolder.sortRatingView.setTextColor(context.getResources().getColor(R.color.new_blue));

                if (sortMode == sortRatingDesc) {
                    sortHolder.sortRatingView.setText(context.getResources().getString(R.string.txt_goods_rating) + " " + context.getResources().getString(R.string.icon_arrow_down));
                } else {
                    sortHolder.sortRatingView.setText(context.getResources().getString(R.string.txt_goods_rating) + " " + context.getResources().getString(R.string.icon_arrow_up));
                }
            } else if (this.sortMode == this.sortSalesDesc || this.sortMode == this.sortSalesAsc) {
                sortHolder.sortSalesView.setTextColor(context.getResources().getColor(R.color.new_blue));

                if (sortMode == sortSalesDesc) {
                    sortHolder.sortSalesView.setText(context.getResources().getString(R.string.txt_goods_sales) + " " + context.getResources().getString(R.string.icon_arrow_down));
                } else {
                    sortHolder.sortSalesView.setText(context.getResources().getString(R.string.txt_goods_sales) + " " + context.getResources().getString(R.string.icon_arrow_up));
                }
            } else if (this.sortMode == this.sortPriceAsc || this.sortMode == this.sortPriceDesc) {
                sortHolder.sortPriceView.setTextColor(context.getResources().getColor(R.color.new_blue));

                if (sortMode == sortPriceAsc) {
                    sortHolder.sortPriceView.setText(context.getResources().getString(R.string.txt_goods_price) + " " + context.getResources().getString(R.string.icon_arrow_down));
                } else {
                    sortHolder.sortPriceView.setText(context.getResources().getString(R.string.txt_goods_price) + " " + context.getResources().getString(R.string.icon_arrow_up));
                }
            } else if(this.sortMode == this.sortRelevance) {
                sortHolder.sortPriorityView.setTextColor(context.getResources().getColor(R.color.new_blue));
                sortHolder.sortPriorityView.setText("超取優先");
            }

            // Each rating click sorts sortedItems, rebuilds the rows and then records the new
            // mode. From any other mode the first click gives the highest rating first and stores
            // sortRatingDesc.
            sortHolder.sortRatingView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ApplicationService.trackEvent("全站搜尋filter", "點擊評價", null, null);
                    // While already on rating, each click reverses the order. From sortRatingDesc
                    // it sorts ascending and stores sortRatingAsc, so the label shows the up
                    // arrow.
                    if (sortMode == sortRatingDesc || sortMode == sortRatingAsc) {
                        if (sortMode == sortRatingDesc) {
                            sortByRating(sortedItems, sortRatingDesc);
                            refreshItems();
                            sortMode = sortRatingAsc;
                            Logger.debug(TAG, "rate ascending");
                        } else if (sortMode == sortRatingAsc) {
                            sortByRating(sortedItems, sortRatingAsc);
                            refreshItems();
                            sortMode = sortRatingDesc;
                            Logger.debug(TAG, "rate decending");
                        }
                    } else {
                        sortByRating(sortedItems, sortRatingAsc);
                        refreshItems();
                        sortMode = sortRatingDesc;
                        Logger.debug(TAG, "rate no touch");
                    }
                }
            });
            // Price alternates with the opposite bookkeeping. The first click sorts highest price
            // first but stores sortPriceAsc, which the sort row draws with the down arrow; the
            // next click sorts ascending and stores sortPriceDesc.
            sortHolder.sortPriceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ApplicationService.trackEvent("全站搜尋filter", "點擊價格", null, null);
                    if (sortMode == sortPriceAsc || sortMode == sortPriceDesc) {
                        if (sortMode == sortPriceAsc) {
                            sortByPrice(sortedItems, sortPriceAsc);
                            refreshItems();
                            sortMode = sortPriceDesc;
                        } else if (sortMode == sortPriceDesc) {
                            sortByPrice(sortedItems, sortPriceDesc);
                            refreshItems();
                            sortMode = sortPriceAsc;
                        }
                    } else {
                        sortByPrice(sortedItems, sortPriceDesc);
                        refreshItems();
                        sortMode = sortPriceAsc;
                    }
                }
            });
            // Sales follows the rating pattern. The first click sorts highest count first and
            // stores sortSalesDesc; further clicks alternate.
            sortHolder.sortSalesView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ApplicationService.trackEvent("全站搜尋filter", "點擊銷量", null, null);
                    if (sortMode == sortSalesDesc || sortMode == sortSalesAsc) {
                        if (sortMode == sortSalesDesc) {
                            sortByCount(sortedItems, sortSalesDesc);
                            refreshItems();
                            sortMode = sortSalesAsc;
                        } else if (sortMode == sortSalesAsc) {
                            sortByCount(sortedItems, sortSalesAsc);
                            refreshItems();
                            sortMode = sortSalesDesc;
                        }
                    } else {
                        sortByCount(sortedItems, sortSalesAsc);
                        refreshItems();
                        sortMode = sortSalesDesc;
                    }
                }
            });
            // Does nothing when default is already active. Otherwise it restyles the labels at
            // once, restores the recommended list and rebuilds the rows.
            sortHolder.sortDefaultView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ApplicationService.trackEvent("全站搜尋filter", "點擊相關度", null, null);
                    if (sortMode != sortDefault) {
                        sortHolder.sortDefaultView.setTextColor(context.getResources().getColor(R.color.new_index_sort_menu_active));
                        sortHolder.sortPriceView.setText(context.getResources().getString(R.string.txt_goods_price));
                        sortHolder.sortPriceView.setTextColor(context.getResources().getColor(R.color.new_index_sort_menu_default));
                        sortHolder.sortRatingView.setTextColor(context.getResources().getColor(R.color.new_index_sort_menu_default));
                        sortHolder.sortRatingView.setText(context.getResources().getString(R.string.txt_goods_rating));
                        sortHolder.sortSalesView.setTextColor(context.getResources().getColor(R.color.new_index_sort_menu_default));
                        sortHolder.sortSalesView.setText(context.getResources().getString(R.string.txt_goods_sales));
                        sortMode = sortDefault;
                        showRecommended();
                        refreshItems();
                    }
                }
            });
            // Switches to the secondary list under the sortRelevance code. A second click while it
            // is active does nothing.
            sortHolder.sortPriorityView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ApplicationService.trackEvent("全站搜尋filter", "點擊超取優先", null, null);
                    if(sortMode != sortRelevance) {
                        sortHolder.sortPriorityView.setTextColor(context.getResources().getColor(R.color.new_index_sort_menu_active));
                        sortHolder.sortDefaultView.setTextColor(context.getResources().getColor(R.color.new_index_sort_menu_default));
                        sortHolder.sortPriceView.setText(context.getResources().getString(R.string.txt_goods_price));
                        sortHolder.sortPriceView.setTextColor(context.getResources().getColor(R.color.new_index_sort_menu_default));
                        sortHolder.sortRatingView.setTextColor(context.getResources().getColor(R.color.new_index_sort_menu_default));
                        sortHolder.sortRatingView.setText(context.getResources().getString(R.string.txt_goods_rating));
                        sortHolder.sortSalesView.setTextColor(context.getResources().getColor(R.color.new_index_sort_menu_default));
                        sortHolder.sortSalesView.setText(context.getResources().getString(R.string.txt_goods_sales));
                        sortMode = sortRelevance;
                        showSecondaryList();
                        refreshItems();
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // Both hidden views are set to GONE on every bind so a recycled footer never shows
            // them.
            footerHolder.hiddenLabel.setVisibility(View.GONE);
            footerHolder.hiddenPanel.setVisibility(View.GONE);
            footerHolder.lineButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // LINE is opened only when the app has a launch intent; otherwise the tap does
                    // nothing.
                    if (createLaunchIntent(context.getString(R.string.line_app_id)) != null) {
                        context.startActivity(createLineIntent(context.getString(R.string.line_user_id)));
                    }
                }
            });
            footerHolder.facebookButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Always starts an activity: the Facebook app page when installed, otherwise
                    // the configured web URL.
                    context.startActivity(createFacebookIntent(context.getString(R.string.facebook_web_url)));
                }
            });
            footerHolder.emailButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    showEmailDialog();
                }
            });
            footerHolder.homeButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // CLEAR_TOP removes activities above an existing home instance. NEW_TASK is
                    // added because context may not be an Activity.
                    Intent homeIntent = new Intent(context, MainActivityNew.class);
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(homeIntent);
                }
            });
        } else {
            final ProductViewHolder productHolder = (ProductViewHolder) holder;
            // Every remaining holder is assumed to be a product row, so this position must hold an
            // Item.
            final Item item = (Item) items.get(position);
            bindView(item, position, productHolder);
            productHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApplicationService.trackEvent("index頁", "點擊item", "熱門分類頁"+item.name, null);

                    // Positions are made relative to the first product row at index 7. For
                    // example, a recommended item at position 9 gives
                    // "a_items_productRecommend_2".
                    String positionStr = (item.recommended)?( "a_items_productRecommend_" + (position - 7)) : "a_items_product_" + (position - 7);
                    String sectionPath = positionStr;
                    Intent intent = new Intent();
                    intent.putExtra(IntentKeys.SKU_ID, item.skuid);
                    // Launches the item page through the fragment's activity for a result, passing
                    // the SKU in the intent and the path string above.
                    IntentUtils.INSTANCE.intentToItemForResult(fragment.getActivity(), intent, sectionPath);
                }
            });
        }
    }

    /**
     * Looks up views inside the StampsCampaignView. onBindViewHolder returns early for this
     * holder, so these fields are not read there.
     */
    public static class StampsViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public AutoResizeTextView titleView;
        public ImageView iconView;
        public TextView subtitleView, priceView, footerView;
        public MyGridView gridView;

        public StampsViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.titleView = this.itemView.findViewById(R.id.title);
            this.iconView = this.itemView.findViewById(R.id.icon);
            this.subtitleView = this.itemView.findViewById(R.id.subtitle);
            this.priceView = this.itemView.findViewById(R.id.price);
            this.gridView = this.itemView.findViewById(R.id.stamps_grid);
            this.footerView = this.itemView.findViewById(R.id.footer);
        }
    }

    /**
     * Holds the campaign grid and its expand toggle. Its title uses the icon typeface so icon
     * glyphs in the string resources render.
     */
    private class CategoryViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public MyGridView itemGrid;
        public TextView expandLabel;
        public TextView sectionTitle;
        public LinearLayout expandToggle;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.itemGrid = this.itemView.findViewById(R.id.index_category_grid);
            this.expandLabel = this.itemView.findViewById(R.id.btn_expand_txt);
            this.expandToggle = this.itemView.findViewById(R.id.btn_expand);
            this.sectionTitle = this.itemView.findViewById(R.id.category_title);
            this.sectionTitle.setTypeface(ApplicationService.getIconTypeface());
            // Each new holder starts with the collapsed title. Binding and the expand toggle's
            // click handler change it afterwards.
            this.sectionTitle.setText(R.string.category_title_collapsed);
        }
    }

    /**
     * Used for every HeaderItem row, both the breadcrumb and the plain section titles.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public TextView titleText;

        public TitleViewHolder(View itemView) {
            super(itemView);
            this.container = itemView.findViewById(R.id.index_title_view);
            this.titleText = itemView.findViewById(R.id.index_title_text);
        }
    }

    /**
     * Holds the nested horizontal list that shows the category tags.
     */
    public class HorizontalViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView horizontalList;

        public HorizontalViewHolder(View itemView) {
            super(itemView);
            this.horizontalList = this.itemView.findViewById(R.id.index_category_horizontal_list);
            // The spacing decoration is added once per holder here rather than at bind time, so
            // rebinding does not stack it.
            this.horizontalList.addItemDecoration(new SpacingItemDecoration2(context, 0, 10));
        }
    }

    /**
     * Holds the five sort labels, which onBindViewHolder restyles and wires on each bind according
     * to sortMode.
     */
    public class SortViewHolder extends RecyclerView.ViewHolder {
        public TextView sortDefaultView;
        public TextView sortRatingView;
        public TextView sortSalesView;
        public TextView sortPriceView;
        public TextView sortPriorityView;

        public SortViewHolder(View itemView) {
            super(itemView);
            this.sortDefaultView = this.itemView.findViewById(R.id.index_sort_default);
            this.sortRatingView = this.itemView.findViewById(R.id.index_sort_rating);
            this.sortSalesView = this.itemView.findViewById(R.id.index_sort_sales);
            this.sortPriceView = this.itemView.findViewById(R.id.index_sort_price);
            this.sortPriorityView = this.itemView.findViewById(R.id.index_sort_priority);
        }
    }

    /**
     * Holds the footer's social, email and home buttons and the two views that binding always
     * hides.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public LinearLayout lineButton, facebookButton, emailButton;
        public TextView hiddenLabel, homeButton;
        public RelativeLayout hiddenPanel;

        public FooterViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.lineButton = this.itemView.findViewById(R.id.btn_index_footer_line);
            this.facebookButton = this.itemView.findViewById(R.id.btn_index_footer_facebook);
            this.emailButton = this.itemView.findViewById(R.id.newsletter_email_edittext);
            this.homeButton = this.itemView.findViewById(R.id.btn_index_footer_home);
            this.hiddenLabel = this.itemView.findViewById(R.id.hidden_label);
            this.hiddenPanel = this.itemView.findViewById(R.id.hidden_panel);
        }
    }

}
