// Stand-in for the achartengine chart library's TimeSeries, which no registry here serves:
// the (x, y) points of one line, in the order they were added.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class TimeSeries {

	private final List<double[]> points = new ArrayList<double[]>();

	/** This stand-in draws no legend, so the title is not kept. */
	public TimeSeries(String title) {
	}

	public void add(double x, double y) {
		points.add(new double[] {x, y});
	}

	public void remove(int index) {
		points.remove(index);
	}

	public int getItemCount() {
		return points.size();
	}

	public double getX(int index) {
		return points.get(index)[0];
	}

	public double getY(int index) {
		return points.get(index)[1];
	}
}
