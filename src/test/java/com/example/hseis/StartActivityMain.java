package com.example.hseis;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.example.hseis.helper.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

/**
 * The start of the app under Robolectric, its host here; not a test.
 * mvn -q test -Dtest=StartActivityMain -Dreadings=FILE adds an accelerometer, starts ActivityMain,
 * plays FILE (one reading "x y z" in m/s² a line, 20 ms apart), lets 3 s more pass, prints the
 * intensity category shown in red and saves the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartActivityMain {

	@Test
	public void start() throws IOException {
		String file = System.getProperty("readings");
		List<String> lines;
		try {
			lines = Files.readAllLines(Paths.get(file));
		} catch (IOException | RuntimeException e) {
			System.out.println("Cannot read the readings file -Dreadings=" + file + " (" + e + ")");
			return;
		}
		ActivityMain activity = startActivityMain();
		for (String line : lines) {
			String[] xyz = line.trim().split("\\s+");
			sendReading(Float.parseFloat(xyz[0]), Float.parseFloat(xyz[1]), Float.parseFloat(xyz[2]));
		}
		ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);

		String red = redCategory((Spanned) activity.textViewLevel.getText());
		System.out.println("Intensity shown in red: " + (red == null ? "none" : red));

		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved to " + png.getAbsolutePath());
	}

	/** Gives the device an accelerometer, then starts ActivityMain through create, start and resume. */
	static ActivityMain startActivityMain() {
		shadowOf(sensorManager()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		return Robolectric.buildActivity(ActivityMain.class).setup().get();
	}

	/** Delivers one reading to the registered listener, then lets 20 ms of the main looper's clock pass. */
	static void sendReading(float x, float y, float z) {
		SensorManager sensorManager = sensorManager();
		shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] {x, y, z}).build());
		ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
	}

	/** The category drawn in red, or null: of the colour spans over a category, the last one is drawn. */
	public static String redCategory(Spanned text) {
		int start = 0;
		for (String categ : AppPreferences.categ) {
			ForegroundColorSpan[] spans = text.getSpans(start, start + 1, ForegroundColorSpan.class);
			if (spans.length > 0 && spans[spans.length - 1].getForegroundColor() == Color.RED) {
				return categ.trim();
			}
			start += categ.length();
		}
		return null;
	}

	private static SensorManager sensorManager() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}
}
