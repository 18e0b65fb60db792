/*
 * Holds TUTK codec ids and audio, preview and encoder constants, plus static helpers that turn
 * codec ids into audio buffer sizes and MIME types into video ids. Two static brand-to-model maps,
 * seeded in static blocks and extended through addEncodeSupport, are read by getEncodeSupport to
 * choose the soft, gray or normal encode mode for the running device. The two XML helpers open the
 * system media codecs file and hand it to readXML, which walks the Decoders or Encoders section
 * and returns the max attribute of the first Limit in the MediaCodec of the requested MIME type.
 */
package com.tutk.libTUTKMedia.utils;

import android.os.Build;
import android.util.ArrayMap;
import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import org.xmlpull.v1.XmlPullParser;

public class MediaCodecUtils {
    private static final String TAG = "MediaCodecUtils";

    /**
     * Video codec ids are consecutive from 0x4c to 0x50; getVideoID maps MIME strings to only the
     * H264 and HEVC ids.
     */
    public final static int TUTK_VIDEO_MPEG4 = 0x4c;
    public final static int TUTK_VIDEO_H263 = 0x4d;
    public final static int TUTK_VIDEO_H264 = 0x4e;
    public final static int TUTK_VIDEO_MJPEG = 0x4f;
    public final static int TUTK_VIDEO_HEVC = 0x50;

    /**
     * Audio ids are not declared in numeric order: ADPCM 0x8b and PCM 0x8c fall between G711A 0x8a
     * and SPEEX 0x8d.
     */
    public final static int TUTK_AUDIO_AAC_RAW = 0x86;
    public final static int TUTK_AUDIO_AAC_ADTS = 0x87;
    public final static int TUTK_AUDIO_AAC_LATM = 0x88;
    public final static int TUTK_AUDIO_G711U = 0x89;
    public final static int TUTK_AUDIO_G711A = 0x8a;
    public final static int TUTK_AUDIO_SPEEX = 0x8d;
    public final static int TUTK_AUDIO_MP3 = 0x8e;
    public final static int TUTK_AUDIO_G726 = 0x8f;
    public final static int TUTK_AUDIO_ADPCM = 0x8b;
    public final static int TUTK_AUDIO_PCM = 0x8c;

    public final static int TUTK_AUDIO_BIT_8 = 8;
    public final static int TUTK_AUDIO_BIT_16 = 16;

    /**
     * These are index values 0 and 1, not channel counts.
     */
    public final static int TUTK_AUDIO_CHANNEL_MONO = 0;
    public final static int TUTK_AUDIO_CHANNEL_STERO = 1;

    public final static int TUTK_AUDIO_SAMPLE_RATE_8K = 8000;
    public final static int TUTK_AUDIO_SAMPLE_RATE_11K = 11000;
    public final static int TUTK_AUDIO_SAMPLE_RATE_16K = 16000;
    public final static int TUTK_AUDIO_SAMPLE_RATE_22K = 22000;
    public final static int TUTK_AUDIO_SAMPLE_RATE_24K = 24000;
    public final static int TUTK_AUDIO_SAMPLE_RATE_32K = 32000;
    public final static int TUTK_AUDIO_SAMPLE_RATE_44K = 44000;
    public final static int TUTK_AUDIO_SAMPLE_RATE_48K = 48000;

    /**
     * Element and attribute names that readXML compares case-insensitively against the parsed
     * media codecs file.
     */
    private static final String XML_MEDIACODEC = "MediaCodec";
    private static final String XML_DECODERS = "Decoders";
    private static final String XML_ENCODERS = "Encoders";
    private static final String XML_LIMIT = "Limit";
    private static final String XML_TYPE = "type";
    private static final String XML_MAX = "max";

    public static final int SCALE_ASPECT = 0;
    public static final int SCALE_ASPECT_FILL = 1;

    public static final int PREVIEW_FPS_LOWEST = 10;
    public static final int PREVIEW_FPS_LOW = 15;
    public static final int PREVIEW_FPS_MIDDLE = 20;
    public static final int PREVIEW_FPS_HIGH = 25;
    public static final int PREVIEW_FPS_HIGHEST = 30;

    /**
     * Each array is a {width, height} pair.
     */
    public static final int[] PREVIEW_RESOLUTION_LOW = new int[]{320, 240};
    public static final int[] PREVIEW_RESOLUTION_MIDDLE = new int[]{640, 480};
    public static final int[] PREVIEW_RESOLUTION_HIGH = new int[]{1280, 720};

