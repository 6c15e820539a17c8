/*
 * Robolectric tests of PayManager that run against the stub SDKs and read back what those stubs
 * wrote to the log to see which calls were made. Each test builds a fresh Activity, and setUp
 * resets the static PayConfig.ispay and PayManager.currentItem, because statics outlive a test. A
 * purchase is made by setting currentItem and then calling pay2, and its result lands in the
 * results list as "code message". One test adds a shadow so that billing can answer something
 * other than the stub's failure.
 */
package com.pelmevia.pay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;

import com.dormelin.mpay.sdk.IActivityListener;
import com.dormelin.mpay.sdk.MPaySDK;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PayManagerTest {
	/** Answers each purchase with the billing result that a test sets. */
	@Implements(GameInterface.class)
	public static class ShadowGameInterface {
		/**
		 * Static so the static doBilling can read it; setUp does not reset it.
		 */
		static int answer;

		@Implementation
		protected static void doBilling(Context context, boolean useSms, boolean repeatable,
				String billingCode, String extra, GameInterface.IPayCallback callback) {
			// Answers at once on the calling thread and echoes the billing code, which becomes the
			// result message.
			callback.onResult(answer, billingCode, null);
		}
	}

	private Activity activity;
	private final List<String> results = new ArrayList<String>();
	/**
	 * Records each result as one string, such as "11 003", so a whole run compares in one assert.
	 */
	private final PayCallback callback = (code, msg) -> results.add(code + " " + msg);

	@Before
	public void setUp() {
		PayConfig.ispay = false;
		PayManager.currentItem = null;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * Messages that ShadowLog captured for the tag, oldest first; Robolectric clears this log
	 * between tests.
	 */
	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void setUpBuildsCatalogAndSendsFirstInstallLogOnce() {
		PayManager manager = new PayManager(activity);
		// Fourteen items whose ids run "0" to "13" in list order.
		assertEquals(14, manager.items.size());
		for (int i = 0; i < manager.items.size(); i++) {
			assertEquals(i + "", manager.items.get(i).getId());
		}
		// A second construction in the same test logs only type 5, since type 3 is expected only
		// once. The carrier prints null because no SIM operator is set.
		new PayManager(activity);
		assertEquals(Arrays.asList("5 qsg_install null", "3 qsg_install null",
				"5 qsg_install null"), logs("LogTask"));
	}

	@Test
	public void carrierPicksPayType() {
		TelephonyManager telephony = (TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Each pair is a SIM operator and the expected PayType. Putting "" right after 46001 shows
		// that an unknown carrier resets PayType to 1 instead of keeping the 2 left by 46001.
		String[][] cases = { { "46001", "2" }, { "", "1" }, { "46011", "3" }, { "46000", "1" } };
		for (String[] c : cases) {
			shadowOf(telephony).setSimOperator(c[0]);
			new PayManager(activity);
			// Using c[0] as the message names the operator that failed.
			assertEquals(c[0], c[1], PayConfig.PayType + "");
		}
	}

	@Test
	public void findItemGivesItemWithIdOrNull() {
		PayManager manager = new PayManager(activity);
		assertEquals("006072081011", manager.findItem(9).getYdPayCode());
		// 14 is one past the highest id, so findItem gives null.
		assertNull(manager.findItem(14));
	}

	@Test
	public void buyingReportsUnpaidBillingToCallback() {
		PayManager manager = new PayManager(activity);
		PayManager.currentItem = manager.findItem(2);
		// Without the shadow, the stub answers 2, which reaches the callback as 11 (failed) with
		// the billed code "003" for item 2.
		manager.pay2(callback);
		assertEquals(Arrays.asList("11 003"), results);
	}

	@Test
	@Config(shadows = ShadowGameInterface.class, instrumentedPackages = "cn.cmgame.billing.api")
	public void billingResultsMapToCodesAndOnlyPaidReachesUMeng() {
		PayManager manager = new PayManager(activity);
		PayManager.currentItem = manager.findItem(0);
		// Answer 1 gives 10 (paid) and one UMeng pay event, 3 gives 12 (cancelled), and 4 reports
		// nothing, so three purchases yield two results.
		for (int answer : new int[] { 1, 3, 4 }) {
			ShadowGameInterface.answer = answer;
			manager.pay2(callback);
		}
		assertEquals(Arrays.asList("10 001", "12 001"), results);
		// The init comes from the constructor; the pay line holds the values pay2 passed, and it
		// appears for the paid answer only.
		assertEquals(Arrays.asList("init", "pay 600 鲜果盛宴 1 0 5"), logs("UMGameAgent"));
	}

	@Test
	public void pay2ThrowsWithoutItemOrWithShortChinaMobileCode() {
		PayManager manager = new PayManager(activity);
		// setUp left currentItem null.
		assertThrows(NullPointerException.class, () -> manager.pay2(callback));
		PayManager.currentItem = new ShopItem("20", "short", "1", "", "03", "", "", "");
		// A two-character China Mobile code is too short for the part that pay2 takes from it.
		assertThrows(StringIndexOutOfBoundsException.class, () -> manager.pay2(callback));
	}

	@Test
	public void withIspaySdkStartsAtFirstPurchase() {
		PayConfig.ispay = true;
		PayManager manager = new PayManager(activity);
		// With ispay true the constructor does not start the SDK, so resume and pause log nothing
		// to UMeng yet.
		manager.onResume2();
		manager.onPause2();
		assertEquals(Arrays.asList(), logs("UMGameAgent"));
		PayManager.currentItem = manager.findItem(1);
		// The first purchase starts the SDK, which logs init, and then bills; the stub's failed
		// answer gives "11 002".
		manager.pay2(callback);
		assertEquals(Arrays.asList("init"), logs("UMGameAgent"));
		assertEquals(Arrays.asList("11 002"), results);
	}

	@Test
	public void resumeAndPauseReachUMeng() {
		PayManager manager = new PayManager(activity);
		// With ispay false, the constructor logs init before resume and pause.
		manager.onResume2();
		manager.onPause2();
		assertEquals(Arrays.asList("init", "onResume", "onPause"), logs("UMGameAgent"));
	}

	@Test
	public void exitDialogCancelKeepsActivityAndConfirmFinishesIt() {
		PayManager manager = new PayManager(activity);
		manager.onBackPressed2();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The dialog posts the button click to the main looper, so idling runs it before the
		// check.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		manager.onBackPressed2();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void showMoreGameReachesListenerWithWrapperActivity() {
		PayManager manager = new PayManager(activity);
		Object[] called = new Object[2];
		// Replaces the listener that the constructor left in the MPaySDK singleton with a proxy
		// that records the method name and first argument. It returns null, which suits void
		// methods.
		MPaySDK.getInstance().setActivityCallback((IActivityListener) Proxy.newProxyInstance(
				IActivityListener.class.getClassLoader(), new Class<?>[] { IActivityListener.class },
				(proxy, method, args) -> {
					called[0] = method.getName();
					called[1] = args[0];
					return null;
				}));
		manager.showMoreGame();
		// Shows that showMoreGame passes on the same Activity the manager was built with.
		assertArrayEquals(new Object[] { "moreGame", activity }, called);
	}

	@Test
	public void levelEventsReachUMeng() {
		// Level events go through the MPaySDK singleton to the listener this construction
		// installed, which logs them to UMeng.
		new PayManager(activity);
		MPaySDK.getInstance().startLevel("1");
		MPaySDK.getInstance().failLevel("2");
		MPaySDK.getInstance().finishLevel("3");
		assertEquals(Arrays.asList("init", "startLevel 1", "failLevel 2", "finishLevel 3"),
				logs("UMGameAgent"));
	}
}
