/*
 * Gives typed access to the item_chat_0 layout, with headIv as its one named view. It declares the
 * clickListener, data (a ChatBean), itemP and position variables, each with a stored field, a
 * getter and an abstract setter. All inflate overloads call ViewDataBinding.inflateInternal and
 * both bind overloads call ViewDataBinding.bind with R.layout.item_chat_0, using
 * DataBindingUtil.getDefaultComponent() when no component is passed. The subclass chooses what
 * each setter triggers; in ItemChat0BindingImpl only setData leads to a rebind.
 */
package cn.briroza.robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.ChatBean;
import cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter;

public abstract class ItemChat0Binding extends ViewDataBinding {
    @NonNull
    public final ImageView headIv;
    @Bindable
    protected View.OnClickListener mClickListener;
    /**
     * ItemChat0BindingImpl reads only its content, and also listens to it for whole-object change
     * notices.
     */
    @Bindable
    protected ChatBean mData;
    @Bindable
    protected BaseItemPresenter mItemP;
    @Bindable
    protected Integer mPosition;

    /**
     * _localFieldCount is 1 from ItemChat0BindingImpl, which keeps one observed slot for data.
     */
    protected ItemChat0Binding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView headIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headIv = headIv;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * The message TextView is filled from this value; the binding pass in ItemChat0BindingImpl
     * does not write headIv.
     */
    public abstract void setData(@Nullable ChatBean data);

    @Nullable
    public ChatBean getData() {
        return mData;
    }

    public abstract void setItemP(@Nullable BaseItemPresenter itemP);

    @Nullable
    public BaseItemPresenter getItemP() {
        return mItemP;
    }

    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    @NonNull
    public static ItemChat0Binding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's choice of parent and attachment; only the component is defaulted.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChat0Binding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemChat0Binding>inflateInternal(inflater, R.layout.item_chat_0, root, attachToRoot, component);
    }

    @NonNull
    public static ItemChat0Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChat0Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemChat0Binding>inflateInternal(inflater, R.layout.item_chat_0, null, false, component);
    }

    @NonNull
    public static ItemChat0Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChat0Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an item_chat_0 layout.
        return (ItemChat0Binding) bind(component, view, R.layout.item_chat_0);
    }
}