    public static final float PREVIEW_BITRATE_LOWEST = 0.25f;
    public static final float PREVIEW_BITRATE_LOW = 0.5f;
    public static final float PREVIEW_BITRATE_MIDDLE = 1f;
    public static final float PREVIEW_BITRATE_HIGH = 2f;
    public static final float PREVIEW_BITRATE_HIGHEST = 4f;

    public static final int PREVIEW_GOP_LOW = 3;
    public static final int PREVIEW_GOP_MIDDLE = 2;
    public static final int PREVIEW_GOP_HIGH = 1;

    public static final String MEDIA_CODEC_H264 = "video/avc";
    public static final String MEDIA_CODEC_HEVC = "video/hevc";

    // soft encode priority is above gray encode
    public static final int ENCODE_NORMAL = 0;

    // use gray to encode
    public static final int ENCODE_GRAY = 1;

    // use soft to encode
    public static final int ENCODE_SOFT = 2;

    // gray encode white list
    private static final ArrayMap<String, String> ENCODE_GRAY_LIST = new ArrayMap<>();

    /**
     * Each row is {brand, model}; a null model makes getEncodeSupport match every model of that
     * brand.
     */
    private static final String[][] ENCODE_GRAY_SUPPORT = new String[][]{
            {"meizu", null},
            {"samsung", null},
            {"yyd", null}
    };

    static {
        // put overwrites, so a brand listed twice would keep only its last model.
        for (String[] clSupport : ENCODE_GRAY_SUPPORT) {
            ENCODE_GRAY_LIST.put(clSupport[0], clSupport[1]);
        }
    }

    // soft encode white list
    private static final ArrayMap<String, String> ENCODE_SOFT_LIST = new ArrayMap<>();

    /**
     * Rows follow the same {brand, model} layout as the gray list, and a null model again matches
     * the whole brand.
     */
    private static final String[][] ENCODE_SOFT_SUPPORT = new String[][]{
            {"allwinner", null},
            {"honor", null},
            {"huawei", null}
    };

    static {
        for (String[] clSupport : ENCODE_SOFT_SUPPORT) {
            ENCODE_SOFT_LIST.put(clSupport[0], clSupport[1]);
        }
    }

    /**
     * 2 * 256 gives 512 bytes per PCM encode input.
     */
    public static final int AUDIO_ENCODE_PCM_IN = 2 * 256;
    public static final int AUDIO_ENCODE_SPEEX_IN = 320;
    public static final int AUDIO_ENCODE_G7XX_IN = 640;
    public static final int AUDIO_ENCODE_ADPCM_IN = 1280;
    public static final int AUDIO_ENCODE_AAC_IN = 320;

    public static final int AUDIO_DECODE_PCM_OUT = 65535;
    public static final int AUDIO_DECODE_AAC_OUT = 65535;
    public static final int AUDIO_DECODE_SPEEX_OUT = 320;
    public static final int AUDIO_DECODE_G7XX_OUT = 65535;
    public static final int AUDIO_DECODE_ADPCM_OUT = 65535;
    public static final int AUDIO_DECODE_MP3_OUT = 65535;

    /**
     * Returns the decode output buffer size for an audio codec id; the result depends only on
     * audioType.
     */
    public static int getDecodeAudioOutputBufferSize(int audioType, int sampleRate) {
        switch (audioType) {
            case TUTK_AUDIO_PCM:
                return AUDIO_DECODE_PCM_OUT;
            case TUTK_AUDIO_AAC_RAW:
            case TUTK_AUDIO_AAC_ADTS:
            case TUTK_AUDIO_AAC_LATM:
                return AUDIO_DECODE_AAC_OUT;
            case TUTK_AUDIO_MP3:
                return AUDIO_DECODE_MP3_OUT;
            case TUTK_AUDIO_SPEEX:
                return AUDIO_DECODE_SPEEX_OUT;
            case TUTK_AUDIO_G711U:
            case TUTK_AUDIO_G711A:
            case TUTK_AUDIO_G726:
                return AUDIO_DECODE_G7XX_OUT;
            case TUTK_AUDIO_ADPCM:
                return AUDIO_DECODE_ADPCM_OUT;
        }
        // Any id not listed, such as a video id like 0x4e, yields 0.
        return 0;
    }

