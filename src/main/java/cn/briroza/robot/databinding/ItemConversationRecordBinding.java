/*
 * Gives typed access to the R.layout.item_conversation_record row: two text views, left and right,
 * and four bindable values (a click listener, a ChatRecordBean, a BaseItemPresenter and a
 * position) whose setters a subclass implements. The inflate overloads reduce to two
 * ViewDataBinding.inflateInternal calls and the bind overloads to one lookup, all keyed by that
 * layout id, so a row is created or re-wrapped once and then fed variables.
 */
package cn.briroza.robot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.ChatRecordBean;
import cn.briroza.xframework.base.adapter.databinding.BaseItemPresenter;

public abstract class ItemConversationRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected ChatRecordBean mData;

  @Bindable
  protected BaseItemPresenter mItemP;

  @Bindable
  protected Integer mPosition;

  /**
   * Both text views are located by the subclass before this constructor runs; the field count
   * sizes ViewDataBinding's table of observed fields.
   */
  protected ItemConversationRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView leftText, TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftText = leftText;
    this.rightText = rightText;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Abstract so the subclass can register the bean for change notices and decide when to rebind.
   */
  public abstract void setData(@Nullable ChatRecordBean data);

  @Nullable
  public ChatRecordBean getData() {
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
  public static ItemConversationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and keeps the caller's choice of parent and
    // attachment.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConversationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemConversationRecordBinding>inflateInternal(inflater, R.layout.item_conversation_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConversationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConversationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root is returned detached and without layout params taken from a container.
    return ViewDataBinding.<ItemConversationRecordBinding>inflateInternal(inflater, R.layout.item_conversation_record, null, false, component);
  }

  public static ItemConversationRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConversationRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding exists for this layout id, so the view must come from
    // item_conversation_record.
    return (ItemConversationRecordBinding)bind(component, view, R.layout.item_conversation_record);
  }
}
