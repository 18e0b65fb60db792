package cn.briroza.robot.logic.bean;

/**
 * EventBus event posted by NettyManager with the robot's play status: position and duration in
 * seconds, isPlayingValue 1 while playing, the song's name and its position in the play list.
 */
public class PlayStatusEvent {
    private int playpos;
    private int duration;
    private int isPlayingValue;
    private String songname;
    private int listpos;

    public PlayStatusEvent(int playpos, int duration, int isPlayingValue, String songname, int listpos) {
        this.playpos = playpos;
        this.duration = duration;
        this.isPlayingValue = isPlayingValue;
        this.songname = songname;
        this.listpos = listpos;
    }

    public int getPlaypos() {
        return playpos;
    }

    public int getDuration() {
        return duration;
    }

    public int getIsPlayingValue() {
        return isPlayingValue;
    }

    public String getSongname() {
        return songname;
    }

    public int getListpos() {
        return listpos;
    }
}
