/*
 * Maps each of the app's 23 bindable layouts to its concrete binding class in two steps. The
 * LAYOUTS table turns a layout resource id into the layout's name, and getDataBinder checks the
 * root view's tag against that name before its switch builds the matching Impl. getLayoutId runs
 * the same table the other way, from a tag string back to a resource id. The table is filled once
 * in the static initializer and only read after that, so both methods see the same 23 pairs. A
 * layout added to the table but not to the switch passes the tag check and then gets null.
 */
package cn.briroza.robot;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.briroza.robot.databinding.*;

/**
 * The app's layout -> binding table (what the data-binding toolchain generates): DataBindingUtil
 * uses it to bind a layout root that carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by layout resource id, valued by the layout's file name without extension. It is sized
     * for the 23 put calls below.
     */
    private static final SparseArray<String> LAYOUTS = new SparseArray<>(23);

    static {
        LAYOUTS.put(R.layout.activity_register, "activity_register");
        LAYOUTS.put(R.layout.activity_registeronly, "activity_registeronly");
        LAYOUTS.put(R.layout.activity_robot_mind, "activity_robot_mind");
        LAYOUTS.put(R.layout.activity_set_shenfen, "activity_set_shenfen");
        LAYOUTS.put(R.layout.activity_share, "activity_share");
        LAYOUTS.put(R.layout.activity_tuling1, "activity_tuling1");
        LAYOUTS.put(R.layout.activity_unregister, "activity_unregister");
        LAYOUTS.put(R.layout.huiben_fragment, "huiben_fragment");
        LAYOUTS.put(R.layout.item_all_record, "item_all_record");
        LAYOUTS.put(R.layout.item_baobao_rz, "item_baobao_rz");
        LAYOUTS.put(R.layout.item_chat_0, "item_chat_0");
        LAYOUTS.put(R.layout.item_chat_1, "item_chat_1");
        LAYOUTS.put(R.layout.item_conversation_record, "item_conversation_record");
        LAYOUTS.put(R.layout.item_device, "item_device");
        LAYOUTS.put(R.layout.item_main_menu, "item_main_menu");
        LAYOUTS.put(R.layout.item_other_call, "item_other_call");
        LAYOUTS.put(R.layout.item_share_people, "item_share_people");
        LAYOUTS.put(R.layout.item_user_type, "item_user_type");
        LAYOUTS.put(R.layout.item_video_detail, "item_video_detail");
        LAYOUTS.put(R.layout.item_video_record, "item_video_record");
        LAYOUTS.put(R.layout.lelingphoto_fragment, "lelingphoto_fragment");
        LAYOUTS.put(R.layout.moremajor_item, "moremajor_item");
        LAYOUTS.put(R.layout.toolbar, "toolbar");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An id outside the table is not one of these layouts, so null reports that this mapper
        // has no binding for it, without throwing.
        String name = LAYOUTS.get(layoutId);
        if (name == null) {
            return null;
        }
        // For R.layout.toolbar the expected tag is exactly "layout/toolbar_0". The check calls
        // equals on the built string, so a null tag just fails it rather than raising
        // NullPointerException. Any mismatch throws IllegalArgumentException naming both the
        // layout and the tag received.
        Object tag = view.getTag();
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        // Each of the 23 table keys has its own case, and the tag check has already passed, so the
        // view handed to the Impl constructor is known to be this layout's root.
        switch (layoutId) {
            case R.layout.activity_register:
                return new ActivityRegisterBindingImpl(bindingComponent, view);
            case R.layout.activity_registeronly:
                return new ActivityRegisteronlyBindingImpl(bindingComponent, view);
            case R.layout.activity_robot_mind:
                return new ActivityRobotMindBindingImpl(bindingComponent, view);
            case R.layout.activity_set_shenfen:
                return new ActivitySetShenfenBindingImpl(bindingComponent, view);
            case R.layout.activity_share:
                return new ActivityShareBindingImpl(bindingComponent, view);
            case R.layout.activity_tuling1:
                return new ActivityTuling1BindingImpl(bindingComponent, view);
            case R.layout.activity_unregister:
                return new ActivityUnregisterBindingImpl(bindingComponent, view);
            case R.layout.huiben_fragment:
                return new HuibenFragmentBindingImpl(bindingComponent, view);
            case R.layout.item_all_record:
                return new ItemAllRecordBindingImpl(bindingComponent, view);
            case R.layout.item_baobao_rz:
                return new ItemBaobaoRzBindingImpl(bindingComponent, view);
            case R.layout.item_chat_0:
                return new ItemChat0BindingImpl(bindingComponent, view);
            case R.layout.item_chat_1:
                return new ItemChat1BindingImpl(bindingComponent, view);
            case R.layout.item_conversation_record:
                return new ItemConversationRecordBindingImpl(bindingComponent, view);
            case R.layout.item_device:
                return new ItemDeviceBindingImpl(bindingComponent, view);
            case R.layout.item_main_menu:
                return new ItemMainMenuBindingImpl(bindingComponent, view);
            case R.layout.item_other_call:
                return new ItemOtherCallBindingImpl(bindingComponent, view);
            case R.layout.item_share_people:
                return new ItemSharePeopleBindingImpl(bindingComponent, view);
            case R.layout.item_user_type:
                return new ItemUserTypeBindingImpl(bindingComponent, view);
            case R.layout.item_video_detail:
                return new ItemVideoDetailBindingImpl(bindingComponent, view);
            case R.layout.item_video_record:
                return new ItemVideoRecordBindingImpl(bindingComponent, view);
            case R.layout.lelingphoto_fragment:
                return new LelingphotoFragmentBindingImpl(bindingComponent, view);
            case R.layout.moremajor_item:
                return new MoremajorItemBindingImpl(bindingComponent, view);
            case R.layout.toolbar:
                return new ToolbarBindingImpl(bindingComponent, view);
        }
        // Java needs a return after the switch; every id that got past the table lookup has
        // matched a case above.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Linear scan in SparseArray index order (ascending resource id), rebuilding each
        // candidate as "layout/" + name + "_0". For example, "layout/item_device_0" returns
        // R.layout.item_device. With no match, including a null tag, the result is 0, which is
        // never a valid resource id.
        for (int i = 0; i < LAYOUTS.size(); i++) {
            if (("layout/" + LAYOUTS.valueAt(i) + "_0").equals(tag)) {
                return LAYOUTS.keyAt(i);
            }
        }
        return 0;
    }
}
