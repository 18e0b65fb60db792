package cn.briroza.robot.logic.bean;

import androidx.databinding.BaseObservable;

/**
 * A conversation record; item_conversation_record shows its content. A change is announced for the whole object,
 * which is what the bindings react to.
 */
public class ChatRecordBean extends BaseObservable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyChange();
    }
}
