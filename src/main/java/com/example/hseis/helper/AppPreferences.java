/*
 * Holds app-wide constants: a logging flag, a T range, graph label placement and twelve earthquake
 * intensity texts. Each intensity text ends in a newline, so the running sums of their lengths
 * give the character offsets that SpanDBCateg uses to colour one category in the joined text.
 */
package com.example.hseis.helper;

public class AppPreferences {	
	public static final boolean LOG = true;

	public static final Integer T_MAX = 200;
	public static final Integer T_MIN = 0;
	
	// LABEL_* - where to put graph labels
	public static int LABEL_GRAPH_SIZE = 26;
	/**
	 * These label values are not final, so a change made anywhere at runtime applies to every
	 * reader.
	 */
	public static int LABEL_GRAPH_MARGIN_LEFT = 50;
	public static int LABEL_GRAPH_MARGIN_BOTTOM = -37;
	
	/**
	 * Categories of the earthquakes for better understanding
	 */
	public static final String[] categ = new String[] {
		"I. Instrumental - Not felt. Recorded by seismographs.\n",
		"II. Weak - Felt only on top floors of high buildings.\n",
		"III. Slight - Felt indoors, like a passing light truck.\n",
		"IV. Moderate - Windows, doors rattle. Like passing train.\n",
		"V. Rather Strong - Felt by all. Small objects upset.\n",
		"VI. Strong - Books off shelves. Trees shake. Some damage.\n",
		"VII. Very Strong - Difficult to stand. Old buildings damaged.\n",
		"VIII. Destructive - Significant damage. Trees broken.\n",
		"IX. Violent - General panic. Serious damage. Ground cracks.\n",
		"X. Intense - Most buildings destroyed. Rails bent slightly.\n",
		"XI. Extreme - Rails bent greatly. Pipelines destroyed.\n",
		"XII. Catastrophic - Near total damage."};
	
}
