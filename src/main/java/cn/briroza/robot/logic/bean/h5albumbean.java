package cn.briroza.robot.logic.bean;

/**
 * The album of a pushed track list as the picture-book page sends it (keys ablumid, albumName).
 */
public class h5albumbean {
    private String ablumid;
    private String albumName;

    public String getAblumid() {
        return ablumid;
    }

    public void setAblumid(String ablumid) {
        this.ablumid = ablumid;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }
}
