// Stand-in for the achartengine chart library's dataset, which no registry here serves: the
// series of a chart, in order.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesDataset {

	private final List<TimeSeries> series = new ArrayList<TimeSeries>();

	public void addSeries(TimeSeries timeSeries) {
		series.add(timeSeries);
	}

	public void removeSeries(TimeSeries timeSeries) {
		series.remove(timeSeries);
	}

	public int getSeriesCount() {
		return series.size();
	}

	public TimeSeries getSeriesAt(int index) {
		return series.get(index);
	}
}
