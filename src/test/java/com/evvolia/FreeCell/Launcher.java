package com.evvolia.FreeCell;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import java.util.LinkedList;
import java.util.Locale;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: Robolectric hosts FreeCell as Android starts the launcher activity, then this plays
 * the native game's part, posting each message code of -Dmsgs to FreeCell.mAct.mHandler, and
 * prints each activity FreeCell started and what the stand-ins received.
 * <pre>mvn -q test -Dtest=Launcher -Dmsgs=0x66,0x54</pre>
 * Before the messages: -Dvalue=N sets mJniMsgInt[1] and mSendJniMsg[1], -Dmarket=N m_nMarketKind,
 * -Dpid=S mstrPid; -Dsignin=ok or cancel answers the sign-in screen; -Dlocale=ko-KR and
 * -Dcountry=kr are the device's.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	/**
	 * Names of the properties MyGame, GoogleSignIn, PlayGames and EvvoliaAdMob record into; launch
	 * clears them and run prints them sorted.
	 */
	static final String RECORDS = "(MyGame|GoogleSignIn|PlayGames|EvvoliaAdMob)\\..*";

	/**
	 * Clears what the stand-ins recorded, then launches FreeCell by the manifest's launcher intent,
	 * on a network of the given country when one is given.
	 */
	static ActivityController<FreeCell> launch(String networkCountry) {
		for (String name : System.getProperties().stringPropertyNames())
			if (name.matches(RECORDS))
				System.clearProperty(name);
		Application app = RuntimeEnvironment.getApplication();
		Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		ActivityController<FreeCell> controller = Robolectric.buildActivity(FreeCell.class, start);
		// Set before setup, since FreeCell reads the network country while starting.
		if (networkCountry != null)
			shadowOf(controller.get().getSystemService(TelephonyManager.class)).setNetworkCountryIso(networkCountry);
		controller.setup();
		// setup leaves posted work, such as the MobileAds completion, waiting on the paused main
		// looper; idling runs it.
		idle();
		return controller;
	}

	static void post(int what) {
		FreeCell.mAct.mHandler.sendEmptyMessage(what);
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Answers the sign-in screen FreeCell started last, as the signed-in player or as a cancel. */
	static void answerSignIn(boolean accepted) {
		answerSignIn(shadowOf(FreeCell.mAct).getNextStartedActivityForResult(), accepted);
	}

	static void answerSignIn(IntentForResult request, boolean accepted) {
		// GoogleSignIn here reads the account from this extra; a cancel sends no data, so the
		// sign-in task fails.
		Intent answer = new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "player@example.com");
		shadowOf(FreeCell.mAct).receiveResult(request.intent,
				accepted ? Activity.RESULT_OK : Activity.RESULT_CANCELED, accepted ? answer : null);
		idle();
	}

	static String describe(Intent intent) {
		// A missing action or data prints as null, which LinksTest expects for the chooser.
		StringBuilder text = new StringBuilder(intent.getAction() + " " + intent.getData());
		if (intent.getPackage() != null)
			text.append(" package=").append(intent.getPackage());
		Bundle extras = intent.getExtras();
		// Keys are sorted so the text does not depend on bundle order; a nested Intent, such as a
		// chooser's target, prints inside brackets.
		for (String key : extras == null ? new TreeSet<String>() : new TreeSet<String>(extras.keySet())) {
			Object value = extras.get(key);
			text.append(" ").append(key).append("=").append(value instanceof Intent ? "[" + describe((Intent) value) + "]" : value);
		}
		return text.toString();
	}

	@Test
	public void run() {
		if (System.getProperty("locale") != null)
			Locale.setDefault(Locale.forLanguageTag(System.getProperty("locale")));
		FreeCell activity = launch(System.getProperty("country")).get();
		activity.mJniMsgInt[1] = Integer.getInteger("value", 0);
		// The byte cast keeps only the low eight bits, so -Dvalue=300 gives mSendJniMsg[1] the
		// value 44.
		activity.mSendJniMsg[1] = (byte) activity.mJniMsgInt[1];
		FreeCell.m_nMarketKind = Integer.getInteger("market", FreeCell.m_nMarketKind);
		activity.mstrPid = System.getProperty("pid");
		for (String code : System.getProperty("msgs", "").split(",")) {
			// An empty -Dmsgs or a trailing comma posts nothing.
			if (code.isEmpty())
				continue;
			// Integer.decode takes 0x66, 102 or octal 0146 alike.
			post(Integer.decode(code));
			IntentForResult request;
			// Drains every request the message started, answering sign-ins so a follow-up view can
			// open within the same message.
			while ((request = shadowOf(activity).getNextStartedActivityForResult()) != null)
				if (System.getProperty("signin") != null && request.requestCode == googlePlayServiceHelper.RC_SIGN_IN)
					answerSignIn(request, System.getProperty("signin").equals("ok"));
		}

		LinkedList<Intent> started = new LinkedList<Intent>();
		while (shadowOf(activity).peekNextStartedActivity() != null)
			started.addFirst(shadowOf(activity).getNextStartedActivity());
		for (Intent intent : started)
			System.out.println("started: " + describe(intent));
		for (String name : new TreeSet<String>(System.getProperties().stringPropertyNames()))
			if (name.matches(RECORDS))
				System.out.println(name + "=" + System.getProperty(name));
		for (String ad : new String[] { "banner", "middle" }) {
			View view = activity.getWindow().getDecorView().findViewWithTag(ad);
			if (view != null)
				System.out.println(ad + " ad: " + (view.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing())
			System.out.println("dialog shown: " + dialog.getClass().getSimpleName());
	}
}