    /**
     * Returns the per-call encode input size; MP3 has no case here, so it falls through to 0.
     */
    public static int getEncodeAudioInputBufferSize(int audioType, int bitsPerSample) {
        switch (audioType) {
            case TUTK_AUDIO_PCM:
                return AUDIO_ENCODE_PCM_IN;
            case TUTK_AUDIO_AAC_RAW:
            case TUTK_AUDIO_AAC_ADTS:
            case TUTK_AUDIO_AAC_LATM:
                return AUDIO_ENCODE_AAC_IN;
            case TUTK_AUDIO_G711U:
            case TUTK_AUDIO_G711A:
            case TUTK_AUDIO_G726:
                return AUDIO_ENCODE_G7XX_IN;
            case TUTK_AUDIO_ADPCM:
                return AUDIO_ENCODE_ADPCM_IN;
            case TUTK_AUDIO_SPEEX:
                return AUDIO_ENCODE_SPEEX_IN;
        }
        return 0;
    }

    /**
     * Sizes for G711 and G726 are half the input (640 in gives 320 out), ADPCM a quarter (1280 in
     * gives 320 out), PCM passes the input size through, while AAC and Speex use fixed sizes of
     * 65535 and 38.
     */
    public static int getEncodeAudioOutputBufferSize(int audioType, int bitsPerSample, int inBufferSize) {
        switch (audioType) {
            case TUTK_AUDIO_PCM:
                return inBufferSize;
            case TUTK_AUDIO_AAC_RAW:
            case TUTK_AUDIO_AAC_ADTS:
            case TUTK_AUDIO_AAC_LATM:
                return AUDIO_DECODE_AAC_OUT;
            case TUTK_AUDIO_G711U:
            case TUTK_AUDIO_G711A:
            case TUTK_AUDIO_G726:
                return inBufferSize / 2;
            case TUTK_AUDIO_ADPCM:
                return inBufferSize / 4;
            case TUTK_AUDIO_SPEEX:
                return 38;
        }
        return 0;
    }

    /**
     * mime must not be null, since a switch on a null String throws NullPointerException; any
     * other MIME string returns 0.
     */
    public static int getVideoID(String mime) {
        switch (mime) {
            case MediaCodecUtils.MEDIA_CODEC_HEVC:
                return MediaCodecUtils.TUTK_VIDEO_HEVC;
            case MediaCodecUtils.MEDIA_CODEC_H264:
                return MediaCodecUtils.TUTK_VIDEO_H264;
            default:
                break;
        }
        return 0;
    }

    /**
     * Records a brand, with an optional model, in the gray or soft list and returns that live map,
     * so later getEncodeSupport calls see the entry. Because the map holds one value per key,
     * adding a brand again replaces its earlier model. ENCODE_NORMAL or any other type changes
     * nothing and returns null; a null brand is logged and then returns null.
     */
    public static ArrayMap<String, String> addEncodeSupport(String brand, String model, int type) {
        MediaLogUtils.i(TAG, "addEncodeSupport brand = " + brand + " model = " + model + " encodeType = " + type);
        if (brand == null) {
            return null;
        }

        // Stored keys are lowercase, which keeps every brand key unique under the case-insensitive
        // lookup in getEncodeSupport.
        String brandLowerCase = brand.toLowerCase();
        // A null model stays null, meaning every model of the brand.
        String modelLowerCase = model == null ? model : model.toLowerCase();

        if (type == ENCODE_GRAY) {
            ENCODE_GRAY_LIST.put(brandLowerCase, modelLowerCase);
            return ENCODE_GRAY_LIST;
        }
        if (type == ENCODE_SOFT) {
            ENCODE_SOFT_LIST.put(brandLowerCase, modelLowerCase);
            return ENCODE_SOFT_LIST;
        }

        return null;
    }

