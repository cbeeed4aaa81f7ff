/*
 * Shows the bundled privacy_policy.html asset in a WebView with JavaScript enabled, under a fixed
 * "Privacy Policy" title.
 */
package pellario.redrose.flowers.wallpapershd;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy);
        TextView tvTitle=findViewById(R.id.privacyTitle);
        tvTitle.setText("Privacy Policy");
WebView wv=findViewById(R.id.privacy_webview);
wv.getSettings().setJavaScriptEnabled(true);
wv.loadUrl("file:///android_asset/privacy_policy.html");
    }


    /**
     * Back always finishes this screen.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }
}
