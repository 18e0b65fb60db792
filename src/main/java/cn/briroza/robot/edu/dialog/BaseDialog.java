package cn.briroza.robot.edu.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

/**
 * Base of the edu dialogs. When the dialog is first shown it sets the subclass's layout, then
 * lets it find its views (initUI) and wire its events (regUIEvent). This runs after the subclass
 * constructor, so the fields it sets are ready for initUI.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        initUI();
        regUIEvent();
    }

    public abstract void initUI();

    public abstract void regUIEvent();

    public abstract int getContentView();
}
