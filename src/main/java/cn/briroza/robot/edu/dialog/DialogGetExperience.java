/*
 * Dialog that asks for a grade and a base level before it confirms. Every grade and level view
 * uses this dialog's onClick, which stores the chosen number in classselectnum or levelselectnum
 * and marks only the tapped view as selected within its group. The yes area checks both choices
 * and shows a toast for the first one that is missing. Only once both are set does it pass them to
 * the listener, if one exists, and close the dialog.
 */
package cn.briroza.robot.edu.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.xframework.core.common.assist.Toastor;

import java.util.List;

public class DialogGetExperience extends BaseDialog implements View.OnClickListener {
    /**
     * Grade choices map to the numbers 1 and 4 through 10 in onClick; there are no views for
     * grades 2 or 3.
     */
    private TextView class1;
    private TextView class4;
    private TextView class5;
    private TextView class6;
    private TextView class7;
    private TextView class8;
    private TextView class9;
    private TextView class10;
    /**
     * Level choices map to the numbers 1 through 6 in onClick.
     */
    private TextView level1;
    private TextView level2;
    private TextView level3;
    private TextView level4;
    private TextView level5;
    private TextView level6;
    private RelativeLayout yes;
    private RelativeLayout no;
    private int selectposition = -1;
    private backString backString;
    ItemOnclickListener itemOnclickListener;
    List<String> tags;
    Toastor toastor;
    private TextView tips;
    /**
     * Zero means nothing has been picked yet; yes uses this to decide whether to prompt, and a tap
     * always sets a value from 1 upward.
     */
    int classselectnum  = 0;
    int levelselectnum  = 0;
    private String msg;
    private Activity mActivity;
    public DialogGetExperience(Activity context, String msg) {
        super(context);
        mActivity = context;
        this.msg = msg;
    }

    @Override
    public void initUI() {
        findID();
    }

    private void findID() {
        // The toast helper is built from the host activity and hands out a single reused toast, so
        // repeated prompts do not stack up.
        toastor = new Toastor(mActivity);

        class1 = (TextView) findViewById(R.id.class1);
        class1.setOnClickListener(this);
        class4 = (TextView) findViewById(R.id.class4);
        class4.setOnClickListener(this);


        class5 = (TextView) findViewById(R.id.class5);
        class5.setOnClickListener(this);
        class6 = (TextView) findViewById(R.id.class6);
        class6.setOnClickListener(this);
        class7 = (TextView) findViewById(R.id.class7);
        class7.setOnClickListener(this);
        class8 = (TextView) findViewById(R.id.class8);
        class8.setOnClickListener(this);
        class9 = (TextView) findViewById(R.id.class9);
        class9.setOnClickListener(this);
        class10 = (TextView) findViewById(R.id.class10);
        class10.setOnClickListener(this);

        level1 = (TextView) findViewById(R.id.level1);
        level1.setOnClickListener(this);
        level2 = (TextView) findViewById(R.id.level2);
        level2.setOnClickListener(this);

        level3 = (TextView) findViewById(R.id.level3);
        level3.setOnClickListener(this);
        level4 = (TextView) findViewById(R.id.level4);
        level4.setOnClickListener(this);
        level5 = (TextView) findViewById(R.id.level5);
        level5.setOnClickListener(this);
        level6 = (TextView) findViewById(R.id.level6);
        level6.setOnClickListener(this);

        yes = (RelativeLayout) findViewById(R.id.yes);
        tips = (TextView) findViewById(R.id.tips);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // The grade is checked before the level, so with neither chosen only the toast
                 // asking for the grade appears, and the level toast shows on a later tap once a
                 // grade is set.
                 if (classselectnum==0){
                    toastor.getSingletonToast("请选择年级").show();
                } else if (levelselectnum==0){
                     toastor.getSingletonToast("请选择基础").show();
                 }else {
                     // Unlike the other dialogs, the listener is optional here, and the dialog
                     // still closes when none is set.
                     if (itemOnclickListener != null) {
                         itemOnclickListener.itemOnclick(classselectnum, levelselectnum);
                     }
                     dismiss();
                 }

            }
        });


    }

    /**
     * Clears all eight grade views before selecting the tapped one, which makes the grades a
     * single choice; the view passed in must be one of the grade views.
     */
    private void setclassselect(View view) {
        class1.setSelected(false);
        class4.setSelected(false);
        class5.setSelected(false);
        class6.setSelected(false);
        class7.setSelected(false);
        class8.setSelected(false);
        class9.setSelected(false);
        class10.setSelected(false);
        view.setSelected(true);
    }private void setLevellect(View view) {
        level1.setSelected(false);
        level2.setSelected(false);
        level3.setSelected(false);
        level4.setSelected(false);
        level5.setSelected(false);
        level6.setSelected(false);
        view.setSelected(true);
    }

    @Override
    public void onClick(View view) {
        // For example, tapping class7 sets classselectnum to 7 and selects only that grade view,
        // leaving levelselectnum and the level views as they were; ids not listed, such as yes,
        // fall through with no effect.
        switch (view.getId()) {
            case R.id.class1:
                classselectnum  = 1;
                setclassselect(view);
                break;
            case R.id.class4:
                classselectnum  = 4;
                setclassselect(view);
                break;
            case R.id.class5:
                classselectnum  = 5;
                setclassselect(view);
                break;
            case R.id.class6:
                classselectnum  = 6;
                setclassselect(view);
                break;
            case R.id.class7:
                classselectnum  = 7;
                setclassselect(view);
                break;
            case R.id.class8:
                classselectnum  = 8;
                setclassselect(view);
                break;
            case R.id.class9:
                classselectnum  = 9;
                setclassselect(view);
                break;
            case R.id.class10:
                classselectnum  = 10;
                setclassselect(view);
                break;
            case R.id.level1:
                levelselectnum  = 1;
                setLevellect(view);
                break;
            case R.id.level2:
                levelselectnum  = 2;
                setLevellect(view);
                break;
            case R.id.level3:
                levelselectnum  = 3;
                setLevellect(view);
                break;
            case R.id.level4:
                levelselectnum  = 4;
                setLevellect(view);
                break;
            case R.id.level5:
                levelselectnum  = 5;
                setLevellect(view);
                break;
            case R.id.level6:
                levelselectnum  = 6;
                setLevellect(view);
                break;
        }
    }



    @Override
    public void regUIEvent() {

    }

    @Override
    public int getContentView() {
        return R.layout.dialog_getexperiences;
    }

    /**
     * Optional here, because yes checks for null before calling it.
     */
    public void setRvItemOnclickListener(ItemOnclickListener listener) {
        this.itemOnclickListener = listener;
    }

    /**
     * Receives the picked grade number (1 or 4 to 10) and level number (1 to 6), neither ever 0.
     */
    public interface ItemOnclickListener {
        void itemOnclick(int classNum,int levelNum);
    }

    public interface backString {
        void backResult(String string);
    }

}
