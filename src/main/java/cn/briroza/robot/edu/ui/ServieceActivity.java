/*
 * Loads the server's agreement page into a WebView, passing the "type" extra as the query string,
 * and closes the screen when the back icon is tapped.
 */
package cn.briroza.robot.edu.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;

/**
 * Shows one agreement page of the server: extra "type" is user-agreement or privacy-agreement.
 */
public class ServieceActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serviece);
        WebView webView = findViewById(R.id.agreement_web);
        // A plain WebViewClient keeps links that the page opens inside this WebView rather than
        // handing them to a browser app.
        webView.setWebViewClient(new WebViewClient());
        // With no "type" extra, getStringExtra gives null, and string concatenation sends the text
        // "type=null".
        webView.loadUrl(Const.AGREEMENT + "?type=" + getIntent().getStringExtra("type"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
