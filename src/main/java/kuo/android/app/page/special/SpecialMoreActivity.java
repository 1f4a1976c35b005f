/*
 * Shows one category of the current special campaign as a two-column grid, with a coupon bar above
 * it, a share popup and a screenshot share dialog. onCreate reads the campaign from
 * SpecialsManager and parses its subs JSON into coupons. It then fills items in a fixed order: the
 * campaign header, the coupon array (only for the newuserpresent alias), the category's items, and
 * a "tail" marker. The grid's span lookup and SpecialAdapter2 both read that list. The Facebook
 * CallbackManager must exist before initSharePopup registers the share dialogs on it, and
 * onActivityResult forwards share results back through it. Coupon views get their list index as
 * view id, and onClickEvent maps that id back to onItemClicked.
 */
package kuo.android.app.page.special;

import com.dradadex.projectx.R;

import app.special.SpecialAdapter2;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kuo.android.app.base.MyBaseAppCompatActivity;
import kuo.android.app.base.MyBaseFragmentContainerActivity;
import kuo.android.app.model.Special;
import kuo.android.app.model.SpecialCategory;
import kuo.android.app.model.SpecialItem;
import kuo.android.app.utils.ClickListener;
import kuo.android.app.utils.ApplicationService;
import kuo.android.app.utils.GridLayoutManagerWithSmoothScroller;
import kuo.android.app.utils.IntentKeys;
import kuo.android.app.utils.ScreenSizeHolder;
import kuo.android.app.utils.Logger;
import kuo.android.app.utils.ImageLoaderHolder;
import kuo.android.app.view.ItemSpacingDecoration;
import kuo.android.app.view.MyRecyclerView;

import org.json.JSONArray;

import app.resources.ResourceIds;

import app.net.ApiConfig;

import app.data.SpecialsManager;
import app.screenshot.ScreenshotHelper;

public class SpecialMoreActivity extends MyBaseAppCompatActivity {
	/**
	 * Tag for Logger and Log output, taken from the class's simple name.
	 */
	private final String logTag = SpecialMoreActivity.class.getSimpleName();
	Special special;
	/**
	 * Mixed-type adapter list holding a Special header, an optional JSONArray of coupons, the
	 * category's entries and the "tail" String; the span lookup and the topItems scan both branch
	 * on these runtime types.
	 */
	private List items = new ArrayList();
	private MyRecyclerView contentList;
	private MyRecyclerView secondList;
	private FloatingActionButton scrollTopButton;
	private LinearLayout couponBar;
	private PopupWindow sharePopup;
	private CallbackManager callbackManager;
	/**
	 * Request codes passed to registerCallback; onActivityResult forwards every result to
	 * callbackManager, which uses these codes to reach the matching callback.
	 */
	private final int facebookRequestCode = 1;
	private final int messengerRequestCode = 2;
	private ShareDialog facebookShareDialog;
	private MessageDialog messengerShareDialog;
	private FrameLayout dimLayer;
	/**
	 * Starts as an empty array, so if parsing special.subs fails in onCreate the coupon loops run
	 * zero times and the bar height is set to 0.
	 */
	JSONArray coupons = new JSONArray();
	/**
	 * The first three SpecialItem entries in items, gathered once in onCreate and reported as
	 * viewed on every onResume.
	 */
	private ArrayList<SpecialItem> topItems = new ArrayList<>();

