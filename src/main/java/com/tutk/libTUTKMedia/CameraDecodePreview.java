package com.tutk.libTUTKMedia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.tutk.ffmpeg.FFmpeg;
import com.tutk.libTUTKMedia.inner.OnPreviewTextureListener;
import com.tutk.libTUTKMedia.obj.VideoDataInfo;
import com.tutk.libTUTKMedia.utils.MediaCodecUtils;
import com.tutk.libTUTKMedia.utils.MediaLogUtils;
import com.tutk.liblocalrecorder.LocalRecording;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CameraDecodePreview extends TextureView {
    private static final String TAG = "CameraDecodePreview";
    private static final int VIDEO_WIDTH = 1080;
    private static final int VIDEO_HEIGHT = 720;

    /**
     * Frames are appended by onReceiveVideoData and taken from index 0 by the decode thread. The
     * list locks itself, since the two threads hold no common lock.
     */
    private volatile List<VideoDataInfo> mFrmList = Collections.synchronizedList(new ArrayList<>());
    private String mDecodeType;
    private int mScaleType = -1;
    private int resolutionWidth;
    private int resolutionHeight;
    private int mTextureViewWidth;
    private int mTextureViewHeight;
    private HardwareDecodeThread mHardwareDecodeThread;
    private SoftDecodeThread mSofDecodeThread;
    private RecordThread mRecodeThread;
    private boolean mIsSurfaceDestroyed = true;
    private boolean mIsSoftDecode = false;
    private static final int FRAME_RATE = 30;
    private int mReceivedCount = 0;
    private OnPreviewTextureListener mPreviewTextureListener;

    private SurfaceTextureListener mTextureListener = new SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // This marks the surface usable and lets listeners start decoding on this view.
            MediaLogUtils.i(TAG, "---onSurfaceTextureAvailable--- width = " + width + " height = " + height);
            mIsSurfaceDestroyed = false;
            mTextureViewWidth = width;
            mTextureViewHeight = height;
            for (int i = 0; i < TUTKMedia.TK_getListeners().size(); i++) {
                TUTKMedia.TK_getListeners().get(i).onVideoDecodePreviewInit(CameraDecodePreview.this);
            }
            if (mPreviewTextureListener != null) {
                mPreviewTextureListener.onSurfaceTextureAvailable(CameraDecodePreview.this, width, height);
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            MediaLogUtils.i(TAG, "---onSurfaceTextureSizeChanged--- width = " + width + " height = " + height);
            mTextureViewWidth = width;
            mTextureViewHeight = height;
            // A new view size needs new scale factors for the same video size.
            scaleView();
            if (mPreviewTextureListener != null) {
                mPreviewTextureListener.onSurfaceTextureSizeChanged(CameraDecodePreview.this, width, height);
            }
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            MediaLogUtils.i(TAG, "---onSurfaceTextureDestroyed---");
            // Decoding stops before returning, so no thread draws on the destroyed texture.
            // Returning true lets TextureView release the SurfaceTexture; a listener decides itself.
            mIsSurfaceDestroyed = true;
            stopDecodeVideo();
            if (mPreviewTextureListener != null) {
                return mPreviewTextureListener.onSurfaceTextureDestroyed(CameraDecodePreview.this);
            }
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            if (mPreviewTextureListener != null) {
                mPreviewTextureListener.onSurfaceTextureUpdated(CameraDecodePreview.this);
            }
        }
    };

    public void setOnPreviewTextureListener(OnPreviewTextureListener previewTextureListener) {
        this.mPreviewTextureListener = previewTextureListener;
    }

    public CameraDecodePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setSurfaceTextureListener(mTextureListener);
    }

    /**
     * This does nothing until the surface is available. Only one thread of each kind runs, and a
     * second call while one runs keeps it (a hardware decoder that failed to start is replaced).
     * mDecodeType and mIsSoftDecode are kept for restartDecode.
     */
    protected synchronized void startDecodeVideo(String mimeType, boolean decodeByFFmpeg) {
        if (mIsSurfaceDestroyed) {
            return;
        }
        mDecodeType = mimeType;
        mIsSoftDecode = decodeByFFmpeg;
        if (mIsSoftDecode) {
            if (mSofDecodeThread != null) {
                return;
            }
            mSofDecodeThread = new SoftDecodeThread();
            mSofDecodeThread.start();
        } else {
            if (mHardwareDecodeThread != null && mHardwareDecodeThread.isRunning()) {
                return;
            }
            mHardwareDecodeThread = new HardwareDecodeThread();
            mHardwareDecodeThread.start();
        }
    }

    /**
     * Recording is stopped first. The soft thread is joined without a time limit, the hardware
     * thread for at most 500 ms. The interrupt after the join wakes a thread still sleeping.
     * Clearing the queue means a restart never decodes frames left from before.
     */
    protected void stopDecodeVideo() {
        stopRecord();
        if (mSofDecodeThread != null) {
            mSofDecodeThread.requestStop();
            try {
                mSofDecodeThread.join();
                mSofDecodeThread.interrupt();
            } catch (NullPointerException | InterruptedException e) {
                MediaLogUtils.e(TAG, e.toString());
            }
            mSofDecodeThread = null;
        }
        if (mHardwareDecodeThread != null) {
            mHardwareDecodeThread.requestStop();
            try {
                mHardwareDecodeThread.join(500);
                mHardwareDecodeThread.interrupt();
            } catch (NullPointerException | InterruptedException e) {
                MediaLogUtils.e(TAG, e.toString());
            }
            mHardwareDecodeThread = null;
        }
        mFrmList.clear();
    }

    /**
     * This restarts with the last mime type and decode mode.
     */
    protected void restartDecode() {
        stopDecodeVideo();
        startDecodeVideo(mDecodeType, mIsSoftDecode);
    }

    /**
     * Input is dropped while no decode thread is running. The queue holds at most FRAME_RATE (30)
     * frames: adding the 31st clears it entirely. The decode loop then skips frames until the next
     * I-frame, because the next number no longer follows the last one decoded.
     */
    protected synchronized void onReceiveVideoData(byte[] data, long timestamp, int number, boolean isIFrame) {
        if ((mHardwareDecodeThread == null || mHardwareDecodeThread.isRunning() == false)
                && (mSofDecodeThread == null || mSofDecodeThread.isRunning() == false)) {
            return;
        }
        mReceivedCount++;
        VideoDataInfo videoDataInfo = new VideoDataInfo();
        videoDataInfo.mDataBytes = data;
        videoDataInfo.timeStamp = timestamp;
        videoDataInfo.number = number;
        videoDataInfo.isIFrame = isIFrame;
        mFrmList.add(videoDataInfo);
        if (mFrmList.size() > FRAME_RATE) {
            MediaLogUtils.w(TAG, "VideoList.clear mTag " + getTag() + " mVideoList size " + mFrmList.size());
            mFrmList.clear();
        }
    }

    /**
     * Only one recording runs. A call while one is active is ignored.
     */
    protected void startRecord(String path, boolean isSkipAudio) {
        if (mRecodeThread == null) {
            mRecodeThread = new RecordThread(path, isSkipAudio);

            mRecodeThread.start();
        }
    }

    protected void stopRecord() {
        if (mRecodeThread != null) {
            mRecodeThread.stopRecording2();
        }
        mRecodeThread = null;
    }

    protected void setScaleType(int scaleType) {
        mScaleType = scaleType;
    }

    protected void snapShot(String filePath) {
        if (filePath != null) {
            boolean isOk = saveImage(filePath);
            for (int i = 0; i < TUTKMedia.TK_getListeners().size(); i++) {
                TUTKMedia.TK_getListeners().get(i).onVideoDecodeSnapshot(getTag(), isOk);
            }
        }
    }

    /**
     * The view's current image is copied into a bitmap of the decoded resolution and written as
     * JPEG. This fails before any frame was decoded, since a 0x0 bitmap cannot be created.
     */
    private boolean saveImage(String path) {
        boolean isOK = false;
        long lastTime = System.currentTimeMillis();
        Bitmap bitmap = null;
        Bitmap newBitmap = null;
        // no frame decoded yet, a bitmap of size 0 cannot be created
        if (resolutionWidth == 0 || resolutionHeight == 0) {
            return false;
        }
        bitmap = Bitmap.createBitmap(resolutionWidth, resolutionHeight, Bitmap.Config.RGB_565);
        bitmap = getBitmap(bitmap);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (resolutionWidth == 0 || resolutionHeight == 0) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return false;
        }
        Matrix matrix = new Matrix();
        matrix.postScale((float) resolutionWidth / width, (float) resolutionHeight / height);
        newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        float quality = 100;
        final float fileMaxSize = 1200 * 1000;
        final float reduceRatio = 5;
        final float minQuality = 10;
        File file = new File(path);
        // An existing file at the path is deleted before writing.
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            // This estimates the size from the raw RGB_565 byte count (2 bytes per pixel) and
            // lowers quality by 5 until the estimate fits 1,200,000. For 1280x720 (1,843,200
            // bytes) quality ends at 65; for 1920x1080 (4,147,200 bytes) it ends at 25. Steps from
            // 100 hit 10 exactly, so the != test stops there.
            while (newBitmap.getByteCount() * (quality / 100) > fileMaxSize && quality != minQuality) {
                quality = quality - reduceRatio;
            }
            newBitmap.compress(Bitmap.CompressFormat.JPEG, (int) quality, out);
            out.flush();
            out.close();
            isOK = true;
            MediaLogUtils.i(TAG, "saveImage: path = " + path
                    + " spent = " + (System.currentTimeMillis() - lastTime)
                    + " quality = " + quality);
        } catch (IOException e) {
            isOK = false;
            MediaLogUtils.e(TAG, e.toString());
        } finally {
            if (newBitmap != null && !newBitmap.isRecycled()) {
                newBitmap.recycle();
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        return isOK;
    }

    /**
     * MediaCodec decoder that renders straight onto this view's SurfaceTexture.
     */
    private class HardwareDecodeThread extends Thread {
        private volatile boolean running = true;

        public void requestStop() {
            running = false;
        }

        public boolean isRunning() {
            return running;
        }

        public synchronized void run() {
            MediaLogUtils.i(TAG, "===start Hardware DecodeThread===");
            Surface surface = new Surface(CameraDecodePreview.this.getSurfaceTexture());
            MediaCodec mediaCodec = null;
            try {
                mediaCodec = MediaCodec.createDecoderByType(mDecodeType);
                // The codec is configured at a fixed 1080x720. The real size is read when the
                // output format changes.
                MediaFormat mediaFormat = MediaFormat.createVideoFormat(mDecodeType, VIDEO_WIDTH, VIDEO_HEIGHT);
                mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
                mediaCodec.configure(mediaFormat, surface, null, 0);
                mediaCodec.start();
            } catch (IOException | IllegalStateException | IllegalArgumentException e) {
                // On init failure the thread ends without entering the loop, after telling
                // listeners the type is unsupported. It no longer counts as running, so input is
                // dropped and a later start makes a new thread.
                running = false;
                MediaLogUtils.e(TAG, "Init Exception " + e.getMessage());
                for (int i = 0; i < TUTKMedia.TK_getListeners().size(); i++) {
                    TUTKMedia.TK_getListeners().get(i).onVideoDecodeUnSupport(CameraDecodePreview.this);
                }
                surface.release();
                if (mediaCodec != null) {
                    mediaCodec.stop();
                    mediaCodec.release();
                }
                return;
            }
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long videoPresentationTimeMs;
            long startTime = System.currentTimeMillis();
            int outIndex = -1;
            long clientTime;
            long decodedFrame = 0;
            int lastNumber = 0;
            int dropCount = 0;
            int outTimeoutCount = 0;
            int inTimeoutCount = 0;
            VideoDataInfo videoDataInfo = null;
            String StartPFrame = " start drop P for I Frame";
            String StartPFrameNumber = " start drop P for number";
            boolean isDropPFrame = true;
            long lastLoopTimestamp = 0;
            long cacheTime = 0;
            while (running) {
                clientTime = System.currentTimeMillis();
                // Decode statistics go to the debug listeners at most once per second.
                if (clientTime - lastLoopTimestamp > 1000) {
                    lastLoopTimestamp = clientTime;
                    for (int i = 0; i < TUTKMedia.TK_getDebugListeners().size(); i++) {
                        TUTKMedia.TK_getDebugListeners().get(i).videoDecodeDebug(getTag(),
                                mReceivedCount, dropCount, (int) decodedFrame, mFrmList.size(), cacheTime);
                    }
                    decodedFrame = 0;
                    cacheTime = 0;
                }
                // Three input timeouts in a row (100 ms each) or ten empty output polls in a row
                // restart the decoder. The restart runs on a new thread because restartDecode
                // calls stopDecodeVideo, which joins this thread and so cannot be called from it.
                // The break lets this thread release the codec while that join waits, for up to
                // 500 ms.
                if (inTimeoutCount == 3 || outTimeoutCount == 10) {
                    new Thread() {
                        public void run() {
                            super.run();
                            restartDecode();
                        }
                    }.start();
                    break;
                }
                // With nothing queued, the loop polls every 50 ms.
                if (mFrmList.isEmpty()) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        MediaLogUtils.e(TAG, e.toString());
                    }
                    continue;
                }
                try {
                    videoDataInfo = mFrmList.remove(0);
                } catch (IndexOutOfBoundsException e) {
                    MediaLogUtils.e(TAG, e.toString());
                }
                if (videoDataInfo == null) {
                    continue;
                }
                // A P-frame cannot be decoded without the frames before it. So at start, and after
                // any gap or input timeout, frames are discarded until an I-frame arrives.
                if (isDropPFrame && !videoDataInfo.isIFrame) {
                    MediaLogUtils.e(TAG, StartPFrame);
                    dropCount++;
                    continue;
                }
                // P-frames must carry consecutive numbers. With lastNumber 10, a P-frame numbered
                // 12 is dropped, and every P-frame after it is dropped until the next I-frame. An
                // I-frame is taken with any number and restarts the count.
                if (!videoDataInfo.isIFrame && lastNumber + 1 != videoDataInfo.number) {
                    MediaLogUtils.e(TAG, StartPFrameNumber);
                    dropCount++;
                    isDropPFrame = true;
                    continue;
                }
                lastNumber = videoDataInfo.number;
                isDropPFrame = false;
                int inIndex = -1;
                try {
                    // The timeout is in microseconds: 100000 waits up to 100 ms for an input
                    // buffer.
                    inIndex = mediaCodec.dequeueInputBuffer(100000);
                } catch (IllegalStateException e) {
                    MediaLogUtils.e(TAG, "dequeueInputBuffer " + e.toString());
                }
                if (inIndex >= 0) {
                    ByteBuffer inputBuffer;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        inputBuffer = mediaCodec.getInputBuffer(inIndex);
                    } else {
                        inputBuffer = mediaCodec.getInputBuffers()[inIndex];
                    }
                    if (inputBuffer == null) {
                        continue;
                    }
                    inputBuffer.clear();
                    inputBuffer.put(videoDataInfo.mDataBytes, 0, videoDataInfo.mDataBytes.length);
                    // Every input is queued with presentation time 0 and no flags.
                    mediaCodec.queueInputBuffer(inIndex, 0, videoDataInfo.mDataBytes.length, 0, 0);

                } else {
                    // A frame with no input buffer is lost. The decoder resyncs at the next
                    // I-frame, and the timeout counts toward a restart.
                    MediaLogUtils.e(TAG, " dequeueInputBuffer tag = " + getTag() + " inIndex = " + inIndex);
                    inTimeoutCount++;
                    isDropPFrame = true;
                    continue;
                }
                try {
                    // Output is polled without waiting and only once per queued input. At most one
                    // decoded buffer is released per frame taken from the queue.
                    outIndex = mediaCodec.dequeueOutputBuffer(info, 0);
                } catch (IllegalStateException e) {
                    MediaLogUtils.e(TAG, "dequeueOutputBuffer " + e.toString());
                    // A failure here tells listeners the stream is unsupported but keeps the loop
                    // running, and is counted as an empty output poll.
                    for (int i = 0; i < TUTKMedia.TK_getListeners().size(); i++) {
                        TUTKMedia.TK_getListeners().get(i).onVideoDecodeUnSupport(CameraDecodePreview.this);
                    }
                    outIndex = MediaCodec.INFO_TRY_AGAIN_LATER;
                }
                switch (outIndex) {
                    case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED: {
                        break;
                    }
                    // The decoder's maximum comes as "WxH" and is split at the 'x', e.g.
                    // "1920x1080" gives 1920 and 1080. A larger stream only notifies listeners;
                    // decoding goes on.
                    case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED: {
                        MediaFormat mediaFormat = mediaCodec.getOutputFormat();
                        int videoWidth = mediaFormat.getInteger(MediaFormat.KEY_WIDTH);
                        int videoHeight = mediaFormat.getInteger(MediaFormat.KEY_HEIGHT);
                        /* check support video size */
                        String maxResolution = MediaCodecUtils.getVideoSupportDecodeMax(mDecodeType);
                        if (maxResolution != null) {
                            int maxWidth = Integer.parseInt(maxResolution.substring(0, maxResolution.indexOf("x")));
                            int maxHeight = Integer.parseInt(maxResolution.substring(maxResolution.indexOf("x") + 1, maxResolution.length()));
                            MediaLogUtils.i(TAG, " current " + videoWidth + "x" + videoHeight + " mMimeType " + mDecodeType);
                            MediaLogUtils.i(TAG, " Max " + maxWidth + "x" + maxHeight + " mMimeType " + mDecodeType);
                            if (maxWidth < videoWidth || maxHeight < videoHeight) {
                                for (int i = 0; i < TUTKMedia.TK_getListeners().size(); i++) {
                                    TUTKMedia.TK_getListeners().get(i).onVideoDecodeUnSupport(CameraDecodePreview.this);
                                }
                            }
                        }

                        // The view is rescaled only when the size really changes. saveImage and
                        // recording read this resolution.
                        if (resolutionWidth != videoWidth || resolutionHeight != videoHeight) {
                            resolutionWidth = videoWidth;
                            resolutionHeight = videoHeight;
                            scaleView();
                        }
                        break;
                    }
                    case MediaCodec.INFO_TRY_AGAIN_LATER: {
                        outTimeoutCount++;
                        break;
                    }
                    default: {
                        outTimeoutCount = 0;
                        // The presentation time is turned from microseconds to milliseconds. The
                        // loop waits in 100 ms steps until that much time has passed since the
                        // thread started.
                        videoPresentationTimeMs = info.presentationTimeUs / 1000;

                        while (videoPresentationTimeMs > (System.currentTimeMillis() - startTime)) {
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                MediaLogUtils.e(TAG, e.toString());
                            }
                        }
                        // An empty output buffer is released without being drawn.
                        boolean needRender = info.size != 0;
                        mediaCodec.releaseOutputBuffer(outIndex, needRender);
                        decodedFrame++;
                        // The recorder and the listeners get the compressed bytes of the frame
                        // just queued, not a decoded picture. The soft decoder passes decoded YUV
                        // instead.
                        if (videoDataInfo.isIFrame) {
                            TUTKMedia.TK_getRecording().setParserBuffer(videoDataInfo.mDataBytes);
                        }
                        if (TUTKMedia.TK_getRecording().isRecording()) {
                            TUTKMedia.TK_getRecording().recordVideoFrame(videoDataInfo.mDataBytes, videoDataInfo.mDataBytes.length, videoDataInfo.isIFrame);
                        }
                        for (int i = 0; i < TUTKMedia.TK_getListeners().size(); i++) {
                            TUTKMedia.TK_getListeners().get(i).onVideoDecodeCallback(getTag(), videoDataInfo.mDataBytes, resolutionWidth, resolutionHeight);
                        }
                        break;
                    }
                }
                // cacheTime is the timestamp gap between the newest queued frame and the one just
                // handled. E.g. 5000 and 4800 give 200.
                synchronized (mFrmList) {
                    if (mFrmList.size() > 0) {
                        VideoDataInfo tempFrame = mFrmList.get(mFrmList.size() - 1);
                        if (tempFrame != null) {
                            cacheTime = tempFrame.timeStamp - videoDataInfo.timeStamp;
                        }
                    }
                }
                // Reached only after a frame was queued, so only consecutive input timeouts reach
                // the limit of three.
                inTimeoutCount = 0;
                videoDataInfo = null;
            }

            try {
                surface.release();
                mediaCodec.stop();
                mediaCodec.release();
            } catch (IllegalStateException e) {
                MediaLogUtils.e(TAG, e.toString());
            }
            // The received count restarts at 0 for the next decode thread.
            mReceivedCount = 0;
            MediaLogUtils.i(TAG, "===stop Hardware DecodeThread===");
        }
    }

    // Sleeps so that the video keeps pace with the decoded audio timestamp.
    private void sync(long lastSendTimestamp, long startTimestamp) {
        long ts = TUTKMedia.TK_getInstance().TK_decode_getAudioDecodeTimestamp(getTag());
        long delay = 0;
        if (startTimestamp <= 800) {
            if (ts == 0) {
                delay = 33;
            } else {
                long diff = lastSendTimestamp - ts;
                if (diff > 0) {
                    if (diff > 100) {
                        delay = diff * 3 / 2;
                    } else if (diff > 50) {
                        delay = 50 + (diff - 50);
                    } else {
                        delay = diff * 2 / 3;
                    }
                } else {
                    if (diff >= -200) {
                        if (diff < -100) {
                            delay = -diff * 2 / 3;
                        } else if (diff < -50) {
                            delay = -diff;
                        }
                    }
                }
            }
        }
        SystemClock.sleep(delay);
    }

    /**
     * FFmpeg draws on this view's surface. decodeOneFrame fills resolution with width and height,
     * read below. There is no timeout restart here.
     */
    private class SoftDecodeThread extends Thread {
        private volatile boolean running = true;

        public void requestStop() {
            running = false;
        }

        public boolean isRunning() {
            return running;
        }

        public synchronized void run() {
            byte[] yuv = null;
            MediaLogUtils.i(TAG, "===start Soft DecodeThread===");
            int[] resolution = new int[2];
            Surface surface = new Surface(CameraDecodePreview.this.getSurfaceTexture());
            FFmpeg fFmpeg = new FFmpeg();
            fFmpeg.startVideoDecode(MediaCodecUtils.getVideoID(mDecodeType));
            fFmpeg.setSurface(surface);
            VideoDataInfo videoDataInfo = null;
            long clientTime;
            long decodedFrame = 0;
            long cacheTime = 0;
            long lastLoopTimestamp = 0;
            int lastNumber = 0;
            int dropCount = 0;
            boolean isDropPFrame = true;
            String StartPFrame = " start drop P for start I Frame";
            String StartPFrameNumber = " start drop P for number";
            while (running) {
                clientTime = System.currentTimeMillis();
                if (clientTime - lastLoopTimestamp > 1000) {
                    lastLoopTimestamp = clientTime;
                    for (int i = 0; i < TUTKMedia.TK_getDebugListeners().size(); i++) {
                        TUTKMedia.TK_getDebugListeners().get(i).videoDecodeDebug(getTag(),
                                mReceivedCount, dropCount, (int) decodedFrame, mFrmList.size(), cacheTime);
                    }
                    decodedFrame = 0;
                    cacheTime = 0;
                }
                if (mFrmList.isEmpty()) {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        MediaLogUtils.e(TAG, e.toString());
                    }
                    continue;
                }
                try {
                    videoDataInfo = mFrmList.remove(0);
                } catch (IndexOutOfBoundsException e) {
                    MediaLogUtils.e(TAG, e.toString());
                }
                if (videoDataInfo == null) {
                    continue;
                }
                if (isDropPFrame && !videoDataInfo.isIFrame) {
                    MediaLogUtils.e(TAG, StartPFrame);
                    dropCount++;
                    continue;
                }
                if (!videoDataInfo.isIFrame && lastNumber + 1 != videoDataInfo.number) {
                    MediaLogUtils.e(TAG, StartPFrameNumber);
                    dropCount++;
                    isDropPFrame = true;
                    continue;
                }
                lastNumber = videoDataInfo.number;
                isDropPFrame = false;
                yuv = fFmpeg.decodeOneFrame(videoDataInfo.mDataBytes, videoDataInfo.mDataBytes.length, resolution);
                // A null result produced no picture: it is not counted, but the frame is still
                // passed to the recorder below.
                if (yuv != null) {
                    if (resolutionWidth != resolution[0] || resolutionHeight != resolution[1]) {
                        resolutionWidth = resolution[0];
                        resolutionHeight = resolution[1];
                        scaleView();
                    }

                    for (int i = 0; i < TUTKMedia.TK_getListeners().size(); i++) {
                        TUTKMedia.TK_getListeners().get(i).onVideoDecodeCallback(getTag(), yuv, resolutionWidth, resolutionHeight);
                    }
                    decodedFrame++;
                }
                if (videoDataInfo.isIFrame) {
                    TUTKMedia.TK_getRecording().setParserBuffer(videoDataInfo.mDataBytes);
                }
                if (TUTKMedia.TK_getRecording().isRecording()) {
                    TUTKMedia.TK_getRecording().recordVideoFrame(videoDataInfo.mDataBytes, videoDataInfo.mDataBytes.length, videoDataInfo.isIFrame);
                }
                synchronized (CameraDecodePreview.this.mFrmList) {
                    if (CameraDecodePreview.this.mFrmList.size() > 0) {
                        VideoDataInfo tempFrame = CameraDecodePreview.this.mFrmList.get(CameraDecodePreview.this.mFrmList.size() - 1);
                        if (tempFrame != null) {
                            cacheTime = tempFrame.timeStamp - videoDataInfo.timeStamp;
                        }
                    }
                }
                videoDataInfo = null;
            }
            mReceivedCount = 0;
            surface.release();
            fFmpeg.stopVideoDecode();
            MediaLogUtils.i(TAG, "===stop Soft DecodeThread===");
        }
    }

    /**
     * Starts the shared recorder with the resolution known when the thread runs. Before the first
     * decoded frame that is 0x0. The result goes to listeners.
     */
    private class RecordThread extends Thread {
        private String outputPath;
        private boolean skipAudio;

        /**
         * This stops the shared recorder directly, whether or not run has finished.
         */
        public void stopRecording2() {
            TUTKMedia.TK_getRecording().stopRecording();
        }

        private RecordThread(String path, boolean isSkipAudio) {
            outputPath = path;
            skipAudio = isSkipAudio;
        }

        @Override
        public void run() {
            super.run();
            LocalRecording recording = TUTKMedia.TK_getRecording();
            recording.setRecorderVideoTrack(resolutionWidth, resolutionHeight);
            recording.setSkipAudio(skipAudio);
            boolean isOK = recording.startRecording(MediaCodecUtils.getVideoID(mDecodeType), outputPath, true);
            for (int i = 0; i < TUTKMedia.TK_getListeners().size(); i++) {
                TUTKMedia.TK_getListeners().get(i).onVideoDecodeRecord(getTag(), isOK);
            }
        }
    }

    /**
     * Ratios are computed on the calling thread and applied on the UI thread through post.
     * TextureView stretches the picture to the whole view, so one axis is rescaled to restore the
     * video ratio. For a 1000x1000 view and 1920x1080 video, scaleX = 1.778 and scaleY = 0.5625.
     * Type 0 shows 1000x562.5 and type 1 shows 1778x1000.
     */
    private synchronized void scaleView() {
        // No frame decoded yet: the video size is 0x0 and gives no ratio.
        if (resolutionWidth == 0 || resolutionHeight == 0) {
            return;
        }
        final float widthRatio = (float) mTextureViewWidth / (float) resolutionWidth;
        final float heightRatio = (float) mTextureViewHeight / (float) resolutionHeight;
        final float scaleX = heightRatio / widthRatio;
        final float scaleY = widthRatio / heightRatio;
        post(new Runnable() {

            @Override
            public void run() {
                /**
                 *  mScaleType:
                 *  = 0  shrink one axis so the video keeps its ratio inside the View
                 *  = 1  enlarge one axis so the video keeps its ratio and fills the View
                 *  other values leave the scale unchanged
                 */
                boolean isX = false;
                boolean isY = false;
                switch (mScaleType) {
                    case MediaCodecUtils.SCALE_ASPECT:
                        if (scaleX > 1) {
                            isY = true;
                        } else {
                            isX = true;
                        }
                        break;
                    case MediaCodecUtils.SCALE_ASPECT_FILL:
                        if (scaleX > 1) {
                            isX = true;
                        } else {
                            isY = true;
                        }
                        break;
                    default:
                        break;
                }
                if (isX) {
                    MediaLogUtils.i(TAG, "setScaleX " + scaleX + " mScaleType = " + mScaleType);
                    setScaleX(scaleX);
                    setScaleY(1);
                }
                if (isY) {
                    MediaLogUtils.i(TAG, "setScaleY " + scaleY + " mScaleType = " + mScaleType);
                    setScaleX(1);
                    setScaleY(scaleY);
                }
            }
        });
    }
}
