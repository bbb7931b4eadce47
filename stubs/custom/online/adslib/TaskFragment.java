// Stand-in for the ad library's request starter, which no registry here serves: ads are not
// rebuilt here, so the request does nothing.
package custom.online.adslib;

import android.app.Activity;

public class TaskFragment {

	public static void StartAddRequest(Activity activity) {
	}
}