	private void initSharePopup(){
		// The dim layer is hidden again by the popup's dismiss listener. The top bar's share
		// button shows nothing while this field is still null.
		dimLayer = findViewById(ResourceIds.resourceId2131364805);
		final View popupLayout = getLayoutInflater().inflate(R.layout.share_popup, null);
		// The final true makes the popup focusable, and together with the transparent background
		// and outside touchable setting, a tap outside it dismisses it.
		sharePopup = new PopupWindow(popupLayout, android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
		sharePopup.setAnimationStyle(R.style.popup_animation);
		sharePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		sharePopup.setOutsideTouchable(true);
		sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				dimLayer.setVisibility(View.GONE);
			}
		});

		// The same four item ids are looked up again inside the screenshot dialog layout in
		// onScreenshotTaken.
		LinearLayout facebookItem = popupLayout.findViewById(ResourceIds.resourceId2131362902);
		LinearLayout messengerItem = popupLayout.findViewById(ResourceIds.resourceId2131363755);
		LinearLayout lineItem = popupLayout.findViewById(ResourceIds.resourceId2131363569);
		LinearLayout copyItem = popupLayout.findViewById(ResourceIds.resourceId2131362506);

		// Success, cancel and error are each reported through trackEvent with the campaign name as
		// the label. Only success and error also show an on-screen message.
		final FacebookCallback<Sharer.Result> facebookCallBack=new FacebookCallback<Sharer.Result>() {
			@Override
			public void onSuccess(Sharer.Result result) {
				Logger.debug(logTag, "success");
				ApplicationService.trackEvent("分享", "成功分享至Facebook", special.name, null);
				ApplicationService.showMessage(SpecialMoreActivity.this, "分享成功!!", 18, 2);
			}

			@Override
			public void onCancel() {
				Logger.debug(logTag, "cancel");
				ApplicationService.trackEvent("分享", "取消分享至Facebook", special.name, null);
			}

			@Override
			public void onError(FacebookException error) {
				ApplicationService.trackEvent("分享", "分享至Facebook發生錯誤", special.name, null);
				ApplicationService.showMessage(SpecialMoreActivity.this, "分享失敗", 18, 2);
				Logger.error(logTag, error.getMessage());
			}
		};

		FacebookCallback<Sharer.Result> messengerCallBack=new FacebookCallback<Sharer.Result>() {
			@Override
			public void onSuccess(Sharer.Result result) {
				Logger.debug(logTag, "success");
				ApplicationService.trackEvent("分享", "成功分享至Messenger", special.name, null);
				ApplicationService.showMessage(SpecialMoreActivity.this, "分享成功!!", 18, 2);
			}

			@Override
			public void onCancel() {
				Logger.debug(logTag, "cancel");
				ApplicationService.trackEvent("分享", "取消分享至Messenger", special.name, null);
			}

			@Override
			public void onError(FacebookException error) {
				ApplicationService.trackEvent("分享", "分享至Messenger發生錯誤", special.name, null);
				ApplicationService.showMessage(SpecialMoreActivity.this, "分享失敗", 18, 2);
				Logger.error(logTag, error.getMessage());
			}
		};

		// registerCallback needs callbackManager, so onCreate must create it before calling this
		// method.
		messengerShareDialog = new MessageDialog(this);
		messengerShareDialog.registerCallback(callbackManager,messengerCallBack,messengerRequestCode);
		facebookShareDialog = new ShareDialog(this);
		facebookShareDialog.registerCallback(callbackManager,facebookCallBack,facebookRequestCode);

		// The Facebook, Messenger and Line items each build the same quote and link, changing only
		// the sid and from query values, which depend on whether the alias is newuserpresent.
		facebookItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissing first also fires the dismiss listener, which hides the dim layer
				// before the share UI opens.
				sharePopup.dismiss();
				// canShow is false when the SDK cannot show a link share in this environment; the
				// user then gets the not-installed toast instead.
				if(ShareDialog.canShow(ShareLinkContent.class)){
					try{

						ShareLinkContent linkContent;
						if(special.alias.equals("newuserpresent")){
							linkContent = new ShareLinkContent.Builder()
									.setContentUrl(Uri.parse("https://www." + getResources().getString(R.string.site_domain) + ".com.tw/site/special/" + special.alias + "?sid=o_newusershare&from=o_newusershare"))
									.setQuote("新用戶下載"+ getResources().getString(R.string.app_name) +"APP就送你＄1800元折價券")
									.build();
							facebookShareDialog.show(linkContent);
						}else{
							linkContent = new ShareLinkContent.Builder()
									.setContentUrl(Uri.parse("https://www." + getResources().getString(R.string.site_domain) + ".com.tw/site/special/" + special.alias + "?sid=o_specialshare&from=o_specialshare"))
									.setQuote("新用戶下載"+ getResources().getString(R.string.app_name) +"APP就送你＄1800元折價券")
									.build();
							facebookShareDialog.show(linkContent);
						}
					}catch (Exception e){
						e.printStackTrace();
					}
				}else{
					ApplicationService.showNotInstalledToast(SpecialMoreActivity.this);
				}
			}
		});

		messengerItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sharePopup.dismiss();
				if(MessageDialog.canShow(ShareLinkContent.class)){
					try{
						ShareLinkContent linkContent;
						if(special.alias.equals("newuserpresent")){
							linkContent = new ShareLinkContent.Builder()
									.setQuote("新用戶下載"+ getResources().getString(R.string.app_name) +"APP就送你＄1800元折價券")
									.setContentUrl(Uri.parse("https://www." + getResources().getString(R.string.site_domain) + ".com.tw/site/special/" + special.alias + "?sid=o_newusershare&from=o_newusershare"))
									.build();
							messengerShareDialog.show(linkContent);
						}else{
							linkContent = new ShareLinkContent.Builder()
									.setQuote("新用戶下載"+ getResources().getString(R.string.app_name) +"APP就送你＄1800元折價券")
									.setContentUrl(Uri.parse("https://www." + getResources().getString(R.string.site_domain) + ".com.tw/site/special/" + special.alias + "?sid=o_specialshare&from=o_specialshare"))
									.build();
							messengerShareDialog.show(linkContent);
						}

					}catch (Exception e){
						e.printStackTrace();
					}
				}else{
					ApplicationService.showNotInstalledToast(SpecialMoreActivity.this);
				}
			}
		});

		lineItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sharePopup.dismiss();
				Intent intent= buildLaunchIntent(SpecialMoreActivity.this.getString(R.string.line_package_name));
				if(intent!=null){
					try{
						ApplicationService.trackEvent("分享", "分享至Line", special.name, null);
						if(special.alias.equals("newuserpresent")){
							intent=new Intent(Intent.ACTION_VIEW, Uri.parse("line://msg/text/" + Uri.encode("新用戶下載"+ getResources().getString(R.string.app_name) +"APP就送你＄1800元折價券    https://www." + getResources().getString(R.string.site_domain) + ".com.tw/site/special/" + special.alias + "?sid=o_newusershare&from=o_newusershare")));
							startActivity(intent);
							return;
						}else{
							intent=new Intent(Intent.ACTION_VIEW, Uri.parse("line://msg/text/" + Uri.encode("新用戶下載"+ getResources().getString(R.string.app_name) +"APP就送你＄1800元折價券    https://www." + getResources().getString(R.string.site_domain) + ".com.tw/site/special/" + special.alias + "?sid=o_specialshare&from=o_specialshare")));
							startActivity(intent);
							return;
						}

					}catch (Exception e){
						e.printStackTrace();
					}
				}else{
					ApplicationService.showNotInstalledToast(SpecialMoreActivity.this);
				}
			}
		});
		copyItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sharePopup.dismiss();
				ApplicationService.trackEvent("分享", "複製URL", special.name, null);
				// The "copied" message is shown before the clipboard write, so it appears even if
				// the try block below throws. The copied link uses its own sid values, ending in
				// activity rather than share.
				ApplicationService.showMessage(SpecialMoreActivity.this, "連結已複製", 15, 2);
				try{
					ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
					if(special.alias.equals("newuserpresent")){
						ClipData clip = ClipData.newPlainText(null, "https://www." + getResources().getString(R.string.site_domain) + ".com.tw/site/special/" + special.alias + "?sid=o_newuseractivity&from=o_newusershare");
						clipboard.setPrimaryClip(clip);
						return;
					}else{
						ClipData clip = ClipData.newPlainText(null, "https://www." + getResources().getString(R.string.site_domain) + ".com.tw/site/special/" + special.alias + "?sid=o_specialactivity&from=o_specialshare");
						clipboard.setPrimaryClip(clip);
						return;
					}

				}catch (Exception e){
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Builds a ScreenSizeHolder that nothing below reads.
	 */
	private void initTopBar(){
		ScreenSizeHolder screenSizeHolder=new ScreenSizeHolder(this);

		final View topBar =findViewById(ResourceIds.resourceId2131361893);

		//Left side
		final TextView backBtn=topBar.findViewById(ResourceIds.resourceId2131365437);
		ApplicationService.setIconText(backBtn, "返回");
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SpecialMoreActivity.this.finish();
				// Runs after finish() so the back_enter and back_exit animations replace the
				// default transition for this exit.
				SpecialMoreActivity.this.overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
			}
		});
		TextView homeBtn = topBar.findViewById(ResourceIds.resourceId2131365153);
		// INVISIBLE rather than GONE keeps the home button's space in the bar, so the remaining
		// views do not shift.
		homeBtn.setVisibility(View.INVISIBLE);

		TextView shareBtn = topBar.findViewById(ResourceIds.resourceId2131364795);
		shareBtn.setTypeface(ApplicationService.getTypeface());
		shareBtn.setTextColor(Color.WHITE);
		shareBtn.setTextSize(20);
		shareBtn.setText("  " + getResources().getString(R.string.share_specials) + "   ");
		shareBtn.setBackground(getResources().getDrawable(R.drawable.share_button_background));
		shareBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// dimLayer is assigned in initSharePopup, so the null check only matters if the
				// button is clicked before that has run.
				if(dimLayer == null){
					return;
				}
				dimLayer.setVisibility(View.VISIBLE);
				sharePopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
			}
		});
	}

	/**
	 * Returns null when getLaunchIntentForPackage finds no launchable activity for the package, or
	 * when the lookup throws. Callers treat null as "not installed".
	 */
	private Intent buildLaunchIntent(String packageName) {
		PackageManager packageManager = getPackageManager();
		Intent launchIntent = null;
		try {
			launchIntent = packageManager.getLaunchIntentForPackage(packageName);
			if (launchIntent != null)
				launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return launchIntent;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Logger.debug(logTag, "resultCode :" + String.valueOf(resultCode));
		// Without this forward, the FacebookCallback instances registered on callbackManager would
		// never receive share results.
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * An empty "url" means the entry is a code to copy. A url containing the long-url tag goes to
	 * openLink. Any other url is opened in the webview fragment with "https:" prefixed, so it
	 * must be scheme-relative, e.g. "//host/path". The tracked label is 1-based: index 0 logs "1".
	 */
	public void onItemClicked(int num){
		// optString returns "" for a missing key, so a coupon with no url field takes the
		// copy-code branch.
		if(!coupons.optJSONObject(num).optString("url").equals("")){
			if(coupons.optJSONObject(num).optString("url").contains(getString(R.string.long_url_tag))){
				openLink(coupons.optJSONObject(num).optString("url"));
			}else{
				Intent intent = new Intent(this, MyBaseFragmentContainerActivity.class);
				intent.putExtra("fragmentType", getString(R.string.fragment_webview));
				intent.putExtra(IntentKeys.URL, "https:"+coupons.optJSONObject(num).optString("url"));
				startActivity(intent);
			}
		}else{
			// The toast is shown before the copy, so it appears even if reading the clipboard
			// service throws.
			Toast.makeText(this,"折價券代碼已複製",Toast.LENGTH_SHORT).show();
			try{
				ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				ClipData clip = ClipData.newPlainText(null, coupons.optJSONObject(num).optString("coupon"));
				clipboard.setPrimaryClip(clip);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		ApplicationService.trackEvent("特殊活動頁", "點擊活動辦法", ""+String.valueOf(num+1), null);
	}
	/**
	 * View ids are the coupon indices set in onCreate. Only ids 0 to 9 are matched, so a coupon at
	 * index 10 or higher does nothing when clicked.
	 */
	public void onClickEvent(View view){
		switch (view.getId()){
			case 0:
				onItemClicked(0);
				break;
			case 1:
				onItemClicked(1);
				break;
			case 2:
				onItemClicked(2);
				break;
			case 3:
				onItemClicked(3);
				break;
			case 4:
				onItemClicked(4);
				break;
			case 5:
				onItemClicked(5);
				break;
			case 6:
				onItemClicked(6);
				break;
			case 7:
				onItemClicked(7);
				break;
			case 8:
				onItemClicked(8);
				break;
			case 9:
				onItemClicked(9);
				break;
		}
	}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate, so the page name is set before any base class setup reads
		// it.
		tracker.setPage("special");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.special_more_activity);
		String name = getIntent().getStringExtra("id");
		int index = getIntent().getIntExtra("category_index", 0);
		// special is read before the null check on name, and later code dereferences its alias,
		// subs and special_categories fields without null checks.
		special=SpecialsManager.instance.getCurrentSpecial();
		try{
			coupons = new JSONArray(special.subs);
		}catch (Exception e){
			e.printStackTrace();
		}

		// The "id" extra is the key into special.special_categories; without it there is no
		// category to show.
		if(name==null){
			finish();
			return;
		}

		ApplicationService.sendScreenView(  this.getString(R.string.special_screen_name)+" - "+special.name+" - "+special.special_categories.get(name).name );
		DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_item_placeholder)
				.showImageForEmptyUri(R.drawable.ic_item_placeholder)
				.showImageOnFail(R.drawable.ic_item_placeholder)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.build();

		// Must come before initSharePopup, which registers both share dialogs on this manager.
		callbackManager = CallbackManager.Factory.create();
		initSharePopup();
		initTopBar();

		// Order matters: position 0 is the campaign header, then the optional coupon array, then
		// the category entries, then the "tail" marker at the end, which the topItems loop skips.
		items.add(special);
		// For newuserpresent the coupons go into the grid as a full-width row, and the coupon bar
		// is later set to zero height.
		if(special.alias.equals("newuserpresent") && coupons != null && coupons.length() > 0){
			items.add(coupons);
		}
		items.addAll(special.special_categories.get(name).special_items.values());
		items.add("tail");
        //内容列表
        contentList=findViewById(ResourceIds.resourceId2131364914);
		secondList=findViewById(ResourceIds.resourceId2131364900);
		scrollTopButton = findViewById(ResourceIds.resourceId2131365188);
		couponBar = findViewById(ResourceIds.resourceId2131364899);
		couponBar.setBackgroundColor(Color.WHITE);
		RelativeLayout.LayoutParams couponBarLP = (RelativeLayout.LayoutParams)couponBar.getLayoutParams();
		// Converts 60dp to pixels, for example 60 × 2.0 density = 120px. The height may later be
		// set to 0 when there are no coupons or for newuserpresent.
		couponBarLP.height = (int)(60*getResources().getDisplayMetrics().density);
		couponBarLP.width = RelativeLayout.LayoutParams.MATCH_PARENT;
		couponBar.setLayoutParams(couponBarLP);
		// Stops before the last entry, the "tail" marker. For [special, A, B, C, D, "tail"] it
		// collects A, B and C, then breaks.
		for(int i=0;i<items.size()-1;i++){
			if(items.get(i) instanceof SpecialItem && topItems.size()<3){
				topItems.add((SpecialItem)items.get(i));
			}
			if(topItems.size()>=3){
				break;
			}
		}

		// Two columns. Header-like rows span both, and items take one column each.
		GridLayoutManagerWithSmoothScroller gridLayout=new GridLayoutManagerWithSmoothScroller(this,2);
		gridLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int i) {
				// "tail" is compared by reference, which matches the literal added in onCreate
				// because identical string literals are interned. For [special, A, B, C, "tail"]
				// the rows are: header, A and B, C alone, tail.
				if(items.get(i) instanceof SpecialCategory || items.get(i) instanceof Special || items.get(i) == "tail" || items.get(i) instanceof JSONArray){
					return 2;
				}else{
					return 1;
				}
			}
		});

		scrollTopButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Jumps to position 0 with zero offset rather than scrolling smoothly.
				gridLayout.scrollToPositionWithOffset(0,0);
			}
		});

        contentList.setLayoutManager(gridLayout);

		SpecialAdapter2 contentAdapter;
		// When the campaign has no bg_color, the adapter gets the fixed fallback color #071a3b.
		// Either string must be a valid Color.parseColor value, or parseColor throws.
		if(!special.bg_color.equals("")){
			contentAdapter=new SpecialAdapter2(SpecialMoreActivity.this, items, true, name, special.name,
					Color.parseColor(special.bg_color), special.alias, special.special_categories.get(name),
					index);
		}else{
			contentAdapter=new SpecialAdapter2(SpecialMoreActivity.this, items, true, name, special.name,
					Color.parseColor("#071a3b"), special.alias, special.special_categories.get(name),
					index);
		}
		contentList.setAdapter(contentAdapter);


		contentList.addItemDecoration(new ItemSpacingDecoration(this));

		// Hands the scroll-to-top button and the grid manager to MyRecyclerView; the other
		// arguments are passed as null or 0.
		contentList.setup(this, null, null,scrollTopButton, gridLayout, null, null, 0);

		//背景色
		if(special.bg_color!=null&&special.bg_color.length()!=0) {
			contentList.setBackgroundColor(Color.parseColor(special.bg_color));
		}

		//折價券條
		if(!special.alias.equals("newuserpresent")){
			final float scale = getResources().getDisplayMetrics().density;
			int height = (int)(60 * scale);
			int margin = (int)(1 * scale);

			// Collapses the bar to zero height when there are no coupons, instead of leaving an
			// empty white 60dp strip.
			if(coupons.length()==0){
				couponBar.getLayoutParams().height = 0;
			}
			for(int i=0;i<coupons.length();i++){
				if(!coupons.optJSONObject(i).optString("img").equals("") && coupons.optJSONObject(i).optString("img")!=null){
					//image branch
					ImageView image = new ImageView(this);
					// The image path is appended to ApiConfig.baseUrl under the upload folder. The
					// placeholder options set above cover loading, an empty URI and a failed load.
					ImageLoaderHolder.getImageLoader().displayImage(ApiConfig.baseUrl + "/images/upload/" + coupons.optJSONObject(i).optString("img"), image,
							displayImageOptions);
					LinearLayout.LayoutParams param=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height,1);
					param.setMargins(margin,0,margin,0);
					image.setScaleType(ImageView.ScaleType.FIT_XY);  //設置顯示比例
					image.setLayoutParams(param);
					// The index becomes the view id that onClickEvent switches on, so the view
					// order must match the coupon array order.
					image.setId(i);
					couponBar.addView(image);
					image.setOnClickListener(new ClickListener() {
						@Override
						public void onSingleClick(View v) {
							onClickEvent(v);
						}
					});
				}else{
					TextView couponText = new TextView(this);
					// Colors come from the coupon's font_color and color fields and must be
					// strings Color.parseColor accepts. When a field is empty, the text falls back
					// to #3e3e3e on white.
					if(!coupons.optJSONObject(i).optString("font_color").equals("") && coupons.optJSONObject(i).optString("font_color") != null){
						couponText.setTextColor(Color.parseColor(coupons.optJSONObject(i).optString("font_color")));
					}else{
						couponText.setTextColor(Color.parseColor("#3e3e3e"));
					}
					if(!coupons.optJSONObject(i).optString("color").equals("") && coupons.optJSONObject(i).optString("color")!=null){
						couponText.setBackgroundColor(Color.parseColor(coupons.optJSONObject(i).optString("color")));
					}else{
						couponText.setBackgroundColor(Color.parseColor("#ffffff"));
					}
					String trimmedName = coupons.optJSONObject(i).optString("name").trim();
					// 8 times the display density, passed to setTextSize. For example, density 3.0
					// gives 24.
					int textSize = (int)(8 * scale);
					// characters per line depend on how many coupons share the bar
					int maxChar=18;
					// More coupons leave each cell narrower, so fewer characters fit on a line.
					// Five or more coupons fall through to the default of 18.
					switch (coupons.length()){
						case 1:
							maxChar=18;
							break;
						case 2:
							maxChar=8;
							break;
						case 3:
							maxChar=6;
							break;
						case 4:
							maxChar=4;
							break;
						default:
							maxChar=18;
					}
					String text;
					// The length is checked on the untrimmed name but the split uses the trimmed
					// one. A blank name that only passes the check because of spaces yields count
					// 0 and empty text.
					if(coupons.optJSONObject(i).optString("name").length()>maxChar){
						// Ceiling division. With 3 coupons, maxChar is 6, and a 14-character name
						// gives count 3, split into 0–6, 6–12 and 12–14, with a newline after each
						// chunk except the last.
						int count = trimmedName.length()%maxChar==0?trimmedName.length()/maxChar:trimmedName.length()/maxChar+1;   //計算需要拆分為幾段
						text = "";
						for(int k=0;k<count;k++){
							if(k==count-1){
								text+=trimmedName.substring(k*maxChar,trimmedName.length());
							}else{
								text+=trimmedName.substring(k*maxChar,(k+1)*maxChar)+"\n";
							}
						}
					}else{
						text = coupons.optJSONObject(i).optString("name");
					}
					couponText.setText(text);
					couponText.setTextSize(textSize);
					couponText.setGravity(Gravity.CENTER);
					couponText.setTypeface(couponText.getTypeface(), Typeface.BOLD);
					// Text cells fill the bar's 60dp height, while image cells use an explicit
					// height with 1dp side margins.
					LinearLayout.LayoutParams param=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1);
					couponText.setLayoutParams(param);
					couponText.setId(i);
					couponBar.addView(couponText);
					couponText.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							onClickEvent(view);
						}
					});
					// A 2dp x 20dp grey divider goes after every text coupon except the last;
					// image coupons get 1dp side margins instead.
					if(i!=coupons.length()-1){
						View divider = new View(this);
						LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams((int)(2*scale),(int)(20*scale));
						param2.gravity = Gravity.CENTER;
						divider.setLayoutParams(param2);
						divider.setBackgroundColor(Color.GRAY);
						couponBar.addView(divider);
					}
				}
			}
		}else{
			// newuserpresent already shows its coupons as a grid row, so the bar is collapsed.
			couponBar.getLayoutParams().height = 0;
		}
    }

    @Override
    public void onResume(){
    	super.onResume();
		// topItems stays empty when the category has no SpecialItem entries, and the viewed-items
		// call is then skipped.
		if(topItems.size()>0){
			ApplicationService.trackViewedItems(topItems);
		}
		// The Facebook ViewedContent event is sent on every resume, including returns from share
		// screens and from the coupon web view.
		HashMap<String,String> facebookParameter = new HashMap<>();
		facebookParameter.put("ea", "ViewedContent");
		facebookParameter.put("ec", "View Content");
		ApplicationService.sendFacebookTracking(this, facebookParameter);
    }

	/**
	 * The whole body runs in one try block, so any failure while building the dialog is logged and
	 * no dialog is shown.
	 */
	public void onScreenshotTaken(final Bitmap screenshotBitmap, final String screenshotPath) {
		try{
			Log.e(logTag,"onScreenshotTaken");
			ApplicationService.trackEvent("screenshot share", "喚起截圖功能" , getString(R.string.screenshot_event_label), null);

			// The bitmap and its path go to ScreenshotHelper before the preview dialog shows the
			// same bitmap.
			ScreenshotHelper.handleScreenshot(this,screenshotBitmap,screenshotPath);

			final Dialog dialog = new Dialog(this, R.style.screenshot_dialog_theme);
			final View dialogView=getLayoutInflater().inflate(R.layout.screenshot_share_dialog,null);
			dialog.setContentView(dialogView);
			ImageView screenshotView = dialog.findViewById(ResourceIds.resourceId2131364648);
			screenshotView.setImageBitmap(screenshotBitmap);

			TextView cancelTextView = dialog.findViewById(ResourceIds.resourceId2131362199);
			cancelTextView.setTypeface(ApplicationService.getTypeface());
			cancelTextView.setText(getResources().getString(R.string.cancel_text));
			cancelTextView.setTextColor(Color.WHITE);

			RelativeLayout parentLayout = dialog.findViewById(ResourceIds.resourceId2131364649);

			// Tapping the backdrop or the cancel text dismisses the dialog and recycles the
			// bitmap; after that the bitmap must not be drawn again.
			parentLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ApplicationService.trackEvent("screenshot share", "關閉分享彈框" , null, null);
					dialog.dismiss();
					screenshotBitmap.recycle();
				}
			});

			cancelTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ApplicationService.trackEvent("screenshot share", "關閉分享彈框" , null, null);
					dialog.dismiss();
					screenshotBitmap.recycle();
				}
			});

			// Unlike the top-bar popup, these items leave the dialog open while the share runs.
			LinearLayout facebookItem = dialogView.findViewById(ResourceIds.resourceId2131362902);
			LinearLayout messengerItem = dialogView.findViewById(ResourceIds.resourceId2131363755);
			LinearLayout lineItem = dialogView.findViewById(ResourceIds.resourceId2131363569);
			LinearLayout copyItem = dialogView.findViewById(ResourceIds.resourceId2131362506);

			final FacebookCallback<Sharer.Result> facebookCallBack=new FacebookCallback<Sharer.Result>() {
				@Override
				public void onSuccess(Sharer.Result result) {
					Logger.debug(logTag, "success");
					ApplicationService.trackEvent("screenshot share", "成功分享至Facebook", special.name, null);
					ApplicationService.showMessage(SpecialMoreActivity.this, "分享成功!!", 18, 2);
				}

				@Override
				public void onCancel() {
					Logger.debug(logTag, "cancel");
					ApplicationService.trackEvent("screenshot share", "取消分享至Facebook", special.name, null);
				}

				@Override
				public void onError(FacebookException error) {
					ApplicationService.trackEvent("screenshot share", "分享至Facebook發生錯誤", special.name, null);
					ApplicationService.showMessage(SpecialMoreActivity.this, "分享失敗", 18, 2);
					Logger.error(logTag, error.getMessage());
				}
			};

			FacebookCallback<Sharer.Result> messengerCallBack=new FacebookCallback<Sharer.Result>() {
				@Override
				public void onSuccess(Sharer.Result result) {
					Logger.debug(logTag, "success");
					ApplicationService.trackEvent("screenshot share", "成功分享至Messenger", special.name, null);
					ApplicationService.showMessage(SpecialMoreActivity.this, "分享成功!!", 18, 2);
				}

				@Override
				public void onCancel() {
					Logger.debug(logTag, "cancel");
					ApplicationService.trackEvent("screenshot share", "取消分享至Messenger", special.name, null);
				}

				@Override
				public void onError(FacebookException error) {
					ApplicationService.trackEvent("screenshot share", "分享至Messenger發生錯誤", special.name, null);
					ApplicationService.showMessage(SpecialMoreActivity.this, "分享失敗", 18, 2);
					Logger.error(logTag, error.getMessage());
				}
			};

			// These assignments overwrite the fields set in initSharePopup and register new
			// callbacks with the same request codes. After a screenshot, the popup's Facebook and
			// Messenger items also share through these dialogs and report through the screenshot
			// callbacks.
			messengerShareDialog = new MessageDialog(this);
			messengerShareDialog.registerCallback(callbackManager,messengerCallBack,messengerRequestCode);
			facebookShareDialog = new ShareDialog(this);
			facebookShareDialog.registerCallback(callbackManager,facebookCallBack,facebookRequestCode);

			// Every item here uses the fixed sid and from values o_screenshotshare, whatever the
			// alias is, and events are logged under the "screenshot share" category.
			facebookItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(ShareDialog.canShow(ShareLinkContent.class)){
						try{
							ShareLinkContent linkContent;
							linkContent = new ShareLinkContent.Builder()
									.setContentUrl(Uri.parse("https://www." + getResources().getString(R.string.site_domain) + ".com.tw/site/special/" + special.alias + "?sid=o_screenshotshare&from=o_screenshotshare"))
									.setQuote("新用戶下載"+ getResources().getString(R.string.app_name) +"APP就送你＄1800元折價券")
									.build();
							facebookShareDialog.show(linkContent);

						}catch (Exception e){
							e.printStackTrace();
						}
					}else{
						ApplicationService.showNotInstalledToast(SpecialMoreActivity.this);
					}
				}
			});
			messengerItem.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if(MessageDialog.canShow(ShareLinkContent.class)){
						try{
							ShareLinkContent linkContent;
							linkContent = new ShareLinkContent.Builder()
									.setContentUrl(Uri.parse("https://www." + getResources().getString(R.string.site_domain) + ".com.tw/site/special/" + special.alias + "?sid=o_screenshotshare&from=o_screenshotshare"))
									.setQuote("新用戶下載"+ getResources().getString(R.string.app_name) +"APP就送你＄1800元折價券")
									.build();
							messengerShareDialog.show(linkContent);

						}catch (Exception e){
							e.printStackTrace();
						}
					}else{
						ApplicationService.showNotInstalledToast(SpecialMoreActivity.this);
					}
				}
			});
			lineItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent= buildLaunchIntent(getString(R.string.line_package_name));
					if(intent!=null){
						try{
							ApplicationService.trackEvent("screenshot share", "分享至Line", special.name, null);
							intent=new Intent(Intent.ACTION_VIEW, Uri.parse("line://msg/text/" + Uri.encode("新用戶下載"+ getResources().getString(R.string.app_name) +"APP就送你＄1800元折價券     https://www." + getResources().getString(R.string.site_domain) + ".com.tw/site/special/" + special.alias + "?sid=o_screenshotshare&from=o_screenshotshare")));
							startActivity(intent);

						}catch (Exception e){
							e.printStackTrace();
						}
					}else{
						ApplicationService.showNotInstalledToast(SpecialMoreActivity.this);
					}
				}
			});
			copyItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ApplicationService.trackEvent("screenshot share", "複製URL", special.name, null);
					ApplicationService.showMessage(SpecialMoreActivity.this, "連結已複製", 15, 2);
					try{
						ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
						ClipData clip = ClipData.newPlainText(null, "https://www." + getResources().getString(R.string.site_domain) + ".com.tw/site/special/" + special.alias + "?sid=o_screenshotshare&from=o_screenshotshare");
						clipboard.setPrimaryClip(clip);
					}catch (Exception e){
						e.printStackTrace();
					}
				}
			});

			// Fires when the dialog is cancelled, for example with the back key. This listener
			// only records the event and does not recycle the bitmap.
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialogInterface) {
					ApplicationService.trackEvent("screenshot share", "取消分享彈框" , null, null);
				}
			});

			// 0.5 dims the activity behind the dialog to half strength.
			WindowManager.LayoutParams params2=dialog.getWindow().getAttributes();
			params2.dimAmount=0.5f;
			dialog.getWindow().setAttributes(params2);

			dialog.show();

		}catch (Exception e){
			Log.e(logTag,e.toString(),e);
		}
	}
}
