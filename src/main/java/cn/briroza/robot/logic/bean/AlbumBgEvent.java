package cn.briroza.robot.logic.bean;

/**
 * EventBus event carrying the cover URL of the album now playing, shown by the overlays.
 */
public class AlbumBgEvent {
    private String url;

    public AlbumBgEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
