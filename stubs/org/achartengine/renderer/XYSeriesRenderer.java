// Stand-in for the achartengine chart library's series renderer, which no registry here serves:
// the colour and width of one line. This stand-in draws no legend.
package org.achartengine.renderer;

public class XYSeriesRenderer {

	private int color;
	private float lineWidth = 1;

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}

	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
	}

	public float getLineWidth() {
		return lineWidth;
	}

	public void setShowLegendItem(boolean showLegendItem) {
	}
}
