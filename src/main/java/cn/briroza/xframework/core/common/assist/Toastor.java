package cn.briroza.xframework.core.common.assist;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast helper. The singleton toast is one Toast reused for every message, so a new message
 * replaces the one on screen instead of queueing behind it.
 */
public class Toastor {
    private static Toast singletonToast;
    private final Context context;

    public Toastor(Context context) {
        this.context = context.getApplicationContext();
    }

    public void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public Toast getSingletonToast(String text) {
        if (singletonToast == null) {
            singletonToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            singletonToast.setText(text);
        }
        return singletonToast;
    }

    public void showSingletonToast(String text) {
        getSingletonToast(text).show();
    }
}
