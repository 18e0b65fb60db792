package cn.briroza.robot.logic.bean;

/**
 * A favourite of the user: id is the favourite record, albumId the album it marks.
 */
public class AlbumBean {
    private String id;
    private String albumId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }
}
