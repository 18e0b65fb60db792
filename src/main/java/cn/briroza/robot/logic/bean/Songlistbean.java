/*
 * Holds one song of an album as a plain getter and setter record, filled from server JSON. Being
 * Serializable, it can be put into an Intent or Bundle extra.
 */
package cn.briroza.robot.logic.bean;

import java.io.Serializable;

/**
 * A song of an album, as the server lists it and as it is pushed to the robot.
 */
public class Songlistbean implements Serializable {
    /**
     * fastjson maps JSON keys through the accessor names, so renaming this field's getter or
     * setter changes which key is read.
     */
    private String thridProgramId;
    private String channelId;
    private String programName;
    private String contentUrl;
    /**
     * The duration is kept as the server's text and is never parsed here, so any arithmetic on it
     * needs its own parse and must handle a missing or non-numeric value.
     */
    private String duration;
    private String albumId;
    private String albumName;

    public String getThridProgramId() {
        return thridProgramId;
    }

    public void setThridProgramId(String thridProgramId) {
        this.thridProgramId = thridProgramId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }
}
