/*
 * Shows a feedback screen where the user types an opinion and sends it to the server. A tap on the
 * apply image checks the submitted flag and the text, then applyFeedback builds a string request
 * carrying the opinion and the stored login token, and queues it through execute. On success the
 * screen closes. On failure the flag is cleared so the user can send again. The back layout only
 * closes the screen.
 */
package cn.briroza.robot.ui.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.xframework.core.common.http.AbstractRequest;
import cn.briroza.xframework.core.common.http.DefaultResponseListener;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;
import cn.briroza.xframework.core.common.http.StringReqeust;

import com.yanzhenjie.nohttp.NoHttp;

/****
 * 意见反馈界面
 */

public class AdvicebackActivity extends Activity {
    EditText editText;
    ImageView apply;
    RelativeLayout back;
    /**
     * Set to true while a submission is sent and after the server accepts it, so the guard below
     * blocks repeat taps; a failed send clears it.
     */
    boolean isApplyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView; Android rejects window features
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The translucent status and navigation bar flags exist only from KitKat (API 19), so
        // older devices skip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_adviceback);
        editText=(EditText)findViewById(R.id.edit);
        apply=(ImageView) findViewById(R.id.apply);
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            if (isApplyed==false){


                // isEmpty does not trim, so text made only of spaces passes this check and is
                // sent.
                if (editText.getText().toString().isEmpty()){
                    Toast.makeText(AdvicebackActivity.this,getString(R.string.pleasetext),Toast.LENGTH_SHORT).show();
                }else {
                    applyFeedback(editText.getText().toString());
                }
            }else {
            Toast.makeText(AdvicebackActivity.this,getString(R.string.qingwuduocitijiao),Toast.LENGTH_SHORT).show();
            }
            }

        });
        back=(RelativeLayout)findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
private void applyFeedback(String opinion){
    // The token comes from the persisted login info and goes out as a "token" header rather than
    // as a form field.
    String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
    StringReqeust stringReqeust=new StringReqeust(Const.APPLY_FEED_BACK);
    stringReqeust.add("opinion",opinion);
    stringReqeust.addHeader("token",token);
    // The flag is raised before queueing, so a second tap while the request is still pending lands
    // in the repeat-submission toast instead of sending twice.
    isApplyed=true;
    execute(stringReqeust, new ResponseListener<String>() {
        @Override
        public void onSucceed(int reqeustCode, Result<String> result) {
            super.onSucceed(reqeustCode, result);
            Toast.makeText(AdvicebackActivity.this,"已提交",Toast.LENGTH_SHORT).show();
            isApplyed=true;
            finish();
        }

        @Override
        public void onFailed(int reqeustCode, String errorMessage) {
            super.onFailed(reqeustCode, errorMessage);
            Toast.makeText(AdvicebackActivity.this,"提交失败",Toast.LENGTH_SHORT).show();
            isApplyed=false;
        }
    });
}

    /**
     * Adds the request to NoHttp's shared request queue with 0 as its "what" code, which comes
     * back as reqeustCode. The request and the caller's listener are wrapped together in a
     * DefaultResponseListener.
     */
    protected <T> void execute(AbstractRequest<T> request, ResponseListener<T> listener) {
        NoHttp.getRequestQueueInstance().add(0, request, new DefaultResponseListener<T>(request, listener));
    }
}
