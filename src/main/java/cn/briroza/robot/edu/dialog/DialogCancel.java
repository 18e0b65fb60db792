/*
 * Confirmation dialog for one subscription. findID, run from initUI, fills the teacher, course and
 * start time from the subscription and wires two areas. The yes area hands the subscription id to
 * the listener and then closes the dialog, while the no area only closes it. The views are looked
 * up by id in the layout that getContentView names.
 */
package cn.briroza.robot.edu.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.bean.MyClassBean;
import cn.briroza.robot.edu.bean.StudentSchedueBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DialogCancel extends BaseDialog {
    private TextView teachname;
    private TextView classname;
    private TextView time;
    private RelativeLayout yes;
    private RelativeLayout no;
    private EditText et_mn_input;
    private int selectposition = -1;
    private backString backString;
    private String nickname;
    ItemOnclickListener itemOnclickListener;
    List<String> tags;
    MyClassBean bean;
    StudentSchedueBean.Subscriptions schedules;
    private Activity mActivity;
    /**
     * The subscription is read in findID, so it has to be non-null by the time initUI runs.
     */
    public DialogCancel(Activity context, StudentSchedueBean.Subscriptions schedules) {
        super(context);
        mActivity = context;
        this.schedules = schedules;
    }

    @Override
    public void initUI() {
        findID();
    }

    private void findID() {
        LayoutInflater mInflater = LayoutInflater.from(mActivity);
        tags = new ArrayList<>();
        teachname = (TextView) findViewById(R.id.teachername);
        teachname.setText(schedules.getTeacherName());

        classname = (TextView) findViewById(R.id.classname);
        classname.setText(schedules.getCourseName());
        // The pattern gives a dotted four-digit year, month and day followed by 24-hour time, so a
        // 2 pm start shows its time as 14:00; format accepts the start time as a Date or a
        // millisecond Number.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        time = (TextView) findViewById(R.id.time);
        time.setText(simpleDateFormat.format(schedules.getStartTime()));
        yes = (RelativeLayout) findViewById(R.id.yes);
        no = (RelativeLayout) findViewById(R.id.no);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener comes from setRvItemOnclickListener and must be set before yes is
                // tapped; it is called before the dialog closes.
                itemOnclickListener.itemOnclick(schedules.getSubscribeId());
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
        return R.layout.dialog_cancel;
    }

    public void setRvItemOnclickListener(ItemOnclickListener listener) {
        this.itemOnclickListener = listener;
    }

    /**
     * Receives the subscription id of the subscription shown in the dialog.
     */
    public interface ItemOnclickListener {
        void itemOnclick(int scheduleId);
    }

    public interface backString {
        void backResult(String string);
    }

}
