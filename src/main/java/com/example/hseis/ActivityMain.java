/*
 * Shows live three-axis accelerometer readings as a scrolling time chart, and shows a level text
 * built from the peak reading. onCreate finds the views and sets up click listeners, then init
 * builds the chart and starts two Handler loops. One loop appends a reading per axis through
 * updateGraph about every mUpdatePeriod ms. The other hands highestValue, which both loops share,
 * to spanDBCateg every mLevelUpdatePeriod ms and then resets it. Tapping an axis label hides or
 * shows that series, the about button opens a dialog, and back leads through a rate popup or an
 * exit dialog. A wake lock is held from onResume to onPause, and onDestroy stops both loops.
 */
package com.example.hseis;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alex.games.utils.AdmobLoader;
import com.customdialogs.Utils;
import com.example.hseis.helper.AccelerometerReader;
import com.example.hseis.helper.AppPreferences;
import com.example.hseis.helper.SpanDBCateg;
import com.example.hseis.utils.UtilsData;
import com.google.android.gms.ads.AdView;
import com.lanrolio.R;

import custom.online.adslib.TaskFragment;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * The click listener interface serves the three axis labels and the about button; the three dialog
 * callbacks at the end come from the second interface.
 */
public class ActivityMain extends FragmentActivity implements View.OnClickListener, AboutDialogFragment.NoticeDialogListener {

	/**
	 * Delay in ms between graph ticks; it is also the first delay of the level loop.
	 */
	public  int mUpdatePeriod = 10;
	public int mLevelUpdatePeriod = 3000;
	/**
	 * Added to every x step on top of the real elapsed time, so chart time runs ahead of wall
	 * time.
	 */
	float mTimeDelay = 200;

	int counter = 0;

	TimeSeries timeSeriesX, timeSeriesY,timeSeriesZ;
	XYMultipleSeriesRenderer renderer;
	XYMultipleSeriesDataset dataset;
	GraphicalView graphView;
	
	SharedPreferences prefs;

	XYSeriesRenderer rendererSeriesAccelX;
	XYSeriesRenderer rendererSeriesAccelY;
	XYSeriesRenderer rendererSeriesAccelZ;
	Handler mHandler;
	Handler mLevelHandler;
	ImageSwitcher imageSwitcher;

	AtomicInteger tValue;
	AtomicBoolean mRunning;
	AtomicBoolean mInFront;
    public static SharedPreferences preferences;

	
	
	TextView textViewLevel, tvX, tvY, tvZ;
	
	LinearLayout chartContainer;
	/**
	 * Peak of the three axis readings since the last level update. updateGraph raises it and
	 * runnableLevelUpdater resets it to 0, so it never drops below 0, even when every reading is
	 * negative.
	 */
	Float highestValue = 0f;
	
	Runnable runnableViewUpdater;
	Runnable runnableLevelUpdater;
	
	int timeDif;
	AtomicBoolean drawing;
	
	/**
	 * X positions in ms for the next points. All three get the same step in updateGraph, so they
	 * stay equal.
	 */
	Long timeSpanX, timeSpanY, timeSpanZ;
	Long lastCall;
	Long xAxisMax;
	
	
	private PowerManager.WakeLock wl;
    private PowerManager pm;
	
	
	
	AccelerometerReader mAccelReader;
	SpanDBCateg spanDBCateg;
	AtomicBoolean showX, showY, showZ;
	
	AdmobLoader admobLoader;

	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		

		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		
		textViewLevel = (TextView) findViewById(R.id.textViewTVal);
		
		showX = new AtomicBoolean(true);
		showY = new AtomicBoolean(true);
		showZ = new AtomicBoolean(true);
		// Activity-private store, separate from prefs; onBackPressed reads "show_rate_counter"
		// from it.
		preferences = getPreferences(Context.MODE_PRIVATE);
		TaskFragment.StartAddRequest(this);
		
		chartContainer = (LinearLayout) findViewById(R.id.chartContainer);

		tvX = (TextView) findViewById(R.id.x);
		tvY = (TextView) findViewById(R.id.y);
		tvZ = (TextView) findViewById(R.id.z);
		
		spanDBCateg = new SpanDBCateg(UtilsData.getString(AppPreferences.categ), this);
		
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		mInFront = new AtomicBoolean();

		tvX.setOnClickListener(this);
		tvY.setOnClickListener(this);
		tvZ.setOnClickListener(this);
		findViewById(R.id.about).setOnClickListener(this);
		
