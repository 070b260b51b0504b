/*
 * Drives AndroidExtension's functions under Robolectric and checks what appears on the device:
 * dialogs, toasts, started activities, added buttons and window flags, along with the status
 * events each function sends. Each test calls a function by name in the call-line syntax, and the
 * helpers idle the main looper after every click so that listener work has finished before the
 * assertions run.
 */
package com.ice.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.adobe.fre.ExtensionHost;
import com.adobe.fre.FREExtension;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AndroidExtensionTest extends ExtensionHost {
	@Override
	protected FREExtension extension() {
		return new AndroidExtension();
	}

	/**
	 * ShadowDialog keeps the dialog shown most recently; the cast also holds for the progress
	 * dialog, since ProgressDialog extends AlertDialog.
	 */
	private static AlertDialog dialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/**
	 * A dialog button click hands its listener work to the main looper, and idling runs that work,
	 * so events and dismissal are in place before the test checks them.
	 */
	private void tap(int button) {
		dialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Taps the list row at the given index through the shadow, then idles so that the item
	 * listener has run.
	 */
	private void tapItem(int index) {
		shadowOf(dialog()).clickOnItem(index);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void getDeviceIdReturnsTheTelephonyId() throws Exception {
		shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("358240051111110");
		assertEquals("358240051111110", call("getDeviceId", "").getAsString());
	}

	@Test
	public void setFullScreenMakesTheWindowFullScreen() throws Exception {
		assertEquals("success!", call("setFullScreen", "").getAsString());
		// FLAG_FULLSCREEN is one bit in the window's flags, so the check masks that bit instead of
		// comparing the whole field.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
	}

	@Test
	public void showToastShowsTheTextForTheDuration() throws Exception {
		// The second argument, 1, equals Toast.LENGTH_LONG, which is the duration the assertion
		// expects.
		call("showToast", "\"Saved\" 1");
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void showShareStartsTheChooserOverATextSend() throws Exception {
		call("showShare", "\"Share via\" \"I scored 42!\"");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The send intent sits inside the chooser as its EXTRA_INTENT, so its action, type and
		// text are read from there.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("I scored 42!", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void showInfoDlgShowsTitleMessageAndIconWithoutButtons() throws Exception {
		// Icon code 1 with an empty asset path is expected to give the platform's info icon.
		call("showInfoDlg", "\"Info\" \"Loading level\" 1 \"\" true");
		assertTrue(dialog().isShowing());
		assertEquals("Info", shadowOf(dialog()).getTitle());
		assertEquals("Loading level", shadowOf(dialog()).getMessage());
		assertEquals(android.R.drawable.ic_dialog_info, shadowOf(dialog()).getIconId());
		assertEquals(View.GONE, dialog().getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
	}

	@Test
	public void showAlertDlgSendsConfirmWithTheButtonIndex() throws Exception {
		call("showAlertDlg", "\"Alert\" \"Game over\" \"OK\" 2 \"\" false");
		tap(AlertDialog.BUTTON_POSITIVE);
		// The level is the tapped button's DialogInterface constant, with BUTTON_POSITIVE being
		// -1, and the dialog must be dismissed afterwards.
		assertEvents("confirm -1");
		assertFalse(dialog().isShowing());
	}

	@Test
	public void showConfirmDlgSendsConfirmOrCancel() throws Exception {
		call("showConfirmDlg", "\"Quit?\" \"Leave?\" \"Yes\" \"No\" 0 \"\" false");
		tap(AlertDialog.BUTTON_POSITIVE);
		call("showConfirmDlg", "\"Quit?\" \"Leave?\" \"Yes\" \"No\" 0 \"\" false");
		tap(AlertDialog.BUTTON_NEGATIVE);
		assertEvents("confirm -1", "cancel -2");
	}

	@Test
	public void showThreeBtnsDlgLabelsEachButtonAndSendsItsIndex() throws Exception {
		// The three labels are split on "|" into positive, neutral and negative in that order, so
		// "Later" lands on the neutral button, whose constant is -3.
		call("showThreeBtnsDlg", "\"Save\" \"Save now?\" \"Yes|Later|No\" 0 \"\" false");
		assertEquals("Yes", dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals("No", dialog().getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		assertEquals("Later", dialog().getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
		tap(AlertDialog.BUTTON_NEUTRAL);
		assertEvents("confirm -3");
	}

	@Test
	public void showProgressDlgShowsTheSharedDialogAndHideProgressDlgHidesIt() throws Exception {
		call("showProgressDlg", "\"Please wait\" \"Loading...\"");
		ProgressDialog progress = (ProgressDialog) dialog();
		assertTrue(progress.isShowing());
		assertEquals("Please wait", shadowOf(progress).getTitle());
		assertEquals("Loading...", shadowOf(progress).getMessage());
		call("hideProgressDlg", "");
		assertFalse(progress.isShowing());
	}

	@Test
	public void showClickChoiseDlgSendsTheTappedItem() throws Exception {
		call("showClickChoiseDlg", "\"Level\" \"Easy|Normal|Hard\" 0 \"\"");
		tapItem(2);
		assertEvents("confirm 2");
	}

	@Test
	public void showSingleChoiseDlgConfirmsTheCheckedItem() throws Exception {
		call("showSingleChoiseDlg", "\"Sound\" \"On|Off|Vibrate\" 2 \"OK\" 0 \"\"");
		tapItem(0);
		tap(AlertDialog.BUTTON_POSITIVE);
		// A later dialog, confirmed without a tap, sends its preselection, not the earlier tap.
		call("showSingleChoiseDlg", "\"Sound\" \"On|Off|Vibrate\" 2 \"OK\" 0 \"\"");
		tap(AlertDialog.BUTTON_POSITIVE);
		assertEvents("confirm 0", "confirm 2");
	}

	@Test
	public void showMultiChoiseDlgConfirmsTheCheckedIndexesAscending() throws Exception {
		// Starting with items 0 and 2 checked, tapping 0 unchecks it and tapping 1 checks it,
		// which leaves 1 and 2, sent as "1|2".
		call("showMultiChoiseDlg", "\"Extras\" \"Music|Effects|Hints\" \"0|2\" \"OK\" 0 \"\"");
		tapItem(0);
		tapItem(1);
		tap(AlertDialog.BUTTON_POSITIVE);
		// An empty preselection with no taps sends an empty level, which appears as "confirm "
		// with a trailing space.
		call("showMultiChoiseDlg", "\"Extras\" \"Music|Effects|Hints\" \"\" \"OK\" 0 \"\"");
		tap(AlertDialog.BUTTON_POSITIVE);
		assertEvents("confirm 1|2", "confirm ");
	}

	@Test
	public void showInputDlgConfirmsTheTypedText() throws Exception {
		call("showInputDlg", "\"Name\" \"Player\" \"OK\" \"Cancel\" 0 \"\"");
		EditText field = (EditText) shadowOf(dialog()).getView();
		assertEquals("Player", field.getText().toString());
		field.setText("Ann");
		tap(AlertDialog.BUTTON_POSITIVE);
		assertEvents("confirm Ann");
	}

	@Test
	public void showButtonAddsAButtonThatSendsItsTag() throws Exception {
		// The tag "pause" is what the click sends as the level; the label "Pause" and the width of
		// 120 are read back from the added view.
		call("showButton", "\"pause\" \"Pause\" 0 0 120 60 0 0 0 0 true");
		ViewGroup content = activity.findViewById(android.R.id.content);
		android.widget.Button button = (android.widget.Button) content.getChildAt(content.getChildCount() - 1);
		assertEquals("Pause", button.getText().toString());
		assertEquals(120, button.getLayoutParams().width);
		button.performClick();
		assertEvents("btnClick pause");
	}

	@Test
	public void anAssetPathWinsOverTheIconCode() throws Exception {
		// The asset is missing, so the dialog shows with no icon rather than the code's icon.
		call("showInfoDlg", "\"Info\" \"Hi\" 1 \"icons/missing.png\" true");
		assertTrue(dialog().isShowing());
		assertEquals(0, shadowOf(dialog()).getIconId());
	}

	@Test
	public void aWrongKindArgumentShowsNoDialogAndThrowsNothing() throws Exception {
		Dialog before = ShadowDialog.getLatestDialog();
		// The fourth argument is the string "2" where an integer is expected; the mismatch is
		// caught inside the function, so the call returns null and the latest dialog stays the
		// same object.
		assertNull(call("showAlertDlg", "\"Alert\" \"Game over\" \"OK\" \"2\" \"\" false"));
		assertEquals(before, ShadowDialog.getLatestDialog());
	}
}
