/*
 * Two-button tip dialog that shows two caller-supplied messages. The yes area calls the listener
 * with 0 and then closes the dialog. The no area only closes it.
 */
package cn.briroza.robot.edu.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.bean.MyClassBean;
import cn.briroza.robot.edu.bean.StudentSchedueBean;

import java.util.List;

public class DialogEnterTips extends BaseDialog {
    private TextView teachname;
    private TextView classname;
    private RelativeLayout yes;
    private RelativeLayout no;
    private EditText et_mn_input;
    private int selectposition = -1;
    private backString backString;
    ItemOnclickListener itemOnclickListener;
    List<String> tags;
    private TextView tiptwo;
    private TextView tips;
    MyClassBean bean;
    StudentSchedueBean.Subscriptions schedules;
    private Activity mActivity;
    private String msg;
    private String msg2;
    public DialogEnterTips(Activity context, String msg, String msg2) {
        super(context);
        mActivity = context;
        this.msg = msg;
        this.msg2 = msg2;

    }

    @Override
    public void initUI() {
        findID();
    }

    private void findID() {

        yes = (RelativeLayout) findViewById(R.id.yes);
        no = (RelativeLayout) findViewById(R.id.no);
        tips = (TextView) findViewById(R.id.tips);
        // Concatenation turns msg into text, so a null message is shown as the word null rather
        // than as empty text; the same applies to msg2 below.
        tips.setText(""+msg);
        tiptwo = (TextView) findViewById(R.id.tiptwo);
        tiptwo.setText(""+msg2);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The argument is always 0 here; the listener must be set through
                // setRvItemOnclickListener before yes is tapped.
                itemOnclickListener.itemOnclick(0);
                dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
            }
        });
    }

    @Override
    public void regUIEvent() {

    }

    @Override
    public int getContentView() {
        return R.layout.dialog_entertips;
    }

    public void setRvItemOnclickListener(ItemOnclickListener listener) {
        this.itemOnclickListener = listener;
    }

    /**
     * The position argument carries no selection for this dialog, since yes always sends 0.
     */
    public interface ItemOnclickListener {
        void itemOnclick(int position);
    }

    public interface backString {
        void backResult(String string);
    }

}
