/*
 * Tests MediaCodecUtils' static helpers. They check the audio buffer sizes for each codec id, the
 * mapping from video type to video id, and the brand and model table that picks an encode mode.
 * They also cover reading size limits from a media_codecs.xml document. The encode test sets the
 * device brand and model through ShadowBuild and adds entries to the helper's table. The XML test
 * calls the private readXML through reflection, feeding it in-memory documents.
 */
package com.tutk.libTUTKMedia.utils;

import static com.tutk.libTUTKMedia.utils.MediaCodecUtils.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class MediaCodecUtilsTest {

    @Test
    public void audioBufferSizesFollowTheCodec() {
        assertEquals(65535, getDecodeAudioOutputBufferSize(TUTK_AUDIO_AAC_ADTS, 8000));
        assertEquals(320, getDecodeAudioOutputBufferSize(TUTK_AUDIO_SPEEX, 8000));
        // An id with no case here gives 0.
        assertEquals(0, getDecodeAudioOutputBufferSize(0x01, 8000));
        assertEquals(640, getEncodeAudioInputBufferSize(TUTK_AUDIO_G711A, 16));
        assertEquals(0, getEncodeAudioInputBufferSize(TUTK_AUDIO_MP3, 16));
        // The asserted pairs are PCM 512 -> 512, G726 640 -> 320, ADPCM 1280 -> 320 and SPEEX 320
        // -> 38; MP3 gives 0.
        assertEquals(512, getEncodeAudioOutputBufferSize(TUTK_AUDIO_PCM, 16, 512));
        assertEquals(320, getEncodeAudioOutputBufferSize(TUTK_AUDIO_G726, 16, 640));
        assertEquals(320, getEncodeAudioOutputBufferSize(TUTK_AUDIO_ADPCM, 16, 1280));
        assertEquals(38, getEncodeAudioOutputBufferSize(TUTK_AUDIO_SPEEX, 16, 320));
        assertEquals(0, getEncodeAudioOutputBufferSize(TUTK_AUDIO_MP3, 16, 320));
    }

    /**
     * The test passes only if the three asserts hold and then getVideoID(null) throws, since a
     * failed assert raises AssertionError, not the expected exception.
     */
    @Test(expected = NullPointerException.class)
    public void videoIdsOfTheTwoDecodableTypes() {
        assertEquals(TUTK_VIDEO_H264, getVideoID("video/avc"));
        assertEquals(TUTK_VIDEO_HEVC, getVideoID("video/hevc"));
        // Only avc and hevc map to ids; mp4v-es gives 0.
        assertEquals(0, getVideoID("video/mp4v-es"));
        getVideoID(null);
    }

    @Test
    public void encodeSupportListsSoftBeforeGrayAndModelsNarrow() {
        // The built-in table gives HUAWEI P30 the soft encoder and samsung A5 the gray one; an
        // unknown device gets the normal one.
        assertEquals(ENCODE_SOFT, encodeFor("HUAWEI", "P30"));
        assertEquals(ENCODE_GRAY, encodeFor("samsung", "A5"));
        assertEquals(ENCODE_NORMAL, encodeFor("acme", "X1"));

        addEncodeSupport("Acme", "X1", ENCODE_GRAY);
        // "Acme"/"X1" as added matches "acme"/"x1", so brand and model are compared without case.
        assertEquals(ENCODE_GRAY, encodeFor("acme", "x1"));
        assertEquals(ENCODE_NORMAL, encodeFor("acme", "X2"));
        // samsung now in both lists: its soft model wins, any other model falls through to gray.
        addEncodeSupport("Samsung", "S9", ENCODE_SOFT);
        assertEquals(ENCODE_SOFT, encodeFor("samsung", "s9"));
        assertEquals(ENCODE_GRAY, encodeFor("samsung", "A5"));

        // A null brand, or ENCODE_NORMAL as the mode, is refused with a null result.
        assertNull(addEncodeSupport(null, "X", ENCODE_GRAY));
        assertNull(addEncodeSupport("acme", "X", ENCODE_NORMAL));
    }

    /**
     * getEncodeSupport reads Build.BRAND and Build.MODEL, which ShadowBuild sets for the test.
     */
    private static int encodeFor(String brand, String model) {
        ShadowBuild.setBrand(brand);
        ShadowBuild.setModel(model);
        return getEncodeSupport();
    }

    @Test
    public void mediaCodecsXmlGivesTheFirstLimitOfTheTypeInItsSection() throws Exception {
        // No /system/etc/media_codecs.xml on this host: no limit is known.
        assertNull(getVideoSupportDecodeMax(MEDIA_CODEC_H264));

        String xml = "<MediaCodecs>"
                + "<Decoders><MediaCodec name=\"d1\" type=\"video/hevc\"><Limit name=\"size\" max=\"4096x2160\"/></MediaCodec>"
                + "<MediaCodec name=\"d2\" type=\"video/avc\"><Limit name=\"size\" max=\"1920x1088\"/>"
                + "<Limit name=\"bitrate\" range=\"1-40000000\"/></MediaCodec></Decoders>"
                + "<Encoders><MediaCodec name=\"e\" type=\"video/avc\"><Limit name=\"size\" max=\"1280x720\"/></MediaCodec></Encoders>"
                + "</MediaCodecs>";
        // Only size limits count: d2's bitrate limit is skipped, and each section yields its own
        // codec, so Decoders gives 1920x1088 and Encoders gives 1280x720.
        assertEquals("1920x1088", readXml(xml, MEDIA_CODEC_H264, "Decoders"));
        assertEquals("1280x720", readXml(xml, MEDIA_CODEC_H264, "Encoders"));
        assertNull(readXml(xml, "video/x-vnd.on2.vp9", "Decoders"));
        // A matching codec without a limit, or a match only in the other section, gives none.
        String noLimit = "<MediaCodecs><Decoders><MediaCodec name=\"d\" type=\"video/avc\"/>"
                + "<MediaCodec name=\"d1\" type=\"video/hevc\"><Limit name=\"size\" max=\"4096x2160\"/></MediaCodec></Decoders>"
                + "<Encoders><MediaCodec name=\"e\" type=\"video/hevc\"><Limit name=\"size\" max=\"1280x720\"/></MediaCodec></Encoders>"
                + "</MediaCodecs>";
        assertNull(readXml(noLimit, MEDIA_CODEC_H264, "Decoders"));
        assertNull(readXml(noLimit, MEDIA_CODEC_H264, "Encoders"));
    }

    /**
     * readXML is private and static, so it is invoked with a null receiver; the name and the three
     * parameter types must match exactly, or getDeclaredMethod throws NoSuchMethodException.
     */
    private static String readXml(String xml, String mime, String section) throws Exception {
        Method readXML = MediaCodecUtils.class.getDeclaredMethod("readXML", InputStream.class, String.class, String.class);
        readXML.setAccessible(true);
        return (String) readXML.invoke(null, new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), mime, section);
    }
}
