/*
 * Shows a push notification's message as a dialog over other apps and routes the user onward from
 * it. The launching intent carries the link, alert, thumbnail, content, push hash and type id, and
 * handleIntent builds the whole dialog from them, on first creation and on each new intent. A link
 * to an item or discount that is not yet a favorite adds a button that loads the item and saves
 * it. The go button marks the latest stored push as read, cancels the matching notification and
 * opens the item or the main screen. The activity finishes whenever the dialog is closed or the
 * screen is stopped.
 */
package kuo.android.app.page;

import com.dradadex.projectx.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedHashMap;

import kuo.android.app.model.Item;
import kuo.android.app.page.main.MainActivityNew;
import kuo.android.app.utils.ApplicationService;
import kuo.android.app.utils.PreferenceStore;
import kuo.android.app.utils.callback.CouponsCallback;
import kuo.android.app.utils.Logger;
import kuo.android.app.utils.ImageLoaderHolder;
import kuo.android.app.view.AutoResizeTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import app.net.ApiClient;

public class PopupActivity extends Activity {

	private static final String logTag = PopupActivity.class.getSimpleName();
	
	/**
	 * Static, so it is shared by every instance; handleIntent dismisses any earlier one before
	 * replacing it, and onDestroy clears it.
	 */
	static private Dialog dialog;

	private String placeholder = "";
	private Uri uri = null;
	private String alertText = "";
	private String thumbUrl = "";
	private String content = "";
	private String itemId = "";
	private String pushHash="";
	private Item item;
	private int typeId = 0;
	private ImageLoader mImageLoader;

	private LinkedHashMap favoritesMap;
	
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	
	/**
	 * Every load state (loading, empty URI, failure) shows the same placeholder drawable.
	 */
	private static DisplayImageOptions options = new DisplayImageOptions.Builder()
    .showImageOnLoading(R.drawable.popup_placeholder)
    .showImageForEmptyUri(R.drawable.popup_placeholder)
    .showImageOnFail(R.drawable.popup_placeholder)
    .build();
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps the dialog from outliving its activity window; nulling it stops
		// the next handleIntent from dismissing a dead dialog.
		if(dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		Logger.debug(logTag, "onDestroy");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mImageLoader = ImageLoaderHolder.getImageLoader();
		handleIntent(getIntent());
	}

