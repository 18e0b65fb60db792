package cn.briroza.robot.common.basic;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the data-binding screens: the layout of getLayoutId() is set as content and bound before
 * createViewBinding() runs, so subclasses can use mViewDataBinding at once.
 */
public abstract class BasicActivity<B extends ViewDataBinding> extends AppCompatActivity implements View.OnClickListener {
    protected B mViewDataBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        createViewBinding();
    }

    protected abstract int getLayoutId();

    protected abstract void createViewBinding();

    @Override
    public void onClick(View v) {
    }
}
