package cn.briroza.robot.logic.bean;

/**
 * One entry of a video's detail list: its type name and when it was posted (epoch millis).
 */
public class VideoDetailBean {
    private String typeName;
    private long posttime;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public long getPosttime() {
        return posttime;
    }

    public void setPosttime(long posttime) {
        this.posttime = posttime;
    }
}
