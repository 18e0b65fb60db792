// Stand-in for the TUTK camera SDK (com.tutk.libTUTKMedia): one received video frame.
package com.tutk.libTUTKMedia.obj;

public class VideoDataInfo {
    public byte[] mDataBytes;
    public long timeStamp;
    public int number;
    public boolean isIFrame;
}
