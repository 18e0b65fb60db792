// Stand-in for the TUTK camera SDK's media hub (com.tutk.libTUTKMedia): holds the decode
// listeners, the debug listeners and the shared recorder that CameraDecodePreview reports to.
package com.tutk.libTUTKMedia;

import com.tutk.liblocalrecorder.LocalRecording;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUTKMedia {

    public interface OnVideoDecodeListener {
        void onVideoDecodePreviewInit(CameraDecodePreview preview);

        void onVideoDecodeSnapshot(Object tag, boolean isOk);

        void onVideoDecodeUnSupport(CameraDecodePreview preview);

        /** Frame bytes: compressed from the hardware decoder, YUV from FFmpeg. */
        void onVideoDecodeCallback(Object tag, byte[] data, int width, int height);

        void onVideoDecodeRecord(Object tag, boolean isOk);
    }

    public interface OnVideoDecodeDebugListener {
        void videoDecodeDebug(Object tag, int receivedCount, int dropCount, int decodedFrames,
                              int queuedFrames, long cacheTimeMs);
    }

    private static final TUTKMedia sInstance = new TUTKMedia();
    private static final List<OnVideoDecodeListener> sListeners = new CopyOnWriteArrayList<>();
    private static final List<OnVideoDecodeDebugListener> sDebugListeners = new CopyOnWriteArrayList<>();
    private static final LocalRecording sRecording = new LocalRecording();

    public static TUTKMedia TK_getInstance() {
        return sInstance;
    }

    /** The live list: add or remove listeners on it. */
    public static List<OnVideoDecodeListener> TK_getListeners() {
        return sListeners;
    }

    public static List<OnVideoDecodeDebugListener> TK_getDebugListeners() {
        return sDebugListeners;
    }

    public static LocalRecording TK_getRecording() {
        return sRecording;
    }

    /** The stand-in decodes no audio, so no audio timestamp is ever reached: 0. */
    public long TK_decode_getAudioDecodeTimestamp(Object tag) {
        return 0;
    }
}
