/*
 * Runs the whole app on the JVM with no device. The list's adapter produces every row, and the
 * number and title views of each row are printed, so the output mirrors the screen.
 */
package com.velrora.viralfever;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velrora.utils.PreferenceManager;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric hosts the app as the manifest joins it. Stores the JSON of the file named
 * by -Dquestions, opens the launcher activity and prints the rows its list shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		String questions = System.getProperty("questions");
		// An unset or empty property leaves whatever the store already holds, so the list shows
		// that content instead.
		if (questions != null && !questions.isEmpty())
			PreferenceManager.SetQuestions(new String(Files.readAllBytes(Paths.get(questions)), "UTF-8"));
		// The activity is looked up through the manifest's launcher entry, so this keeps working
		// if the launcher class changes.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.upchar_list);
		ListAdapter adapter = list.getAdapter();
		// A missing adapter counts as zero rows; UpcharList leaves the adapter unset when the
		// stored text cannot be read.
		int count = adapter == null ? 0 : adapter.getCount();
		System.out.println(activity.getClass().getSimpleName() + ": " + count + " rows");
		for (int i = 0; i < count; i++) {
			// Passing null as the recycled view makes the adapter inflate a fresh row for every
			// position.
			View row = adapter.getView(i, null, list);
			System.out.println(((TextView) row.findViewById(R.id.UpcharNo)).getText() + " "
					+ ((TextView) row.findViewById(R.id.UpcharTitle)).getText());
		}
	}
}
