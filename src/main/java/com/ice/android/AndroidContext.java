/*
 * Serves as the native side of an AIR extension context on Android: getFunctions registers one
 * FREFunction per ActionScript-callable name, and those functions cast the context back to this
 * class to reach its shared helpers. The helpers cover a TelephonyManager fetched in getFunctions,
 * a single ProgressDialog held in a static field, full-screen window flags, and dialog icons. An
 * icon is taken either from an asset file or from a numeric code mapped to a built-in Android
 * drawable. Dialog functions report user choices back to ActionScript as status events whose codes
 * are the EV_ constants, and dispose dismisses the progress dialog and drops both references.
 */
package com.ice.android;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.ice.android.function.GetDeviceIdFunction;
import com.ice.android.function.SetFullScreenFunction;
import com.ice.android.function.ShowAlertDlgFunction;
import com.ice.android.function.ShowConfirmDlgFunction;
import com.ice.android.function.ShowInfoDlgFunction;
import com.ice.android.function.ShowProgressDlgFunction;
import com.ice.android.function.ShowShareFunction;
import com.ice.android.function.ShowThreeBtnsDlgFunction;
import com.ice.android.function.ShowToastFunction;
import com.ice.android.function.hideProgressDlgFunction;
import com.ice.android.function.showButtonFunction;
import com.ice.android.function.showClickChoiseDlgFunction;
import com.ice.android.function.showInputDlgFunction;
import com.ice.android.function.showMultiChoiseDlgFunction;
import com.ice.android.function.showSingleChoiseDlgFunction;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import android.view.WindowManager;

public class AndroidContext extends FREContext {
	/**
	 * Icon codes that dialog callers pass as the icon-type argument; getIconId maps each non-zero
	 * code to an android.R.drawable id, and ICON_DEFAULT (0) makes setIcon leave the builder's
	 * icon alone.
	 */
	public static final int ICON_DEFAULT = 0;
	
	public static final int ICON_INFO = 1;
	public static final int ICON_ALERT = 2;
	public static final int ICON_STAR = 3;
    public static final int ICON_SHARE = 4;
    public static final int ICON_EMAIL = 5;
    public static final int ICON_DIALER = 6;
    public static final int ICON_MAP = 7;
    public static final int ICON_ADD = 8;
    public static final int ICON_CLOSE = 9;
    public static final int ICON_CALL = 10;
    public static final int ICON_CAMERA = 11;
    public static final int ICON_HELP = 12;
    public static final int ICON_AGENDA = 13;
    public static final int ICON_COMPASS = 14;
    public static final int ICON_CROP = 15;
    public static final int ICON_DAY = 16;
    public static final int ICON_DELETE = 17;
    public static final int ICON_DIRECTIONS = 18;
    public static final int ICON_EDIT = 19;
    public static final int ICON_GALLERY = 20;
    public static final int ICON_INFO_DETAILS = 21;
    public static final int ICON_MANAGE = 22;
    public static final int ICON_MAPMODE = 23;
    public static final int ICON_MONTH = 24;
    public static final int ICON_MORE = 25;
    public static final int ICON_MY_CALENDAR = 26;
    public static final int ICON_MY_LOCATION = 27;
    public static final int ICON_MY_PLACES = 28;
    public static final int ICON_RECENT_HISTORY = 29;
    public static final int ICON_REPORT_IMAGE = 30;
    public static final int ICON_REVERT = 31;
    public static final int ICON_ROTATE = 32;
    public static final int ICON_SAVE = 33;
    public static final int ICON_SEARCH = 34;
    public static final int ICON_SEND = 35;
    public static final int ICON_SET_AS = 36;
    public static final int ICON_SLIDESHOW = 37;
    public static final int ICON_SORT_ALPHABETICALLY = 38;
    public static final int ICON_SORT_BY_SIZE = 39;
    public static final int ICON_UPLOAD = 40;
    public static final int ICON_VIEW = 41;
    public static final int ICON_WEEK = 42;
    public static final int ICON_ZOOM = 43;
    
	/**
	 * Names under which getFunctions registers functions; ActionScript calls a native function by
	 * this exact string, so changing a value changes the callable name.
	 */
	public static final String GET_DEVICE_ID = "getDeviceId";
	public static final String SET_FULLSCREEN = "setFullScreen";
	public static final String SHOW_TOAST = "showToast";
	public static final String SHOW_SHARE = "showShare";
	
	/**
	 * Status event codes sent through dispatchStatusEventAsync; the level carries the dialog's
	 * which value or, for btnClick, the button's tag.
	 */
	public static final String EV_BTN_CLICK = "btnClick";
	public static final String EV_CONFIRM = "confirm";
	public static final String EV_CANCEL = "cancel";
	
