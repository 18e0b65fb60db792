/*
 * Holds one track parsed from the picture-book page's JSON; every field, the duration included, is
 * a String, stored as sent without any check.
 */
package cn.briroza.robot.logic.bean;

/**
 * A track as the picture-book page sends it (keys id, name, url, duration, ablumid, albumName).
 */
public class h5bean {
    private String id;
    private String name;
    private String url;
    private String duration;
    /**
     * ablumid is spelled the way the page sends it; fastjson matches keys through the getter and
     * setter names, so those must keep this spelling or the value stays null.
     */
    private String ablumid;
    private String albumName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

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
