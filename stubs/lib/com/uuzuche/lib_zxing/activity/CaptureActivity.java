// Stand-in for lib_zxing's camera scanner (com.uuzuche.lib_zxing): the camera is a device, so the
// scanned text is handed in as the intent extra EXTRA_SCANNED. The activity answers at once the
// way the scanner does: result_type 1 with result_string, or result_type 2 when nothing was
// scanned.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    public static final String EXTRA_SCANNED = "scanned";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String scanned = getIntent().getStringExtra(EXTRA_SCANNED);
        Intent result = new Intent();
        if (scanned != null) {
            result.putExtra("result_type", 1);
            result.putExtra("result_string", scanned);
        } else {
            result.putExtra("result_type", 2);
            result.putExtra("result_string", "");
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
