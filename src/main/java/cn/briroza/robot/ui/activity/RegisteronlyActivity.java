/*
 * Drives a two-step sign-up screen. In the phone step the user requests a verification code and
 * enters a password and the code; the info step is shown once those pass local checks. Taps on the
 * bound views arrive in onClick, which validates input and hands network work to RegisteronlyLogic
 * through sendcode and comfirm. The login button and the title bar's back arrow move between the
 * two steps, and each newly shown step slides in through setAnimation. A country picker opened
 * with request code 1002 returns the dialing code into the phonecode field.
 */
package cn.briroza.robot.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import cn.briroza.robot.R;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.ActivityRegisteronlyBinding;
import cn.briroza.robot.edu.ui.ServieceActivity;
import cn.briroza.robot.logic.RegisteronlyLogic;
import cn.briroza.robot.utils.PhoneFormatCheckUtils;
import cn.briroza.xframework.core.common.assist.Toastor;

public class RegisteronlyActivity extends BasicActivity<ActivityRegisteronlyBinding> {
    /**
     * Created in createViewBinding from this activity and its binding, so it is null until that
     * callback has run.
     */
    RegisteronlyLogic mLogic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registeronly;
    }

    @Override
    protected void createViewBinding() {
        mLogic = new RegisteronlyLogic(this, mViewDataBinding);
        // Routes the layout's click bindings to this activity's onClick, which dispatches on the
        // view id.
        mViewDataBinding.setClickListener(this);

        mViewDataBinding.toolbarLayout.titleBar.setTitle(getString(R.string.register));
        mViewDataBinding.toolbarLayout.titleBar.setLeftImageResource(R.drawable.ic_back);
        mViewDataBinding.toolbarLayout.titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the info step is showing, back returns to the phone step instead of
                // closing. The phone layout is made visible before setAnimation so that it takes
                // the slide-in branch.
                if (mViewDataBinding.infolayout.getVisibility() == View.VISIBLE) {
                    mViewDataBinding.phonelayout.setVisibility(View.VISIBLE);
                    setAnimation(mViewDataBinding.phonelayout);
                    mViewDataBinding.infolayout.setVisibility(View.GONE);
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * 点击事件操作处理
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.buttonfinish:
                mLogic.comfirm();
                break;
            case R.id.get_verify_code:
                // An empty number gets a singleton toast. A number failing PhoneFormatCheckUtils
                // gets a toast and no code request. Only a legal number reaches sendcode, after
                // which the button gets the primary text color and the baisebanyuan background.
                String phone = mViewDataBinding.mobile.getText().toString();
                if (!TextUtils.isEmpty(mViewDataBinding.mobile.getText().toString())) {
                    if (!PhoneFormatCheckUtils.isPhoneLegal(phone)) {
                        new Toastor(this).showToast(getString(R.string.inputcorrectphone));
                        break;
                    }
                    mLogic.sendcode(phone);
                    mViewDataBinding.getVerifyCode.setTextColor(getResources().getColor(R.color.newcolorPrimary));
                    mViewDataBinding.getVerifyCode.setBackground(getDrawable(R.drawable.baisebanyuan));
                } else {
                    new Toastor(this).showSingletonToast(getString(R.string.phoneisnull));
                }
                break;
            case R.id.login:
                // These are local checks only: a 5-character password, for example, is rejected
                // here, as is an empty code field. The code itself is not verified before the info
                // step appears.
                if (mViewDataBinding.password.getText().length() < 6) {
                    new Toastor(this).showToast(getString(R.string.password6));
                    return;
                }
                if (mViewDataBinding.verifyCodeEt.getText().toString().equals("")) {
                    new Toastor(this).showToast(getString(R.string.textcode));
                    return;
                }
                // The info layout is made visible before it is animated so that setAnimation picks
                // the slide-in from the right.
                mViewDataBinding.infolayout.setVisibility(View.VISIBLE);
                setAnimation(mViewDataBinding.infolayout);
                mViewDataBinding.phonelayout.setVisibility(View.GONE);
                break;
            case R.id.user_protocol:
                // Both agreement links open ServieceActivity, and the type extra tells it which
                // text to show.
                Intent intent = new Intent(this, ServieceActivity.class);
                intent.putExtra("type", "user-agreement");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.privacy_protocol:
                Intent intent1 = new Intent(this, ServieceActivity.class);
                intent1.putExtra("type", "privacy-agreement");
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                break;
            case R.id.phonecode:
                Intent intent2 = new Intent();
                intent2.setClass(this, CountryActivity.class);
                // Request code 1002 is the value onActivityResult matches to read the chosen
                // country.
                startActivityForResult(intent2, 1002);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed pick for request 1002 changes the field, and only countryNumber is
        // written to the view. A cancel or any other request code leaves phonecode as it was.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            String countryName = bundle.getString("countryName");
            String countryNumber = bundle.getString("countryNumber");
            mViewDataBinding.phonecode.setText(countryNumber);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Picks the slide direction from the view's current visibility, measured in widths of the view
     * itself. A visible view moves from one width to the right back into place: a 300 px wide
     * layout, for example, starts 300 px right and ends at 0 over 400 ms. A view that is not
     * visible instead moves from its place one width to the right.
     */
    protected void setAnimation(View view) {
        TranslateAnimation translateAnimation;
        if (view.getVisibility() == View.VISIBLE) {
            translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
        } else {
            translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
        }
        translateAnimation.setDuration(400);
        // Attaches the animation rather than calling startAnimation, so it plays when the view is
        // next drawn.
        view.setAnimation(translateAnimation);
    }
}