	public static final String SHOW_INPUT_DLG = "showInputDlg";
	public static final String SHOW_INFO_DLG = "showInfoDlg";
	public static final String SHOW_ALERT_DLG = "showAlertDlg";
	public static final String SHOW_CONFIRM_DLG = "showConfirmDlg";
	public static final String SHOW_THREE_BTNS_DLG = "showThreeBtnsDlg";
	public static final String SHOW_PROGRESS_DLG = "showProgressDlg";
	public static final String HIDE_PROGRESS_DLG = "hideProgressDlg";
	
	public static final String SHOW_SINGLE_CHOISE_DLG = "showSingleChoiseDlg";
	public static final String SHOW_MULTI_CHOISE_DLG = "showMultiChoiseDlg";
	public static final String SHOW_CLICK_CHOISE_DLG = "showClickChoiseDlg";
	
	public static final String SHOW_BUTTON = "showButton";
	
	/**
	 * Set by getFunctions and read by GetDeviceIdFunction; it is null before getFunctions runs and
	 * after dispose.
	 */
	public TelephonyManager manager = null;
	
	/**
	 * Static, so one progress dialog is shared by every AndroidContext instance until dispose
	 * clears it.
	 */
	private static ProgressDialog _progressDlg = null;
	
    /**
     * Lazily creates the dialog: ProgressDialog.show builds and displays it at once with empty
     * title and message, so the first call both creates and shows it, whoever the caller is. Later
     * calls return the same instance, even after it was dismissed, until dispose nulls the field.
     */
    public ProgressDialog getProgressDlg() {
		if (_progressDlg == null) {
			_progressDlg = ProgressDialog.show(getActivity(), "", "");
		}
		return _progressDlg;
	}
	 
	@Override
	public void dispose() {
		// Nulling the field after dismissing makes the next getProgressDlg build a fresh dialog
		// instead of returning this one.
		if (_progressDlg != null) {
			_progressDlg.dismiss();
			_progressDlg = null;
		}
		manager = null;
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// Fetching the service here means it is set before any function in the returned map can
		// run, since the runtime asks for this map before dispatching calls.
		manager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put(GET_DEVICE_ID, new GetDeviceIdFunction());
		
		functionMap.put(SET_FULLSCREEN, new SetFullScreenFunction());
		
		functionMap.put(SHOW_TOAST, new ShowToastFunction());
		functionMap.put(SHOW_SHARE, new ShowShareFunction());

		functionMap.put(SHOW_INFO_DLG, new ShowInfoDlgFunction());
		functionMap.put(SHOW_ALERT_DLG, new ShowAlertDlgFunction());
		functionMap.put(SHOW_CONFIRM_DLG, new ShowConfirmDlgFunction());
		functionMap.put(SHOW_THREE_BTNS_DLG, new ShowThreeBtnsDlgFunction());
		functionMap.put(SHOW_PROGRESS_DLG, new ShowProgressDlgFunction());
		functionMap.put(HIDE_PROGRESS_DLG, new hideProgressDlgFunction());
		
		functionMap.put(SHOW_CLICK_CHOISE_DLG, new showClickChoiseDlgFunction());
		functionMap.put(SHOW_SINGLE_CHOISE_DLG, new showSingleChoiseDlgFunction());
		functionMap.put(SHOW_MULTI_CHOISE_DLG, new showMultiChoiseDlgFunction());
		
		functionMap.put(SHOW_INPUT_DLG, new showInputDlgFunction());
		
		functionMap.put(SHOW_BUTTON, new showButtonFunction());
		
		return functionMap;
	}
	
    /**
     * Sets FLAG_FULLSCREEN on the activity's window; the returned text is what
     * SetFullScreenFunction hands back to ActionScript.
     */
    public String setFullScreen() {
    	getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	return "success!";
    }
    
    /**
     * An asset path wins over the icon code: a non-empty iconPath loads a bitmap through
     * createImg, otherwise a non-zero icontype is mapped by getIconId. With a null or empty path
     * and code 0, no icon is set. Example: icontype 2 with a null path sets
     * android.R.drawable.ic_dialog_alert.
     */
    public void setIcon(AlertDialog.Builder builder, int icontype, String iconPath) {
		if (iconPath != null && !iconPath.isEmpty()) {
			builder.setIcon(createImg(iconPath));
		} else {
			if (icontype !=0) {
				builder.setIcon(getIconId(icontype));
			}
		}
    }
    
