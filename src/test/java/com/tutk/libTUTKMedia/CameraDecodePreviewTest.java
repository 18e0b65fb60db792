/*
 * Tests of CameraDecodePreview, a view that decodes H.264 frames either through Robolectric's
 * MediaCodec or through a soft decoder. Each test first attaches the view to a Robolectric
 * activity and registers a listener in TUTKMedia's static listener list. The listener turns every
 * callback into a string tagged "cam" and keeps the decoded buffers. The tests then hand the view
 * a surface, start decoding and feed it Annex B buffers built here. Because results arrive after
 * the feed calls return, the tests use Await.until before checking the events, frames, files or
 * view scales.
 */
package com.tutk.libTUTKMedia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.Surface;
import android.view.ViewGroup;

import cn.briroza.robot.Await;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaCodec;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Frames fed to the preview are decoded by MediaCodec (Robolectric's codec) or FFmpeg. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraDecodePreviewTest {
    /** H.264 sequence parameter set of a 1920x1080 stream (1088 coded rows, 8 cropped). */
    private static final byte[] SPS_1080P = {0, 0, 0, 1, 0x67, 0x42, (byte) 0xc0, 0x28, (byte) 0xda,
            0x01, (byte) 0xe0, 0x08, (byte) 0x9f, (byte) 0x95};

    /**
     * Gives each test a fresh directory for the snapshot and recording files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Copy-on-write lists let the test thread read these while callbacks append to them from
     * whichever thread delivers them.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final List<byte[]> frames = new CopyOnWriteArrayList<>();
    private final TUTKMedia.OnVideoDecodeListener listener = new TUTKMedia.OnVideoDecodeListener() {
        public void onVideoDecodePreviewInit(CameraDecodePreview p) {
            events.add("init");
        }

        public void onVideoDecodeSnapshot(Object tag, boolean ok) {
            events.add("snapshot " + tag + " " + ok);
        }

        public void onVideoDecodeUnSupport(CameraDecodePreview p) {
            events.add("unsupported");
        }

        // The array is stored as given, which lets assertSame match each output to the exact
        // buffer that was fed.
        public void onVideoDecodeCallback(Object tag, byte[] data, int width, int height) {
            events.add("frame " + tag + " " + width + "x" + height);
            frames.add(data);
        }

        public void onVideoDecodeRecord(Object tag, boolean ok) {
            events.add("record " + ok);
        }
    };
    private CameraDecodePreview preview;
    private SurfaceTexture texture;

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so the preview can be
        // placed in its window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        preview = new CameraDecodePreview(activity, null);
        preview.setTag("cam");
        // The 1000x1000 layout gives the square view that the scale assertions are worked out
        // against.
        activity.setContentView(preview, new ViewGroup.LayoutParams(1000, 1000));
        TUTKMedia.TK_getListeners().add(listener);
    }

    @After
    public void tearDown() {
        // Both listener lists are static in TUTKMedia, so clearing them keeps one test's listener
        // from seeing the next test's events; clearCodecs drops decoders registered by a test,
        // such as "video/x-test".
        preview.stopDecodeVideo();
        TUTKMedia.TK_getListeners().clear();
        TUTKMedia.TK_getDebugListeners().clear();
        ShadowMediaCodec.clearCodecs();
    }

    /**
     * Robolectric gives the view no real surface, so a texture is set and the availability
     * callback is called by hand; decoding only starts once this has happened.
     */
    private void surfaceAvailable() {
        texture = new SurfaceTexture(0);
        preview.setSurfaceTexture(texture);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 1000, 1000);
    }

    /**
     * Four-byte start code, then NAL header 0x65 (type 5, IDR slice) or 0x41 (type 1, non-IDR
     * slice), then the number, so f[4] gives the frame type and f[5] its number.
     */
    private static byte[] frame(int number, boolean iFrame) {
        return new byte[]{0, 0, 0, 1, (byte) (iFrame ? 0x65 : 0x41), (byte) number};
    }

    /**
     * SPS_1080P (14 bytes) followed by a 6-byte IDR frame gives 20 bytes, from which the soft
     * decoder learns the 1920x1080 size.
     */
    private static byte[] iFrameWithSps(int number) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(SPS_1080P, 0, SPS_1080P.length);
        out.write(frame(number, true), 0, 6);
        return out.toByteArray();
    }

    /**
     * Timestamps are number * 33 ms (about 30 fps), and the sequence number is the frame number,
     * so a skipped number such as 6 -> 8 appears as a gap.
     */
    private void feed(byte[] data, int number, boolean iFrame) {
        preview.onReceiveVideoData(data, number * 33L, number, iFrame);
    }

    @Test
    public void hardwareDecodeWaitsForIFrameAndDropsAfterAGap() {
        List<Integer> drops = new CopyOnWriteArrayList<>();
        // Records the dropped count of each debug report; the test ends once a report counts 3
        // drops, which are frames 1, 8 and 9.
        TUTKMedia.TK_getDebugListeners().add((tag, received, dropped, decoded, queued, cache) -> drops.add(dropped));
        preview.startDecodeVideo("video/avc", false);
        feed(frame(1, true), 1, true); // no surface yet: no decoder runs, the frame is not taken
        surfaceAvailable();
        assertEquals(List.of("init"), events);

        preview.startDecodeVideo("video/avc", false);
        byte[][] fed = {frame(1, false), frame(5, true), frame(6, false), frame(8, false),
                frame(9, false), frame(10, true), frame(11, false)};
        for (byte[] f : fed) {
            feed(f, f[5], f[4] == 0x65);
        }
        // The codec's first answer is its format change, so output starts with frame 6; 1 waits
        // for an I-frame, 8 follows a gap and 9 waits for the next I-frame.
        Await.until(() -> frames.size() == 3);
        // Outputs are frames 6, 10 and 11, in feed order: fed[2], fed[5] and fed[6].
        assertSame(fed[2], frames.get(0));
        assertSame(fed[5], frames.get(1));
        assertSame(fed[6], frames.get(2));
        // These frames carry no SPS, so 1080x720 does not come from the stream data.
        assertTrue(events.contains("frame cam 1080x720"));
        Await.until(() -> drops.contains(3));
    }

    @Test
    public void snapShotWritesJpegOnceASizeIsKnown() throws Exception {
        File jpeg = new File(tmp.getRoot(), "shot.jpg");
        // With no surface and no frame yet, no size is known, so the snapshot reports false at
        // once and writes no file.
        preview.snapShot(jpeg.getPath());
        assertEquals(List.of("snapshot cam false"), events);
        assertTrue(!jpeg.exists());

        surfaceAvailable();
        preview.startDecodeVideo("video/avc", false);
        feed(frame(1, true), 1, true);
        feed(frame(2, false), 2, false);
        // The codec's first answer is its format change, so two fed frames give one output frame,
        // and that frame supplies the size the snapshot needs.
        Await.until(() -> frames.size() == 1);
        preview.snapShot(jpeg.getPath());
        assertTrue(events.contains("snapshot cam true"));
        byte[] bytes = Files.readAllBytes(jpeg.toPath());
        // FF D8 is the JPEG start-of-image marker.
        assertEquals((byte) 0xff, bytes[0]);
        assertEquals((byte) 0xd8, bytes[1]);
    }

    @Test
    public void decoderThatRefusesTheFormatIsReportedUnsupported() {
        // Registers a Robolectric decoder for a made-up type with 64-byte input and output
        // buffers; its configure step throws, so starting it must end in the unsupported callback.
        ShadowMediaCodec.addDecoder("video/x-test", new ShadowMediaCodec.CodecConfig(64, 64,
                new ShadowMediaCodec.CodecConfig.Codec() {
                    public void process(ByteBuffer in, ByteBuffer out) {
                        out.put(in);
                    }

                    public void onConfigured(MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
                        throw new IllegalArgumentException("no such decoder");
                    }
                }));
        surfaceAvailable();
        preview.startDecodeVideo("video/x-test", false);
        Await.until(() -> events.contains("unsupported"));
    }

    @Test
    public void softDecodeTakesTheStreamSizeAndScalesTheView() {
        surfaceAvailable();
        // The view's size changes before any frame: nothing to scale yet.
        preview.setScaleType(0);
        preview.getSurfaceTextureListener().onSurfaceTextureSizeChanged(texture, 1000, 1000);
        // Idling the main looper runs any work the preview posted there before the scales are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, preview.getScaleX(), 0.001f);
        assertEquals(1f, preview.getScaleY(), 0.001f);
        preview.startDecodeVideo("video/avc", true);
        // A P-frame before any I-frame gives no output, so only frames 1 and 2 come out.
        feed(frame(0, false), 0, false);
        feed(iFrameWithSps(1), 1, true);
        feed(frame(2, false), 2, false);
        Await.until(() -> frames.size() == 2);
        assertEquals(List.of("init", "frame cam 1920x1080", "frame cam 1920x1080"), events);
        // YUV 4:2:0 holds 1.5 bytes per pixel: 1920 * 1080 * 3 / 2 = 3110400 bytes.
        assertEquals(1920 * 1080 * 3 / 2, frames.get(0).length);

        // 1000x1000 view, 16:9 video: type 0 shrinks the height, type 1 widens the width.
        preview.setScaleType(0);
        preview.getSurfaceTextureListener().onSurfaceTextureSizeChanged(texture, 1000, 1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, preview.getScaleX(), 0.001f);
        // 0.5625 = 1080 / 1920; later 1.7778 = 1920 / 1080.
        assertEquals(0.5625f, preview.getScaleY(), 0.001f);
        preview.setScaleType(1);
        preview.getSurfaceTextureListener().onSurfaceTextureSizeChanged(texture, 1000, 1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1.7778f, preview.getScaleX(), 0.001f);
        assertEquals(1f, preview.getScaleY(), 0.001f);
    }

    @Test
    public void recordingWritesFramesFromTheLastIFrame() throws Exception {
        File file = new File(tmp.getRoot(), "rec.h264");
        surfaceAvailable();
        preview.startDecodeVideo("video/avc", true);
        byte[] i1 = iFrameWithSps(1);
        feed(i1, 1, true);
        Await.until(() -> frames.size() == 1);
        // Frame 1 was fed before recording began, yet the file must start with it, because
        // recording begins at the last I-frame.
        preview.startRecord(file.getPath(), true);
        // Frames fed before the record callback reports true might not be written, so the test
        // waits for it first.
        Await.until(() -> events.contains("record true"));
        feed(frame(2, false), 2, false);
        feed(frame(3, false), 3, false);
        // The test waits until frames 2 and 3 are decoded before stopping, then expects 20 + 6 + 6
        // = 32 bytes in the file.
        Await.until(() -> frames.size() == 3);
        preview.stopRecord();

        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        expected.write(i1);
        expected.write(frame(2, false));
        expected.write(frame(3, false));
        assertArrayEquals(expected.toByteArray(), Files.readAllBytes(file.toPath()));
    }
}
