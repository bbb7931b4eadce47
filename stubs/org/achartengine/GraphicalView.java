// Stand-in for the achartengine chart library's chart view, which no registry here serves: draws
// each series as a line in the colour and width of the renderer at the same position, scaled to
// the renderer's current X and Y axis ranges, inside a frame in the axes' colour.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class GraphicalView extends View {

	private final XYMultipleSeriesDataset dataset;
	private final XYMultipleSeriesRenderer renderer;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
		super(context);
		this.dataset = dataset;
		this.renderer = renderer;
	}

	/** Redraws the chart; callable from any thread. */
	public void repaint() {
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(renderer.getAxesColor());
		paint.setStrokeWidth(1);
		canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, paint);

		double xMin = renderer.getXAxisMin(), yMin = renderer.getYAxisMin();
		double xScale = getWidth() / (renderer.getXAxisMax() - xMin);
		double yScale = getHeight() / (renderer.getYAxisMax() - yMin);
		int lines = Math.min(dataset.getSeriesCount(), renderer.getSeriesRendererCount());
		for (int s = 0; s < lines; s++) {
			TimeSeries series = dataset.getSeriesAt(s);
			XYSeriesRenderer seriesRenderer = renderer.getSeriesRendererAt(s);
			paint.setColor(seriesRenderer.getColor());
			paint.setStrokeWidth(seriesRenderer.getLineWidth());
			for (int i = 1; i < series.getItemCount(); i++) {
				canvas.drawLine((float) ((series.getX(i - 1) - xMin) * xScale),
						(float) (getHeight() - (series.getY(i - 1) - yMin) * yScale),
						(float) ((series.getX(i) - xMin) * xScale),
						(float) (getHeight() - (series.getY(i) - yMin) * yScale), paint);
			}
		}
	}
}
