/*
 * An Activity that lists numbered titles parsed from the JSON array string kept in
 * PreferenceManager, with a banner ad, an interstitial ad and a periodic rating dialog. In
 * onCreate the ads are set up, each array element becomes a map row, and an open counter decides
 * whether to show the rating dialog. Tapping a title briefly dims its row, then starts
 * UpcharContent with the title and its 1-based number. The interstitial reloads after each close
 * and is shown on resume whenever one is loaded.
 */
package com.velrora.viralfever;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velrora.utils.PreferenceManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpcharList extends Activity {

	ListView UpcharListView;
	ArrayList<HashMap<String, String>> UpcharTitleArray;
	Typeface tf;
	AdView mAdView;
	InterstitialAd mInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.app_id));
		setContentView(R.layout.activity_upcharlist);
		UpcharTitleArray = new ArrayList<HashMap<String, String>>();
		// Must run before setAdListener, because it creates mInterstitialAd.
		findViewByIds();

		mInterstitialAd.setAdListener(new AdListener() {
			public void onAdClosed() {
				super.onAdClosed();
				// Loads the next ad so a later onResume has one ready.
				requestNewInterstitial();
			}

		});

		try {
			JSONArray jsonArray = new JSONArray(
					PreferenceManager.GetQuestions());
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("Uno", String.valueOf(i + 1));
				// Element i must hold key i+1, so index 0 is read by "1". Any parse failure jumps
				// to the catch, and rows added before it stay shown, because the adapter is reset
				// after every row.
				map.put("Utitle", jsonObject.getString(String.valueOf(i + 1)));
				UpcharTitleArray.add(map);
				UpcharListView.setAdapter(new UpcharAdapter());
			}
		} catch (Exception e) {
		}
		
		// Ask for a rating once the screen has been opened often enough
		if(PreferenceManager.GetRateCount() < 5){
			// Starting from the default 1, opens two to five raise the count from 2 to 5, so the
			// dialog first appears on the fifth open. It then appears on every open until "Later"
			// resets the count to 0.
			PreferenceManager.SetRateCount(PreferenceManager.GetRateCount()+1);	
		}else{
			RatePopup();
		}

	}

	private void findViewByIds() {

		// admob
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adrequest = new AdRequest.Builder().build();
		// The banner load is requested even offline; the check below only decides visibility,
		// using the network state at creation time.
		mAdView.loadAd(adrequest);

		if (!PreferenceManager.isNetworkAvailable(getApplicationContext())) {
			mAdView.setVisibility(View.GONE);
		} else {
			mAdView.setVisibility(View.VISIBLE);
		}
		
		mInterstitialAd = new InterstitialAd(this);
	    mInterstitialAd.setAdUnitId(getResources().getString(R.string.full_ad_unit_id));
	    requestNewInterstitial();
		
		UpcharListView = (ListView) findViewById(R.id.upchar_list);
		
	}
	
	private void requestNewInterstitial() {
	    AdRequest adRequest = new AdRequest.Builder()
	            .build();

	    mInterstitialAd.loadAd(adRequest);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Shows a loaded interstitial on every resume, including the first one after onCreate.
		if (mInterstitialAd != null) {
			if (mInterstitialAd.isLoaded())
				mInterstitialAd.show();
		}
	}
	
	private void RatePopup() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(UpcharList.this);   
        builder1.setTitle("Rate Us");
        builder1.setMessage("Take a moment to rate this app and leave comment to help others to learn Gujarati Jokes One.");   
        // Not cancelable, so the dialog closes only through its buttons.
        builder1.setCancelable(false);
        
        builder1.setPositiveButton("Later", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				PreferenceManager.SetRateCount(0);
				dialog.cancel();
			}
		});

		builder1.setNegativeButton("Rate Now", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				try {
					// Opens the store page for this package; if no app handles the market URI, the
					// exception is swallowed.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ getApplicationContext().getPackageName())));
				} catch (ActivityNotFoundException e) {
				}
			}
		});
		
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

	/**
	 * Caches a row's views in the row's tag so reused rows skip findViewById.
	 */
	class UpcharTitleHolder {
		TextView UpcharNo, UpcharTitle;
		LinearLayout main_linear;
	}

	class UpcharAdapter extends BaseAdapter {

		public void UpcharAdapter() {

		}

		@Override
		public int getCount() {
			return UpcharTitleArray.size();
		}

		@Override
		public Object getItem(int position) {
			// Rows read their data from UpcharTitleArray directly, so the item and its id are not
			// used.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			View v = convertView;

			UpcharTitleHolder holder;
			if (v == null) {
				v = getLayoutInflater().inflate(R.layout.adapter_upchar_list, parent,
						false);
				holder = new UpcharTitleHolder();
				holder.UpcharNo = (TextView) v.findViewById(R.id.UpcharNo);
				holder.UpcharTitle = (TextView) v
						.findViewById(R.id.UpcharTitle);
				holder.main_linear = (LinearLayout) v
						.findViewById(R.id.main_linear);
				v.setTag(holder);
			} else {
				holder = (UpcharTitleHolder) v.getTag();
			}

			// Numbers rows from position+1, matching the "Uno" value stored in each map.
			holder.UpcharNo.setText(String.valueOf(position + 1) + ".");
			holder.UpcharTitle.setText(UpcharTitleArray.get(position).get(
					"Utitle"));

			// The listener is set again on each bind so that it captures this row's current
			// position.
			holder.UpcharTitle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					holder.main_linear.setAlpha(0.7f);
					// Dims the row to 0.7, then after 5 ms restores full alpha and starts the
					// detail screen.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {

							holder.main_linear.setAlpha(1f);

							Intent i = new Intent(getApplicationContext(),
									UpcharContent.class);
							i.putExtra("Utitle",
									UpcharTitleArray.get(position)
											.get("Utitle"));
							// Passed as an int, although the list map stores the number as a
							// string.
							i.putExtra("Uno", position+1);
							startActivity(i);
						}
					}, 5L);

				}

			});
			return v;
		}
	}

}