	/**
	 * Reads every extra into fields first, because the click listeners below read those fields
	 * later rather than the intent. Missing string extras come back null, and type_id defaults to
	 * 0.
	 */
	private void handleIntent(Intent intent) {
		uri = intent.getData();
		alertText = intent.getStringExtra("alert");
		thumbUrl = intent.getStringExtra("thumb_img");
		content = intent.getStringExtra("content");
        pushHash = intent.getStringExtra("push_hash");
        typeId = intent.getIntExtra("type_id",0);

		if(dialog != null)
			dialog.dismiss();

		dialog = new AlertDialog.Builder(this).create();
		dialog.setCanceledOnTouchOutside(true);
		// This listener is replaced further down by a second setOnCancelListener, so only that
		// later one runs on cancel.
		dialog.setOnCancelListener(new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				ApplicationService.trackEvent("蓋台push", "關閉", null, null);
				finish();
			}
        });

		LayoutInflater inflater = (LayoutInflater) getLayoutInflater();
		View dialogLayout = inflater.inflate(R.layout.dialog_popup, null);

		Button addFavoriteButton = dialogLayout.findViewById(R.id.add_favorite_button);

		TextView switchTextView = dialogLayout.findViewById(R.id.switch_of_popup);
		switchTextView.setTypeface(ApplicationService.getTypeface());
		switchTextView.setText(getResources().getString(R.string.popup_setting));
		switchTextView.setTextColor(Color.WHITE);
		switchTextView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				final Dialog infoDialog = new AlertDialog.Builder(PopupActivity.this).create();
				infoDialog.setCanceledOnTouchOutside(true);

				LayoutInflater inflater = getLayoutInflater();
				View dialogLayout = inflater.inflate(R.layout.dialog_popup_info, null);
				TextView forceWelcomePopupTextView = dialogLayout.findViewById(R.id.force_welcome_popup);
				forceWelcomePopupTextView.setTypeface(ApplicationService.getTypeface());
				forceWelcomePopupTextView.setText(getResources().getString(R.string.general_return)+" 返回");
				forceWelcomePopupTextView.setTextColor(Color.WHITE);
				forceWelcomePopupTextView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						infoDialog.dismiss();
					}
				});
				
				final CheckBox checkBox = dialogLayout.findViewById(R.id.popup_checkBox);
				PreferenceStore store = new PreferenceStore(PopupActivity.this);
				// The box is shown checked when the stored flag is false, so checked means the
				// popup is turned off; the flag defaults to true when never saved.
				boolean b = store.getBoolean("show_popup_dialog",true);
				if(!b){
					checkBox.setChecked(true);
				}

				checkBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						//isChecked是用來表明checkbox是否被選中的
						if (checkBox.isChecked()) {
							PreferenceStore store = new PreferenceStore(PopupActivity.this);
							store.putBoolean("show_popup_dialog",false);
						} else {
							PreferenceStore store = new PreferenceStore(PopupActivity.this);
							store.putBoolean("show_popup_dialog",true);
						}
					}
				});

				// AlertDialog installs its own content when first shown, so the custom layout is
				// set after show() to replace it.
				infoDialog.show();
				infoDialog.setContentView(dialogLayout);
			}
		});
	
		ApiClient.getInstance(this);
        
		String url = uri != null ? uri.toString() : null;
		// Only links to items or discounts, under either the internal scheme or the site path
		// (with or without "#/"), can offer the favorite button; every other link hides it.
		if(url != null && (url.startsWith(getString(R.string.internal_url).toString()+"discount") || url.startsWith(getString(R.string.internal_url).toString()+"item/") || url.startsWith(getString(R.string.url_path).toString()+"site/item/") || url.startsWith(getString(R.string.url_path).toString()+"site/discount/")|| url.startsWith(getString(R.string.url_path).toString()+"#/site/item/") || url.startsWith(getString(R.string.url_path).toString()+"#/site/discount/"))){
			if(url.startsWith(getString(R.string.url_path).toString()+"site/item/")){
				// The id starts five characters after the first "item", which skips "item/". For
				// ".../site/item/123/" the last slash lies after the start, so the id is "123";
				// for ".../site/item/123" it lies before, so the rest of the string, "123", is
				// taken.
				int idStart = url.indexOf("item")+5;
				itemId = url.lastIndexOf("/") >= idStart ? url.substring(idStart, url.lastIndexOf("/")) : url.substring(idStart);
			}else {
				// Other accepted links take the text after the last slash, e.g. ".../discount/456"
				// gives "456"; a trailing slash would give an empty id.
				itemId = url.substring(url.lastIndexOf("/") + 1);
			}
			favoritesMap = ApplicationService.getFavorites();
			if(!favoritesMap.containsKey(itemId)) {
				Logger.debug(logTag, "not contains id");

				addFavoriteButton.setTypeface(ApplicationService.getTypeface());
				addFavoriteButton.setText(getResources().getString(R.string.master_yes) + "加到最愛");
				addFavoriteButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						ApplicationService.trackEvent("蓋台push", "加到最愛", null, null);
						ApplicationService.trackItemEvent(PopupActivity.this, itemId, "favorite", "interstitial", null, null, null, null);
						item = new Item();
						// Loads the item by its id; the dialog is dismissed and the activity
						// finished whether or not an item came back, and only a non-null item is
						// saved as a favorite.
						item.loadDetailFromContractId(PopupActivity.this, new CouponsCallback<Item>() {
							@Override
							public void onItemLoaded(Item item) {
								try{
									if(item!=null){
										ApplicationService.addFavorite(PopupActivity.this,item);
										dialog.dismiss();
										finish();
									}else {
										dialog.dismiss();
										finish();
									}
								}catch (Exception e){
									e.printStackTrace();
								}
							}
						}, itemId);
					}
				});
			}else {
				addFavoriteButton.setVisibility(Button.GONE);
				Logger.debug(logTag,"contains id");
			}
		}else{
			addFavoriteButton.setVisibility(Button.GONE);
		}

		ImageView thumb = dialogLayout.findViewById(R.id.thumb_image);
		if(thumbUrl != null&& !thumbUrl.equals("")) {
			Logger.error(logTag, "thumb_img : "+ thumbUrl);
			if(!thumbUrl.contains("https://") && !thumbUrl.contains("http://")){
				thumbUrl = "https:" + thumbUrl;
			}
			mImageLoader.displayImage(thumbUrl, thumb, options);
		}
		else
			thumb.setVisibility(ImageView.GONE);

		TextView alertTextView = dialogLayout.findViewById(R.id.alert_of_popup);
		alertTextView.setText(alertText);

		AutoResizeTextView contentTextView = dialogLayout.findViewById(R.id.content_of_popup);
		if(content != null && !"".equals(content)){
			// Colors the span from the first to the last double quote, both quotes included. For
			// content 'Buy "ABC" now' the positions are 4 and 8, so characters 4 through 8 turn
			// gray; with a single quote only that one character is colored.
			if(content.contains("\"")){
				int firstposition = content.indexOf("\"");
				int lastposition = content.lastIndexOf("\"");
				SpannableString spanString = new SpannableString(content);

				ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.color_9e9e9e));
				spanString.setSpan(span, firstposition, lastposition+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				contentTextView.setText(spanString);
			}else {
				// Without quotes the whole text gets the same gray color.
				contentTextView.setTextColor(getResources().getColor(R.color.color_9e9e9e));
				contentTextView.setText(content);
			}
		}else{
			contentTextView.setVisibility(AutoResizeTextView.GONE);
		}

		Button goButton = dialogLayout.findViewById(R.id.go_of_popup);
		goButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ApplicationService.trackEvent("蓋台push", "前往", null, null);
				// Goes through the static field, so it dismisses the dialog currently held there.
				PopupActivity.dialog.dismiss();

				((NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE))
				  .cancel(typeId);

				prefs = getSharedPreferences("push_history", MODE_PRIVATE);
                prefsEditor = prefs.edit();
                
                // Push history is a JSON array string under "pushes"; it defaults to an empty
                // array, in which case nothing is written back.
                String pushJsonString = prefs.getString("pushes", "[]");
                try {
                    JSONArray pushArray = new JSONArray(pushJsonString);
                    
                    if(pushArray.length() > 0) {
						// Only the newest entry, at the end of the array, is marked as read.
						JSONObject jsonObj = pushArray.getJSONObject(pushArray.length()-1);
						jsonObj.put("is_read", true);
						
	                	prefsEditor.putString("pushes", pushArray.toString());
	                	// commit() writes synchronously, so the read flag is saved before finish()
	                	// ends the activity.
	                	prefsEditor.commit();
                    }

                    Intent intent = new Intent();

                    intent.setData(uri);
                    intent.putExtra("isPushOpened", true);
                    intent.putExtra("alert", alertText);
					intent.putExtra("push_hash", pushHash);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    String url = uri != null ? uri.toString() : null;
					// Internal item, discount and sku links are handed to openItem with the
					// original intent data; every other link, including none at all, opens the
					// main screen with the same extras.
					if(url != null && (url.startsWith(PopupActivity.this.getString(R.string.internal_url).toString()+"discount") || url.startsWith(PopupActivity.this.getString(R.string.internal_url).toString()+"item/"))){
						String itemFromContract = url.substring(url.lastIndexOf("/") + 1);
						Logger.debug(logTag, "itemFromContract : " + itemFromContract);
						Logger.debug(logTag, "url is " + url);
						intent.setData(uri);
						ApplicationService.openItem(PopupActivity.this, intent);
					}else if(url != null && url.startsWith(PopupActivity.this.getString(R.string.internal_url).toString()+"sku")){
						String itemFromSKU = url.substring(url.lastIndexOf("/") + 1);
						Logger.debug(logTag, "itemFromSku : " + itemFromSKU);
						Logger.debug(logTag, "url is " + url);
						intent.setData(uri);
						ApplicationService.openItem(PopupActivity.this, intent);
					}else{
						intent.setClass(PopupActivity.this, MainActivityNew.class);
						startActivity(intent);
					}

                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    
                    // If the stored history cannot be parsed, the read flag is skipped but the
                    // same navigation still runs, so the user is routed either way.
                    Intent intent = new Intent();

                    intent.setData(uri);
                    intent.putExtra("isPushOpened", true);
                    intent.putExtra("alert", alertText);
					intent.putExtra("push_hash", pushHash);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

					String url = uri != null ? uri.toString() : null;
					if(url != null && (url.startsWith(PopupActivity.this.getString(R.string.internal_url).toString()+"discount") || url.startsWith(PopupActivity.this.getString(R.string.internal_url).toString()+"item/"))){
						String itemFromContract = url.substring(url.lastIndexOf("/") + 1);
						Logger.debug(logTag, "itemFromContract : " + itemFromContract);
						Logger.debug(logTag, "url is " + url);
						intent.setData(uri);
						ApplicationService.openItem(PopupActivity.this, intent);
					}else if(url != null && url.startsWith(PopupActivity.this.getString(R.string.internal_url).toString()+"sku")){
						String itemFromSKU = url.substring(url.lastIndexOf("/") + 1);
						Logger.debug(logTag, "itemFromSku : " + itemFromSKU);
						Logger.debug(logTag, "url is " + url);
						intent.setData(uri);
						ApplicationService.openItem(PopupActivity.this, intent);
					}else{
						intent.setClass(PopupActivity.this, MainActivityNew.class);
						startActivity(intent);
					}

                    finish();
                }
			}
		});

		Button exitButton = dialogLayout.findViewById(R.id.exit_of_popup);
		exitButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ApplicationService.trackEvent("蓋台push", "關閉", null, null);
				PopupActivity.dialog.dismiss();
				finish();
			}
		});

		dialog.setCanceledOnTouchOutside(true);
		// Replaces the earlier cancel listener, so tapping outside or pressing back logs,
		// dismisses and finishes without the tracking event.
		dialog.setOnCancelListener(new OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialogInterface) {
				Logger.error(logTag, "popup onCancel");
				dialogInterface.dismiss();
				finish();
			}});
		dialog.show();
		dialog.setContentView(dialogLayout);

	}
	
	@Override
	public void onNewIntent(Intent intent) {
		Logger.debug(logTag, "onNewIntent");
		// Rebuilds the dialog from the new intent; handleIntent dismisses the one already shown.
		handleIntent(intent);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Checks the orientation of the screen
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		Logger.debug(logTag, "onPause");
	}

	@Override
	public void onResume() {
		super.onResume();
		Logger.debug(logTag, "onResume");
	}

	@Override
	public void onStop() {
		super.onStop();
		Logger.debug(logTag, "onStop");
		// Finishing on stop means the popup never waits in the background; once hidden it is gone
		// and a new push starts it again.
		finish();
	}
}
