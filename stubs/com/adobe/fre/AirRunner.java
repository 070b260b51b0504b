// Stand-in for the AIR runtime, the host program that loads native extensions, with Robolectric as
// the Android device: it does the runtime's part and no more. It creates the FREExtension class
// named on its command line, calls initialize(), createContext("") and getFunctions(), then reads
// calls, one a line, from a file or standard input (-):
//   NAME arg...    calls function NAME; an arg is "text", an integer, true, false or null
//   tap LABEL      taps the button or list item reading LABEL on the dialog on screen, or the
//                  added button with that label
//   type "TEXT"    types into the text field of the dialog on screen
//   earn N         an offer completes on the Tapjoy stand-in's offer side
// After each line it prints the return value, every status event, and what is newly on screen.
// The device's telephony id comes from the system property air.deviceId.
package com.adobe.fre;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.tapjoy.TapjoyConnect;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class AirRunner {
	private static final int[] BUTTONS = {
			AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE };
	private static final Pattern ARG = Pattern.compile("\"([^\"]*)\"|(\\S+)");

	/** Arguments: the FREExtension class, then the calls file (- or none for standard input). */
	public static void main(String[] args) {
		// The sandbox loads its own copy of this class, so the arguments go through properties.
		System.setProperty("air.extension", args[0]);
		System.setProperty("air.calls", args.length > 1 ? args[1] : "-");
		Result result = JUnitCore.runClasses(AirRunner.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/** Hands the context the app's activity, as the runtime does before any call. */
	static FREContext attach(FREContext context, Activity activity) {
		context.activity = activity;
		return context;
	}

	/** Takes the status events sent since the last take, each "CODE LEVEL". */
	static List<String> takeEvents(FREContext context) {
		List<String> taken = new ArrayList<String>(context.events);
		context.events.clear();
		return taken;
	}

	private Activity activity;
	private FREContext context;
	private Set<Dialog> showing = new LinkedHashSet<Dialog>();
	private final Set<View> buttons = new HashSet<View>();
	private int toasts = 0;
	private boolean fullScreen = false;

	@Test
	public void run() throws Exception {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		String deviceId = System.getProperty("air.deviceId", "");
		if (!deviceId.isEmpty()) {
			shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId(deviceId);
		}
		FREExtension extension = (FREExtension) Class.forName(System.getProperty("air.extension"))
				.getDeclaredConstructor().newInstance();
		extension.initialize();
		context = attach(extension.createContext(""), activity);
		Map<String, FREFunction> functions = context.getFunctions();
		String calls = System.getProperty("air.calls");
		BufferedReader in = new BufferedReader(
				"-".equals(calls) ? new InputStreamReader(System.in) : new FileReader(calls));
		for (String line; (line = in.readLine()) != null; ) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			System.out.println("> " + line);
			try {
				perform(functions, line);
			} catch (Exception e) {
				System.out.println("error " + e);
			}
			shadowOf(Looper.getMainLooper()).idle();
			report();
		}
		context.dispose();
		extension.dispose();
	}

	private void perform(Map<String, FREFunction> functions, String line) throws Exception {
		String[] words = line.split("\\s+", 2);
		String rest = words.length > 1 ? words[1] : "";
		if (words[0].equals("tap")) {
			tap(unquote(rest));
		} else if (words[0].equals("type")) {
			find(topDialog().getWindow().getDecorView(), EditText.class).setText(unquote(rest));
		} else if (words[0].equals("earn")) {
			TapjoyConnect.getTapjoyConnectInstance().completeOffer(Integer.parseInt(rest));
		} else if (!functions.containsKey(words[0])) {
			System.out.println("unknown function " + words[0]);
		} else {
			FREObject result = functions.get(words[0]).call(context, parse(rest));
			System.out.println("return " + (result == null ? "null" : quote(result.value)));
		}
	}

	/** Builds a call's arguments from their text: "text", an integer, true, false or null each. */
	static FREObject[] parse(String text) throws FREWrongThreadException {
		List<FREObject> args = new ArrayList<FREObject>();
		Matcher m = ARG.matcher(text);
		while (m.find()) {
			String word = m.group(2);
			if (word == null) {
				args.add(FREObject.newObject(m.group(1)));
			} else if (word.equals("null")) {
				args.add(null);
			} else if (word.equals("true") || word.equals("false")) {
				args.add(FREObject.newObject(Boolean.parseBoolean(word)));
			} else {
				args.add(FREObject.newObject(Integer.parseInt(word)));
			}
		}
		return args.toArray(new FREObject[0]);
	}

	private static String unquote(String text) {
		return text.length() > 1 && text.startsWith("\"") && text.endsWith("\"")
				? text.substring(1, text.length() - 1) : text;
	}

	private static String quote(Object value) {
		return value instanceof String ? "\"" + value + "\"" : String.valueOf(value);
	}

	private Dialog topDialog() {
		Dialog top = null;
		for (Dialog dialog : showing) {
			top = dialog;
		}
		if (top == null) {
			throw new IllegalStateException("no dialog on screen");
		}
		return top;
	}

	private void tap(String label) {
		if (!showing.isEmpty()) {
			AlertDialog dialog = (AlertDialog) topDialog();
			for (int which : BUTTONS) {
				Button button = dialog.getButton(which);
				if (button != null && button.getVisibility() == View.VISIBLE
						&& label.contentEquals(button.getText())) {
					button.performClick();
					return;
				}
			}
			ListView list = dialog.getListView();
			for (int i = 0; list != null && i < list.getCount(); i++) {
				if (label.equals(String.valueOf(list.getItemAtPosition(i)))) {
					shadowOf(dialog).clickOnItem(i);
					return;
				}
			}
		}
		for (View button : buttons) {
			if (label.contentEquals(((Button) button).getText())) {
				button.performClick();
				return;
			}
		}
		throw new IllegalArgumentException("nothing on screen reads " + label);
	}

	private static <T extends View> T find(View view, Class<T> kind) {
		if (kind.isInstance(view)) {
			return kind.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), kind);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Prints the events sent and what came on screen or went from it since the last report. */
	private void report() {
		for (String event : takeEvents(context)) {
			System.out.println("event " + event);
		}
		Set<Dialog> now = new LinkedHashSet<Dialog>();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				now.add(dialog);
			}
		}
		for (Dialog dialog : showing) {
			if (!now.contains(dialog)) {
				System.out.println("dialog goes: title \"" + shadowOf(dialog).getTitle() + "\"");
			}
		}
		for (Dialog dialog : now) {
			if (!showing.contains(dialog)) {
				print((AlertDialog) dialog);
			}
		}
		showing = now;
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			boolean shortToast = ShadowToast.getLatestToast().getDuration() == Toast.LENGTH_SHORT;
			System.out.println("toast \"" + ShadowToast.getTextOfLatestToast() + "\" " + (shortToast ? "short" : "long"));
		}
		for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
			System.out.println("activity started: " + describe(intent));
		}
		ViewGroup content = activity.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			View view = content.getChildAt(i);
			if (view instanceof Button && buttons.add(view)) {
				System.out.println("button \"" + ((Button) view).getText() + "\" "
						+ view.getLayoutParams().width + "x" + view.getLayoutParams().height);
			}
		}
		boolean full = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
		if (full != fullScreen) {
			fullScreen = full;
			System.out.println("window full screen: " + full);
		}
	}

	private void print(AlertDialog dialog) {
		ShadowAlertDialog shadow = shadowOf(dialog);
		String icon = "none";
		ImageView iconView = dialog.findViewById(android.R.id.icon);
		if (shadow.getIconId() != 0) {
			try {
				icon = activity.getResources().getResourceEntryName(shadow.getIconId());
			} catch (Resources.NotFoundException e) {
				icon = "id " + shadow.getIconId();
			}
		} else if (iconView != null && iconView.getVisibility() == View.VISIBLE && iconView.getDrawable() != null) {
			icon = "image";
		}
		System.out.println("dialog shows: title \"" + shadow.getTitle() + "\" message \"" + shadow.getMessage()
				+ "\" icon " + icon);
		for (int which : BUTTONS) {
			Button button = dialog.getButton(which);
			if (button != null && button.getVisibility() == View.VISIBLE) {
				System.out.println("  button \"" + button.getText() + "\"");
			}
		}
		ListView list = dialog.getListView();
		for (int i = 0; list != null && i < list.getCount(); i++) {
			System.out.println("  item \"" + list.getItemAtPosition(i) + "\"" + (list.isItemChecked(i) ? " checked" : ""));
		}
		EditText field = find(dialog.getWindow().getDecorView(), EditText.class);
		if (field != null) {
			System.out.println("  text field \"" + field.getText() + "\"");
		}
	}

	private static String describe(Intent intent) {
		StringBuilder text = new StringBuilder(intent.getAction());
		if (intent.getType() != null) {
			text.append(" type ").append(intent.getType());
		}
		Bundle extras = intent.getExtras();
		for (String key : extras == null ? new TreeSet<String>() : new TreeSet<String>(extras.keySet())) {
			Object value = extras.get(key);
			text.append(", ").append(key).append(" = ")
					.append(value instanceof Intent ? "[" + describe((Intent) value) + "]" : quote(value));
		}
		return text.toString();
	}
}