		// init must run after textViewLevel, chartContainer and spanDBCateg are set, since it adds
		// the chart to the container and writes the first level text.
		init();
		
		
		admobLoader = new AdmobLoader((AdView) findViewById(R.id.ad), this);
		admobLoader.setInterstetialKey(getResources().getString(R.string.key_interstetial));
		admobLoader.loadBanner();
		admobLoader.loadOnlyInterestetial();
	}

	@Override
	public void onBackPressed() {
		counter++;
		int back_counter = preferences.getInt("show_rate_counter", 0);

		// A stored count of 1 or more goes straight to the exit dialog. Otherwise the rate popup
		// gets a listener that opens the same exit dialog.
		if (back_counter >=1) {
			admobLoader.showExitDialogWInterestetial(this);
		} else {
			Utils.ShowRatePopUp(preferences, this,
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {								
							admobLoader.showExitDialogWInterestetial(ActivityMain.this);
						}
					});
		}
	}
	 void showDialog() {
	     // DialogFragment.show() will take care of adding the fragment
	     // in a transaction.  We also want to remove any currently showing
	     // dialog, so make our own transaction and take care of that here.
	     FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
	     Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
	     if (prev != null) {
	         ft.remove(prev);
	     }
	     ft.addToBackStack(null);

	     // Create and show the dialog.
	     DialogFragment newFragment = AboutDialogFragment.newInstance(5);
	     newFragment.show(ft, "dialog");
	 }
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// wl is made anew in each onResume, which runs before every onPause, so this releases the
		// lock taken on that resume.
		wl.release();
		
		mInFront.set(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// With mRunning false, neither runnable posts itself again, though one already queued may
		// still run once.
		mRunning.set(false);
		mAccelReader.unregister();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mInFront.set(true);
		pm =  (PowerManager)getSystemService(Context.POWER_SERVICE);
        wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "LanroLio");
        wl.acquire();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.x:
			// Each series is removed or added in renderer and dataset together, so its renderer
			// keeps the same index as its data and keeps its colour. updateGraph still adds points
			// to hidden series, so showing one again brings back its whole window.
			showX.set(!showX.get());
			if (!showX.get()) {
				renderer.removeSeriesRenderer(rendererSeriesAccelX);
				dataset.removeSeries(timeSeriesX);
			} else {
				renderer.addSeriesRenderer(rendererSeriesAccelX);
				dataset.addSeries(timeSeriesX);
			}
			break;
		case R.id.y:
			showY.set(!showY.get());
			if (!showY.get()) {
				renderer.removeSeriesRenderer(rendererSeriesAccelY);
				dataset.removeSeries(timeSeriesY);
			} else {
				renderer.addSeriesRenderer(rendererSeriesAccelY);
				dataset.addSeries(timeSeriesY);
			}
			break;
		case R.id.z:
			showZ.set(!showZ.get());
			if (!showZ.get()) {
				renderer.removeSeriesRenderer(rendererSeriesAccelZ);
				dataset.removeSeries(timeSeriesZ);
			}
			else {
				renderer.addSeriesRenderer(rendererSeriesAccelZ);
				dataset.addSeries(timeSeriesZ);
			}
			break;
		case R.id.about:
			showDialog();
			break;
		default:
			break;
		}
	}

	public void init() {
		mRunning = new AtomicBoolean();
		mRunning.set(true);
		timeSpanX = 0L;
		timeSpanY = 0L;
		timeSpanZ = 0L;		
		lastCall = 0L;
		// The visible window is 60000 ms wide in chart time, starting at 0.
		xAxisMax = 60000L;
		tValue = new AtomicInteger(0);
		drawing = new AtomicBoolean(false);
		
        
        dataset = new XYMultipleSeriesDataset();
		
		renderer = new XYMultipleSeriesRenderer();
		renderer.setAxesColor(Color.GRAY);
		renderer.setGridColor(Color.GRAY);
		renderer.setMargins(new int[]{0, AppPreferences.LABEL_GRAPH_MARGIN_LEFT, AppPreferences.LABEL_GRAPH_MARGIN_BOTTOM, 0});
		renderer.setApplyBackgroundColor (true);
		renderer.setMarginsColor(Color.argb(0,1,1,1));
		renderer.setBackgroundColor(Color.TRANSPARENT);
		renderer.setShowGrid(true);
		renderer.setShowLegend(false);
		renderer.setYAxisMin(-2+0.000001);
		renderer.setYAxisMax(2-0.000001);
		renderer.setXAxisMin(0);
		renderer.setXAxisMax(xAxisMax);
		renderer.setXLabels(16);
		renderer.setYLabels(8);
		renderer.setYLabelsColor(0, Color.DKGRAY);
		renderer.setYLabelsAlign(Paint.Align.RIGHT);
		renderer.setShowLabels(true);
	    
		renderer.setZoomEnabled(false, false);
		renderer.setPanEnabled(false, false);
		
		renderer.setLabelsTextSize(AppPreferences.LABEL_GRAPH_SIZE);

		rendererSeriesAccelX = new XYSeriesRenderer();
		rendererSeriesAccelX.setColor(Color.BLUE);
		rendererSeriesAccelX.setLineWidth(3);
		rendererSeriesAccelX.setShowLegendItem(false);
		
		rendererSeriesAccelY = new XYSeriesRenderer();
		rendererSeriesAccelY.setColor(Color.RED);
		rendererSeriesAccelY.setLineWidth(3);
		rendererSeriesAccelY.setShowLegendItem(false);
		
		rendererSeriesAccelZ = new XYSeriesRenderer();
		rendererSeriesAccelZ.setColor(Color.BLACK);
		rendererSeriesAccelZ.setLineWidth(3);
		rendererSeriesAccelZ.setShowLegendItem(false);
		
		
		
		
		renderer.addSeriesRenderer(rendererSeriesAccelX);
		renderer.addSeriesRenderer(rendererSeriesAccelY);
		renderer.addSeriesRenderer(rendererSeriesAccelZ);
    

		timeSeriesX = new TimeSeries("");
		timeSeriesY = new TimeSeries("");
		timeSeriesZ = new TimeSeries("");
		dataset.addSeries(timeSeriesX);
		dataset.addSeries(timeSeriesY);
		dataset.addSeries(timeSeriesZ);
		

		

		// The chart reads dataset and renderer directly, so the changes made by updateGraph and
		// onClick show on the next repaint.
		graphView = ChartFactory.getTimeChartView(this, dataset, renderer,"");
		chartContainer.addView(graphView);
		
		
		
		// Both Handlers are created on the UI thread, so the runnables run there, on the same
		// thread as onClick.
		mHandler = new Handler();
		mLevelHandler = new Handler();
		
		
		runnableViewUpdater = new Runnable() {
			@Override
			public void run() {
				updateGraph();
				// Cleared after each tick so the next updateGraph call is allowed to draw.
				drawing.set(false);
				if (mRunning.get()) {
					mHandler.postDelayed(runnableViewUpdater, mUpdatePeriod);
				}
			}
		};
		
		runnableLevelUpdater = new Runnable() {
			@Override
			public void run() {
				spanDBCateg.markBydB(highestValue);
				textViewLevel.setText(spanDBCateg);
				if (mRunning.get()) {
					mLevelHandler.postDelayed(runnableLevelUpdater, mLevelUpdatePeriod);
				}
				// Reset only after the text is set, so each update shows the peak of the period
				// just ended.
				highestValue = 0f;
			}
		};
		
		spanDBCateg.markBydB(highestValue);
		textViewLevel.setText(spanDBCateg);
		

		mAccelReader = new AccelerometerReader(this);
		mHandler.postDelayed(runnableViewUpdater, mUpdatePeriod);
		// The level loop's first run uses mUpdatePeriod; later runs wait mLevelUpdatePeriod.
		mLevelHandler.postDelayed(runnableLevelUpdater, mUpdatePeriod);
	}

	

	public void updateGraph() {
		if (!drawing.get()) {
			drawing.set(true);
		

			// On the first call lastCall is 0, so the elapsed time is 0 and the first step is just
			// mTimeDelay, 200.
			if (lastCall == 0) {
				lastCall = System.currentTimeMillis();
			}
	
			timeDif = (int) (System.currentTimeMillis() - lastCall);
			// The compound assignment truncates back to int. For example, 12 ms elapsed gives
			// timeDif 212, and each series moves 212 ms to the right.
			timeDif += mTimeDelay;
			timeSpanX+= timeDif;
			timeSpanY+= timeDif;
			timeSpanZ+= timeDif;
	
			timeSeriesX.add(timeSpanX, mAccelReader.getValueX());
			timeSeriesY.add(timeSpanY, mAccelReader.getValueY());
			timeSeriesZ.add(timeSpanZ, mAccelReader.getValueZ());

			// Once the newest point passes the right edge, the oldest point of each series is
			// dropped and both bounds slide by timeDif. This keeps the window 60000 wide and the
			// point count about steady; with timeDif 210, bounds 0 to 60000 become 210 to 60210.
			// The count checks guard against an empty series.
			if (renderer.getXAxisMax() < timeSpanX) {
				if (timeSeriesX.getItemCount() > 0) {
					timeSeriesX.remove(0);
				}
				if (timeSeriesY.getItemCount() > 0) {
					timeSeriesY.remove(0);
				}
				if (timeSeriesZ.getItemCount() > 0) {
					timeSeriesZ.remove(0);
				}
				renderer.setXAxisMin(renderer.getXAxisMin() + timeDif);
				renderer.setXAxisMax(renderer.getXAxisMax() + timeDif);
			}
			// Largest of the three current readings; it only raises highestValue.
			float tempMax = mAccelReader.getValueX();
			if (tempMax < mAccelReader.getValueY()) {
				tempMax = mAccelReader.getValueY();
			}
			if (tempMax <mAccelReader.getValueZ()) {
				tempMax =mAccelReader.getValueZ();
			}
			if (tempMax> highestValue) {
				highestValue = tempMax;
			}
			graphView.repaint();
			// Set after the repaint, so the next elapsed time includes the Handler delay and the
			// drawing time.
			lastCall = System.currentTimeMillis();
		}
	}

	int calibrateValue = 0;

	@Override
	public void onDialogPositiveClick(DialogFragment dialog) {
		// User touched the dialog's positive button

	}

	@Override
	public void onDialogNegativeClick(DialogFragment dialog) {
		// User touched the dialog's negative button
	}

	/**
	 * Like the other two dialog callbacks, this one leaves the activity unchanged.
	 */
	@Override
	public void onDialogNeutralClick(DialogFragment dialog) {
		
	}

	
}
