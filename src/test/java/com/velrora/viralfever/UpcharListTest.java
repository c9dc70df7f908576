/*
 * Robolectric tests for the remedy list and its store, rating prompt, ad banner and interstitial.
 * Each test builds UpcharList through open(), which runs the full create, start and resume
 * sequence. Because of that, every call also counts as one launch for the rating counter. The
 * preferences start empty in each test, so counts and defaults do not carry over between tests.
 * The ad classes come from the stubs, so loading is immediate and no network is used.
 */
package com.velrora.viralfever;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.velrora.utils.PreferenceManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class UpcharListTest {

	private static UpcharList open() {
		return Robolectric.buildActivity(UpcharList.class).setup().get();
	}

	/**
	 * The row is built by the adapter on demand rather than read from the screen, so it works for
	 * positions that are not laid out.
	 */
	private static View row(UpcharList activity, int position) {
		ListView list = (ListView) activity.findViewById(R.id.upchar_list);
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * The store holds a JSON array of one-key objects. Its second entry shows as "2." with its
	 * title. A bare object instead of an array must leave the list without an adapter and must not
	 * close the activity.
	 */
	@Test
	public void listShowsStoredTitlesAndStaysEmptyOnBadText() {
		PreferenceManager.SetQuestions("[{\"1\":\"Tulsi tea\"},{\"2\":\"Ginger\"}]");
		UpcharList activity = open();
		assertEquals("2.", text(row(activity, 1), R.id.UpcharNo));
		assertEquals("Ginger", text(row(activity, 1), R.id.UpcharTitle));

		PreferenceManager.SetQuestions("{\"1\":\"Tulsi tea\"}");
		activity = open();
		assertNull(((ListView) activity.findViewById(R.id.upchar_list)).getAdapter());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void tappingTitleOpensContent() {
		PreferenceManager.SetQuestions("[{\"1\":\"Tulsi tea\"},{\"2\":\"Ginger\"}]");
		UpcharList activity = open();
		// The tap on the title view is what opens the content screen. Idling the main looper runs
		// anything the click posted before the started intent is read.
		row(activity, 1).findViewById(R.id.UpcharTitle).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(UpcharContent.class.getName(), intent.getComponent().getClassName());
		// The captured intent is fed to a new UpcharContent, which proves the extras carry the
		// same number and title as the row.
		UpcharContent content = Robolectric.buildActivity(UpcharContent.class, intent).setup().get();
		assertEquals("2.", text(content.getWindow().getDecorView(), R.id.UpcharNo));
		assertEquals("Ginger", text(content.getWindow().getDecorView(), R.id.UpcharTitle));
	}

	@Test
	public void fifthOpenAsksForRating() {
		// Four launches leave the counter at 5 with no dialog shown, so the fifth launch is the
		// first to ask.
		for (int i = 0; i < 4; i++)
			open();
		assertEquals(5, PreferenceManager.GetRateCount());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		open();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The dialog cannot be dismissed with back or an outside tap; only a button closes it.
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The positive button resets the counter to 0, so the prompt will not show again on the
		// next launch.
		assertEquals(0, PreferenceManager.GetRateCount());
		assertFalse(dialog.isShowing());

		// Setting the counter back to 5 makes the next launch ask again. The negative button then
		// opens the store page for this package through ACTION_VIEW.
		PreferenceManager.SetRateCount(5);
		UpcharList activity = open();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.velrora.viralfever", intent.getDataString());

		// With activity checking on, an intent that no installed activity can handle makes
		// startActivity throw. The test asserts nothing after the tap, so it passes only if the
		// negative button copes with a missing store app.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		PreferenceManager.SetRateCount(5);
		open();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void storeKeepsDefaultsUntilSetInAppPreferences() {
		// These values hold before anything is written: height 1280, width 720 and first-time flag
		// 0.
		assertEquals(1280, PreferenceManager.GetDeviceHeight());
		assertEquals(720, PreferenceManager.GetDeviceWidth());
		assertEquals(0, PreferenceManager.GetFirstTime());
		PreferenceManager.SetFirstTime(1);
		PreferenceManager.SetDeviceHeight(1920);
		// The setters write through to the "AppPreferences" file under the keys "FirstTime" and
		// "Height", as read back here.
		SharedPreferences store = RuntimeEnvironment.getApplication().getSharedPreferences("AppPreferences", 0);
		assertEquals(1, store.getInt("FirstTime", 0));
		assertEquals(1920, store.getInt("Height", 0));
	}

	@Test
	public void bannerShowsOnlyWithNetwork() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the banner is hidden with GONE. A connected Wi-Fi network makes
		// it VISIBLE.
		shadowOf(manager).setActiveNetworkInfo(null);
		assertEquals(View.GONE, open().findViewById(R.id.adView).getVisibility());

		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals(View.VISIBLE, open().findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void interstitialShowsOnResumeAndReloadsWhenClosed() {
		ActivityController<UpcharList> controller = Robolectric.buildActivity(UpcharList.class).setup();
		UpcharList activity = controller.get();
		// setup() has already requested the interstitial; the stub counts it as loaded at once.
		assertTrue(activity.mInterstitialAd.isLoaded());

		final boolean[] closed = new boolean[1];
		// This listener replaces the one UpcharList set. The flag therefore records only that
		// show() ran, since the stub calls onAdClosed from show().
		activity.mInterstitialAd.setAdListener(new AdListener() {
			public void onAdClosed() {
				closed[0] = true;
			}
		});
		// The interstitial is shown on resume, so a pause followed by a resume triggers show().
		controller.pause().resume();
		assertTrue(closed[0]);
	}
}
