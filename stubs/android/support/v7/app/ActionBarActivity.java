// Stand-in for the support library's ActionBarActivity (appcompat-v7, an AAR Maven can't put on the class path).
package android.support.v7.app;

public class ActionBarActivity extends android.app.Activity {
}
