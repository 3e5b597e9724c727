// Stand-in for the old support library's FragmentActivity, which Glide 3 names in its with(...) overloads
// (com.android.support is not served here). Nothing in the app derives from it, so Glide never takes that branch.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
