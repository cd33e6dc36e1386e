// Stand-in for androidx.appcompat's AppCompatActivity, which is served only as an AAR with two
// dozen other AARs behind it. The activities call nothing of it but Activity's own members.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
