// Stand-in for the vendor music SDK's bean (com.rich.czlylibary): a song of the Naner playlist,
// read from JSON by fastjson; the app uses only its cover picture.
package com.rich.czlylibary.bean;

public class MusicInfo {
    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
