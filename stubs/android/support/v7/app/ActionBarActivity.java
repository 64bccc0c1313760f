// Stand-in for appcompat-v7's ActionBarActivity, an AAR that Maven can't put on the class path.
package android.support.v7.app;

/**
 * Empty body with none of appcompat's support action bar methods, unlike the real class.
 */
public class ActionBarActivity extends android.app.Activity {
}
