/*
 * Gives typed access to the item_baobao_rz layout (an appName TextView, an icon ImageView and
 * tvSS) and declares four variables: clickListener, data as a UsageBean, itemP as a
 * BaseItemPresenter and position as an Integer. Each variable has a stored field, a getter that
 * returns it and an abstract setter, so what a set triggers is left to the subclass. Inflate and
 * bind calls all resolve to R.layout.item_baobao_rz through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. When no component is given, they use
 * DataBindingUtil.getDefaultComponent().
 */
package cn.briroza.robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.UsageBean;
import cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter;

public abstract class ItemBaobaoRzBinding extends ViewDataBinding {
    @NonNull
    public final TextView appName;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView tvSS;
    @Bindable
    protected View.OnClickListener mClickListener;
    /**
     * In ItemBaobaoRzBindingImpl this is the only variable read during binding, and its setter is
     * the only one that schedules a rebind.
     */
    @Bindable
    protected UsageBean mData;
    @Bindable
    protected BaseItemPresenter mItemP;
    /**
     * Boxed Integer, so null is a legal value and getPosition may return null.
     */
    @Bindable
    protected Integer mPosition;

    protected ItemBaobaoRzBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView appName, ImageView icon, TextView tvSS) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appName = appName;
        this.icon = icon;
        this.tvSS = tvSS;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * The subclass stores data, marks it dirty and requests a rebind; the other three setters
     * there only store their value.
     */
    public abstract void setData(@Nullable UsageBean data);

    @Nullable
    public UsageBean getData() {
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
    public static ItemBaobaoRzBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBaobaoRzBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBaobaoRzBinding>inflateInternal(inflater, R.layout.item_baobao_rz, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBaobaoRzBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBaobaoRzBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false: the row view is returned detached.
        return ViewDataBinding.<ItemBaobaoRzBinding>inflateInternal(inflater, R.layout.item_baobao_rz, null, false, component);
    }

    @NonNull
    public static ItemBaobaoRzBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBaobaoRzBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an item_baobao_rz layout.
        return (ItemBaobaoRzBinding) bind(component, view, R.layout.item_baobao_rz);
    }
}
