// Stand-in for the achartengine chart library's chart renderer, which no registry here serves:
// the X and Y axis ranges, the axes' colour and the series renderers, in order (the chart pairs
// the n-th renderer with the n-th series). The setters for what this stand-in does not draw
// (labels, legend, grid, background, margins, zoom and pan) keep nothing.
package org.achartengine.renderer;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesRenderer {

	private final List<XYSeriesRenderer> renderers = new ArrayList<XYSeriesRenderer>();
	private double xAxisMin, xAxisMax, yAxisMin, yAxisMax;
	private int axesColor;

	public void addSeriesRenderer(XYSeriesRenderer renderer) {
		renderers.add(renderer);
	}

	public void removeSeriesRenderer(XYSeriesRenderer renderer) {
		renderers.remove(renderer);
	}

	public int getSeriesRendererCount() {
		return renderers.size();
	}

	public XYSeriesRenderer getSeriesRendererAt(int index) {
		return renderers.get(index);
	}

	public void setXAxisMin(double min) {
		xAxisMin = min;
	}

	public double getXAxisMin() {
		return xAxisMin;
	}

	public void setXAxisMax(double max) {
		xAxisMax = max;
	}

	public double getXAxisMax() {
		return xAxisMax;
	}

	public void setYAxisMin(double min) {
		yAxisMin = min;
	}

	public double getYAxisMin() {
		return yAxisMin;
	}

	public void setYAxisMax(double max) {
		yAxisMax = max;
	}

	public double getYAxisMax() {
		return yAxisMax;
	}

	public void setAxesColor(int color) {
		axesColor = color;
	}

	public int getAxesColor() {
		return axesColor;
	}

	public void setGridColor(int color) {
	}

	public void setMargins(int[] margins) {
	}

	public void setApplyBackgroundColor(boolean apply) {
	}

	public void setMarginsColor(int color) {
	}

	public void setBackgroundColor(int color) {
	}

	public void setShowGrid(boolean showGrid) {
	}

	public void setShowLegend(boolean showLegend) {
	}

	public void setXLabels(int count) {
	}

	public void setYLabels(int count) {
	}

	public void setYLabelsColor(int axis, int color) {
	}

	public void setYLabelsAlign(Paint.Align align) {
	}

	public void setShowLabels(boolean showLabels) {
	}

	public void setZoomEnabled(boolean x, boolean y) {
	}

	public void setPanEnabled(boolean x, boolean y) {
	}

	public void setLabelsTextSize(float size) {
	}
}
