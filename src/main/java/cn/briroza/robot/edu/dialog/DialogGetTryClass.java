/*
 * Single-button dialog in which tapping the buttonyueke view closes the dialog and then finishes
 * the activity passed to the constructor. Nothing is reported back to the caller.
 */
package cn.briroza.robot.edu.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;

public class DialogGetTryClass extends BaseDialog  {
    private TextView buttonyueke;
    private EditText et_mn_input;
    private backString backString;
    private String nickname;
    private RelativeLayout no;

    private Activity mActivity;
    public DialogGetTryClass(Activity context) {
        super(context);
        mActivity = context;
    }

    @Override
    public void initUI() {
        findID();
    }

    private void findID() {
        buttonyueke = (TextView) findViewById(R.id.buttonyueke);
        buttonyueke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first closes the dialog's window before the activity that owns it is
                // finished.
                dismiss();
                mActivity.finish();
            }
        });
    }

    @Override
    public void regUIEvent() {

    }

    @Override
    public int getContentView() {
        return R.layout.dialog_tryclass;
    }


    public interface backString {
        void backResult(String string);
    }

}
