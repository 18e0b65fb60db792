// Stand-in for the TUTK local recorder (com.tutk.liblocalrecorder): records the video frames it
// is given to its file as the raw H.264/HEVC stream (no audio track, no container).
package com.tutk.liblocalrecorder;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A recording needs a video track size and an H.264 (0x4e) or HEVC (0x50) codec id. The file
 * starts with the stream's latest I-frame (the parser buffer), or, without one, with the first
 * I-frame recorded, so it opens with a whole picture.
 */
public class LocalRecording {
    private static final int VIDEO_H264 = 0x4e;
    private static final int VIDEO_HEVC = 0x50;

    private byte[] mParserBuffer;
    private int mWidth;
    private int mHeight;
    private boolean mWaitIFrame;
    private FileOutputStream mOut;

    public synchronized void setParserBuffer(byte[] iFrame) {
        mParserBuffer = iFrame;
    }

    public synchronized void setRecorderVideoTrack(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    /** The stand-in writes no audio track at all, so there is no audio to skip. */
    public void setSkipAudio(boolean skipAudio) {
    }

    public synchronized boolean isRecording() {
        return mOut != null;
    }

    public synchronized boolean startRecording(int videoCodecId, String path, boolean isVideoOnly) {
        if (mOut != null || mWidth <= 0 || mHeight <= 0
                || (videoCodecId != VIDEO_H264 && videoCodecId != VIDEO_HEVC)) {
            return false;
        }
        try {
            mOut = new FileOutputStream(path);
            mWaitIFrame = mParserBuffer == null;
            if (mParserBuffer != null) {
                mOut.write(mParserBuffer);
            }
            return true;
        } catch (IOException e) {
            stopRecording();
            return false;
        }
    }

    public synchronized void recordVideoFrame(byte[] data, int length, boolean isIFrame) {
        if (mOut == null || (mWaitIFrame && !isIFrame)) {
            return;
        }
        mWaitIFrame = false;
        try {
            mOut.write(data, 0, length);
        } catch (IOException e) {
            stopRecording();
        }
    }

    public synchronized void stopRecording() {
        if (mOut != null) {
            try {
                mOut.close();
            } catch (IOException ignored) {
            }
            mOut = null;
        }
    }
}