    /**
     * Opens url relative to the app's assets folder, not a file system path or web address, and
     * decodes it into a drawable. On an IOException or IllegalStateException the trace is printed
     * and null is returned.
     */
    private BitmapDrawable createImg(String url) {
    	BitmapDrawable img = null;
		try {
			InputStream is = getActivity().getAssets().open(url);
			img = new BitmapDrawable(is);
			is.close();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
    	return img;
    }
    
    /**
     * Any code outside 1..43, including ICON_DEFAULT, matches no case and returns -1; setIcon
     * never passes 0 here.
     */
    private int getIconId(int type) {
    	int iconId = -1;
    	
    	switch (type) {
		case ICON_INFO:
			iconId = android.R.drawable.ic_dialog_info;
			break;
		case ICON_ALERT:
			iconId = android.R.drawable.ic_dialog_alert;
			break;
		case ICON_STAR:
			iconId = android.R.drawable.btn_star;
			break;
		case ICON_SHARE:
			iconId = android.R.drawable.ic_menu_share;
			break;
		case ICON_EMAIL:
			iconId = android.R.drawable.ic_dialog_email;
			break;
		case ICON_DIALER:
			iconId = android.R.drawable.ic_dialog_dialer;
			break;
		case ICON_MAP:
			iconId = android.R.drawable.ic_dialog_map;
			break;
		case ICON_ADD:
			iconId = android.R.drawable.ic_menu_add;
			break;
		case ICON_CLOSE:
			iconId = android.R.drawable.ic_menu_close_clear_cancel;
			break;
		case ICON_CALL:
			iconId = android.R.drawable.ic_menu_call;
			break;
		case ICON_CAMERA:
			iconId = android.R.drawable.ic_menu_camera;
			break;
		case ICON_HELP:
			iconId = android.R.drawable.ic_menu_help;
			break;
		case ICON_AGENDA:
			iconId = android.R.drawable.ic_menu_agenda;
			break;
		case ICON_COMPASS:
			iconId = android.R.drawable.ic_menu_compass;
			break;
		case ICON_CROP:
			iconId = android.R.drawable.ic_menu_crop;
			break;
		case ICON_DAY:
			iconId = android.R.drawable.ic_menu_day;
			break;
		case ICON_DELETE:
			iconId = android.R.drawable.ic_menu_delete;
			break;
		case ICON_DIRECTIONS:
			iconId = android.R.drawable.ic_menu_directions;
			break;
		case ICON_EDIT:
			iconId = android.R.drawable.ic_menu_edit;
			break;
		case ICON_GALLERY:
			iconId = android.R.drawable.ic_menu_gallery;
			break;
		case ICON_INFO_DETAILS:
			iconId = android.R.drawable.ic_menu_info_details;
			break;
		case ICON_MANAGE:
			iconId = android.R.drawable.ic_menu_manage;
			break;
		case ICON_MAPMODE:
			iconId = android.R.drawable.ic_menu_mapmode;
			break;
		case ICON_MONTH:
			iconId = android.R.drawable.ic_menu_month;
			break;
		case ICON_MORE:
			iconId = android.R.drawable.ic_menu_more;
			break;
		case ICON_MY_CALENDAR:
			iconId = android.R.drawable.ic_menu_my_calendar;
			break;
		case ICON_MY_LOCATION:
			iconId = android.R.drawable.ic_menu_mylocation;
			break;
		case ICON_MY_PLACES:
			iconId = android.R.drawable.ic_menu_myplaces;
			break;
		case ICON_RECENT_HISTORY:
			iconId = android.R.drawable.ic_menu_recent_history;
			break;
		case ICON_REPORT_IMAGE:
			iconId = android.R.drawable.ic_menu_report_image;
			break;
		case ICON_REVERT:
			iconId = android.R.drawable.ic_menu_revert;
			break;
		case ICON_ROTATE:
			iconId = android.R.drawable.ic_menu_rotate;
			break;
		case ICON_SAVE:
			iconId = android.R.drawable.ic_menu_save;
			break;
		case ICON_SEARCH:
			iconId = android.R.drawable.ic_menu_search;
			break;
		case ICON_SEND:
			iconId = android.R.drawable.ic_menu_send;
			break;
		case ICON_SET_AS:
			iconId = android.R.drawable.ic_menu_set_as;
			break;
		case ICON_SLIDESHOW:
			iconId = android.R.drawable.ic_menu_slideshow;
			break;
		case ICON_SORT_ALPHABETICALLY:
			iconId = android.R.drawable.ic_menu_sort_alphabetically;
			break;
		case ICON_SORT_BY_SIZE:
			iconId = android.R.drawable.ic_menu_sort_by_size;
			break;
		case ICON_UPLOAD:
			iconId = android.R.drawable.ic_menu_upload;
			break;
		case ICON_VIEW:
			iconId = android.R.drawable.ic_menu_view;
			break;
		case ICON_WEEK:
			iconId = android.R.drawable.ic_menu_week;
			break;
		case ICON_ZOOM:
			iconId = android.R.drawable.ic_menu_zoom;
			break;
		}
    	return iconId;
    }
}
