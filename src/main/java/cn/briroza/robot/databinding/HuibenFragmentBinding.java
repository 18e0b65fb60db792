/*
 * Gives typed access to the huiben_fragment layout: a title TextView, the includeTop container and
 * a BridgeWebView, plus a clickListener variable. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and both bind overloads end in ViewDataBinding.bind, each with
 * R.layout.huiben_fragment. Which concrete subclass comes back is therefore decided by the data
 * binding library, not here. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The three view fields are fixed at construction, and only
 * mClickListener changes later, through the abstract setter.
 */
package cn.briroza.robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.briroza.robot.R;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public abstract class HuibenFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView bbtvTitle;
    @NonNull
    public final RelativeLayout includeTop;
    @NonNull
    public final BridgeWebView testBridgeWebView;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * _localFieldCount goes straight to ViewDataBinding; HuibenFragmentBindingImpl passes 0
     * because it watches no observable fields.
     */
    protected HuibenFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView bbtvTitle, RelativeLayout includeTop, BridgeWebView testBridgeWebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bbtvTitle = bbtvTitle;
        this.includeTop = includeTop;
        this.testBridgeWebView = testBridgeWebView;
    }

    /**
     * Subclasses decide what setting the listener does; HuibenFragmentBindingImpl only stores it.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static HuibenFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HuibenFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HuibenFragmentBinding>inflateInternal(inflater, R.layout.huiben_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static HuibenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the returned root is not attached to
        // any ViewGroup.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HuibenFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<HuibenFragmentBinding>inflateInternal(inflater, R.layout.huiben_fragment, null, false, component);
    }

    @NonNull
    public static HuibenFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HuibenFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a huiben_fragment layout.
        return (HuibenFragmentBinding) bind(component, view, R.layout.huiben_fragment);
    }
}
