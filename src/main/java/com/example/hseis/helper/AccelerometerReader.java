package com.example.hseis.helper;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

/**
 * Registers its own listener at the fastest rate when constructed; unregister() stops it. The
 * getters return the calibrated change between consecutive readings on each axis, set to 0 below NOISE.
 */
public class AccelerometerReader {

	private SensorEventListener sensorListener;
	private SensorManager sensorManager;
	private boolean mFilter = false;

	 // Initialize the last values to 0
	volatile float lastX = 0;
	volatile float lastY = 0;
	volatile float lastZ = 0;

	// The current raw values from the sensor
	volatile float curX = 0;
	volatile float curY = 0;
	volatile float curZ = 0;

	// The corrected value
	volatile float mDeltaX = 0;
	volatile float mDeltaY = 0;
	volatile float mDeltaZ = 0;

	// Needed for the filtering
	private float[] filterAcceleration = {0, 0, 0};

	// The maximum noise value
	public static final float NOISE = 0.004f;

	// Default value for calibration
	public static float COMPARE_LIMIT = 0.1f;
	public static float CALIBRATION = 0.036f;
	public float SENSIBILTY_ERROR = 1.0f;

	public AccelerometerReader(Context ctx) throws UnsupportedOperationException {
		this.lastX = 0;
		this.lastY = 0;
		this.lastZ = 0;

		sensorListener = new SensorEventListener() {

			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {
			}

			@Override
			public void onSensorChanged(SensorEvent evt) {
				curX = evt.values[0];
				curY = evt.values[1];
				curZ = evt.values[2];

				// Filter
				if(mFilter) {
					// The filter is a running average with weight 0.1, and subtracting it leaves
					// only the fast-changing part. Example: a first Z reading of 9.81 makes the
					// filter 0.981 and curZ 8.829.
					final float alpha = 0.1f;

					filterAcceleration[0] = alpha * curX + (1.0f - alpha) * filterAcceleration[0];
					curX -= filterAcceleration[0];

					filterAcceleration[1] = alpha * curY + (1.0f - alpha) * filterAcceleration[1];
					curY -= filterAcceleration[1];

					filterAcceleration[2] = alpha * curZ + (1.0f - alpha) * filterAcceleration[2];
					curZ -= filterAcceleration[2];
				}

				// Calculate the new values
				float deltaX = lastX - curX;
				float deltaY = lastY - curY;
				float deltaZ = lastZ - curZ;

				// Now set the new values
				if(!Float.isNaN(deltaX)) {
					processXValue(deltaX);
				}

				if(!Float.isNaN(deltaY)) {
					processYValue(deltaY);
				}

				if(!Float.isNaN(deltaZ)) {
					processZValue(deltaZ);
				}
			}
		};

		sensorManager = (SensorManager)ctx.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = sensorManager.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER);
		sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
	}

	public void unregister() {
		sensorManager.unregisterListener(sensorListener);
	}

	// Process the new values
	public void processXValue(float deltaX) {
		mDeltaX = calibrateValue(deltaX);

		Log.v("x:", mDeltaX + "");
		if (Math.abs(mDeltaX) < NOISE) {
			mDeltaX = 0;
		} 
		lastX = curX;
	}

	public void processYValue(float deltaY) {
		mDeltaY = calibrateValue(deltaY);

		Log.v("y:", mDeltaY + "");
		if (Math.abs(mDeltaY) < NOISE) {
			mDeltaY = 0;
		} 
		lastY = curY;
	}

	public void processZValue(float deltaZ) {
		mDeltaZ = calibrateValue(deltaZ);

		Log.v("Z:", mDeltaZ + "");
		if (Math.abs(mDeltaZ) < NOISE) {
			mDeltaZ = 0;
		} 
		lastZ = curZ;
	}
	
	//Calibrate measured value to be able sort out noise (no vibration)
	public float calibrateValue(float deltaValue) {
		if(deltaValue < 0) {
			// Shift the value towards zero by the calibration amount to sort out noise
			deltaValue = deltaValue - ((Math.signum(deltaValue) * (CALIBRATION)));

			// If the shift crossed zero, clamp to 0
			if(deltaValue > 0) {
				deltaValue = 0;
			}

			// If the deltaValue is big, the value is properly (not nearly to zero), 
			//		so the error can be high, so that the small error is also shown up
			if(deltaValue < -1) {	
				// SENSIBILTY_ERROR is overwritten as a side effect of every nonzero call.
				SENSIBILTY_ERROR = 1.0f;
			} else {
				SENSIBILTY_ERROR = 4.0f;
			}

			deltaValue = deltaValue / SENSIBILTY_ERROR;
		} 
		if(deltaValue > 0) {
			// Shift the value towards zero by the calibration amount to sort out noise
			deltaValue = deltaValue - ((Math.signum(deltaValue) * (CALIBRATION)));

			// If the shift crossed zero, clamp to 0
			if(deltaValue < 0) {
				deltaValue = 0;
			}

			// If the deltaValue is big, the value is properly (not nearly to zero), 
			//		so the error can be high, so that the small error is also shown up
			if(deltaValue > 1) {	
				SENSIBILTY_ERROR = 1.0f;
			} else {
				SENSIBILTY_ERROR = 4.0f;
			}

			deltaValue = deltaValue / SENSIBILTY_ERROR;
		} 
		
		return deltaValue;
	}

	// Getters for the processed readings
	public float getValueY() {
		return mDeltaY;
	}

	public float getValueZ() {
		return mDeltaZ;
	}

	public float getValueX() {
		return mDeltaX;
	}

}
