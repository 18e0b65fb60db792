package cn.briroza.robot.logic.bean;

import androidx.databinding.BaseObservable;

/**
 * A chat message (item_chat_0 / item_chat_1 show its content). A change is announced for the whole object,
 * which is what the bindings react to.
 */
public class ChatBean extends BaseObservable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyChange();
    }
}
