package cn.briroza.xframework.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Base of the data-binding fragments: the view of getLayoutId() is inflated and bound before
 * createViewBinding() runs. _mActivity is the activity the fragment is attached to.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {
    protected B mViewDataBinding;
    protected Activity _mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        createViewBinding();
        return mViewDataBinding.getRoot();
    }

    protected abstract int getLayoutId();

    protected abstract void createViewBinding();
}
