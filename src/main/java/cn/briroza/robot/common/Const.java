package cn.briroza.robot.common;

/**
 * Addresses and keys of the app. The hosts are settings: each reads a Java system property and
 * falls back to the product's own address, so a run can point the app at this machine.
 */
public class Const {
    /** API server, with the trailing slash. */
    public static final String API_HOST = System.getProperty("briroza.api", "https://api.example:10450/backstageApi/");
    /** Push channel of the robot. */
    public static final String PUSH_HOST = System.getProperty("briroza.push.host", "push.example");
    public static final int PUSH_PORT = Integer.getInteger("briroza.push.port", 10451);
    /** The robot's own hotspot. */
    public static final String HOTSPOT_HOST = System.getProperty("briroza.hotspot", "192.168.43.1");
    /** Where the smart-config datagrams go. */
    public static final String SMART_CONFIG_HOST = System.getProperty("briroza.smartconfig", "255.255.255.255");

    public static final String FEEDBACK_SAVE = API_HOST + "account/feedbackApp/save";
    public static final String HUIBEN_TINGTING = API_HOST + "h5/huiben.html";
    public static final String USER_PUSH_RECORD = API_HOST + "push/record";
    public static final String GET_FAVOURITE_ALBUM = API_HOST + "favourite/list";
    public static final String GET_ALBUM_COLLECTION = API_HOST + "album/songs";
    public static final String DEL_FAVOURITE_SONG = API_HOST + "favourite/delete";
    public static final String PUSH_FAVOURITE_ALBUM = API_HOST + "favourite/add";
    public static final String APPLY_FEED_BACK = API_HOST + "feedback/opinion";
    public static final String GET_CATEGORY = API_HOST + "category/list";
    public static final String SEND_CODE = API_HOST + "account/sendCode";
    public static final String REGISTER = API_HOST + "account/register";
    public static final String RESET_PASSWORD = API_HOST + "account/resetPassword";
    public static final String AGREEMENT = API_HOST + "agreement";
    public static final String BIND_DEVICE = API_HOST + "device/bind";

    public static final String EXTRA_MID = "mid";
}