    /**
     * Matches Build.BRAND and Build.MODEL case-insensitively, first against the soft list and then
     * against the gray list. For example, BRAND "HUAWEI" hits the seeded key "huawei", whose model
     * is null, and returns ENCODE_SOFT.
     */
    public static int getEncodeSupport() {
        String brand = Build.BRAND;
        String model = Build.MODEL;
        MediaLogUtils.i(TAG, "getEncodeSupport brand = " + brand + " model = " + model);
        Iterator<String> itSoft = ENCODE_SOFT_LIST.keySet().iterator();
        while (itSoft.hasNext()) {
            String softItemBrand = itSoft.next();
            if (softItemBrand != null && softItemBrand.equalsIgnoreCase(brand)) {
                String softItemModel = ENCODE_SOFT_LIST.get(softItemBrand);
                if (softItemModel == null) {
                    return ENCODE_SOFT;
                } else if (softItemModel.equalsIgnoreCase(model)) {
                    return ENCODE_SOFT;
                } else {
                    // Keys are unique lowercase brands, so no later key can match this brand; the
                    // search ends and moves on to the gray list.
                    break;
                }
            }
        }

        Iterator<String> itGray = ENCODE_GRAY_LIST.keySet().iterator();
        while (itGray.hasNext()) {
            String grayItemBrand = itGray.next();
            if (grayItemBrand != null && grayItemBrand.equalsIgnoreCase(brand)) {
                String grayItemModel = ENCODE_GRAY_LIST.get(grayItemBrand);
                if (grayItemModel == null) {
                    return ENCODE_GRAY;
                } else if (grayItemModel.equalsIgnoreCase(model)) {
                    return ENCODE_GRAY;
                } else {
                    // The brand matched with a different model, so the result falls through to
                    // ENCODE_NORMAL.
                    break;
                }
            }
        }

        return ENCODE_NORMAL;
    }

    /**
     * If the file cannot be opened, the exception is printed and null returned; otherwise readXML
     * closes the stream.
     */
    public static String getVideoSupportDecodeMax(String mimeType) {
        File configFile = new File("/system/etc/media_codecs.xml");
        FileInputStream in = null;
        try {
            in = new FileInputStream(configFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (in != null) {
            return readXML(in, mimeType, XML_DECODERS);
        }
        return null;
    }

    /**
     * Same as the decode lookup, but searches the Encoders section.
     */
    public static String getVideoSupportEncodeMax(String mimeType) {
        File configFile = new File("/system/etc/media_codecs.xml");
        FileInputStream in = null;
        try {
            in = new FileInputStream(configFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (in != null) {
            return readXML(in, mimeType, XML_ENCODERS);
        }
        return null;
    }

    /**
     * Returns the max attribute string or null; the finally block closes the stream on every path,
     * including the early return from inside the loop.
     */
    private static String readXML(InputStream in, String mimeType, String tag) {
        XmlPullParser parser = Xml.newPullParser();
        String supportMax = null;
        try {
            parser.setInput(in, "UTF-8");

            boolean isTag = false;
            boolean isType = false;

            int event = parser.getEventType();
            // isTag and isType hold while inside the section and the matching MediaCodec, and are
            // cleared at their END_TAG. The first Limit element of any name inside that MediaCodec
            // returns its max.
            while (event != XmlPullParser.END_DOCUMENT) {
                // getName is null for text and document events, but it is compared only in the tag
                // cases.
                String name = parser.getName();
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        // The section tag is checked before MediaCodec, so a MediaCodec is
                        // considered only inside the requested Decoders or Encoders block.
                        if (tag.equalsIgnoreCase(name)) {
                            isTag = true;
                        } else if (XML_MEDIACODEC.equalsIgnoreCase(name) && isTag) {
                            String type = parser.getAttributeValue(null, XML_TYPE);
                            // A MediaCodec without a type attribute gives null here, which never
                            // matches; a null mimeType would throw and be caught below.
                            if (mimeType.equalsIgnoreCase(type)) {
                                isType = true;
                            }
                        } else if (XML_LIMIT.equalsIgnoreCase(name) && isType) {
                            // An absent max attribute makes this null, and that null is still
                            // returned.
                            supportMax = parser.getAttributeValue(null, XML_MAX);
                            MediaLogUtils.i(TAG, mimeType + " supportMax: " + supportMax);
                            // the first matching limit is the result
                            return supportMax;
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Leaving any MediaCodec clears isType, so Limits in later codecs are
                        // ignored until another type matches.
                        if (XML_MEDIACODEC.equalsIgnoreCase(name)) {
                            isType = false;
                        } else if (tag.equalsIgnoreCase(name)) {
                            isTag = false;
                        }
                        break;
                    default:
                        break;
                }
                event = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when no matching Limit was found, so the value is null.
        return supportMax;
    }
}
