/*
 * Dialog for booking one class hour of a class into a given schedule slot. The class hours of bean
 * appear as tags in a flow layout with the first one preselected, and tapping a tag stores its
 * index in selectposition. The yes area then passes that hour's course id, id and course type,
 * along with the schedule's id, to the listener and closes the dialog. The no area only closes it.
 */
package cn.briroza.robot.edu.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.bean.DayScheduleBean;
import cn.briroza.robot.edu.bean.MyClassBean;
import cn.briroza.robot.utils.LogUtil;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DialogDate extends BaseDialog {
    private TextView teachname;
    private TextView time;
    private RelativeLayout yes;
    private RelativeLayout no;
    private EditText et_mn_input;
    /**
     * Starts at 0 to match the first tag being preselected, so confirming without tapping any tag
     * reports the first class hour.
     */
    private int selectposition = 0;
    private backString backString;
    private String nickname;
    ItemOnclickListener itemOnclickListener;
    List<String> tags;
    TagFlowLayout tab;
    MyClassBean bean;
    DayScheduleBean.Schedules schedules;
    String teachername;
    private Activity mActivity;
    public DialogDate(Activity context, MyClassBean bean, DayScheduleBean.Schedules schedules, String teachername) {
        super(context);
        mActivity = context;
        this.bean = bean;
        this.schedules = schedules;
        this.teachername = teachername;
    }

    @Override
    public void initUI() {
        findID();
    }

    private void findID() {
        // Declared final because the anonymous tag adapter below uses it to inflate each tag.
        final LayoutInflater mInflater = LayoutInflater.from(mActivity);
        tags = new ArrayList<>();
        teachname = (TextView) findViewById(R.id.teachername);
        teachname.setText(teachername);

        tab = (TagFlowLayout) findViewById(R.id.tagview);
        tab.setAdapter(new TagAdapter<MyClassBean.Classhours>(bean.getClasshours())
        {
            @Override
            public View getView(FlowLayout parent, int position, MyClassBean.Classhours s)
            {
                // Passing tab as parent with attachToRoot false gives the tag layout parameters
                // from the flow layout, while leaving it to the flow layout to add the view.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        tab, false);
                tv.setText(s.getCourseName());
                return tv;
            }
        });
        // Selection changes are only logged; the value reported on confirm comes from
        // selectposition, not from this set.
        tab.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                LogUtil.debug("onSelected " + selectPosSet.toString());
            }
        });
        tab.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Records the last tapped tag, so the hour reported on yes is whichever tag was
                // tapped most recently; for example, tapping tag 2 and then tag 0 reports hour 0.
                selectposition = position;
                return false;
            }
        });
        // Marks the first tag as selected so the display agrees with the starting selectposition
        // of 0.
        tab.getAdapter().setSelectedList(new int[]{0});

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        time = (TextView) findViewById(R.id.time);
        time.setText(simpleDateFormat.format(schedules.getStartTime()));
        yes = (RelativeLayout) findViewById(R.id.yes);
        no = (RelativeLayout) findViewById(R.id.no);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the class hour at selectposition and sends its course id, its id and
                // its course type together with the schedule id; the listener must be set through
                // setRvItemOnclickListener first.
                itemOnclickListener.itemOnclick(bean.getClasshours().get(selectposition).getCourseId(), schedules.getId(), bean.getClasshours().get(selectposition).getId(), bean.getClasshours().get(selectposition).getCourseType());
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
        return R.layout.dialog_date;
    }

    public void setRvItemOnclickListener(ItemOnclickListener listener) {
        this.itemOnclickListener = listener;
    }

    public interface ItemOnclickListener {
        /**
         * Argument order: course id, schedule id, class hour id, course type.
         */
        void itemOnclick(int courseId, int scheduleId,int classhourId,int courseType);
    }

    public interface backString {
        void backResult(String string);
    }

}
