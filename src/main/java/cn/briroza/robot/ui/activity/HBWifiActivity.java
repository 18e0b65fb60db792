/*
 * Puts a robot device on the user's Wi-Fi network by one of two routes that share the SSID and
 * password fields. On the first route, the main button pads the login uid, appends the password,
 * and runs a LinkTask; its LinkEncoder sends packets while a UDP listener waits for a byte equal
 * to the encoder's random char. On the second route, the phone joins the device hotspot named by
 * WIFI_NAME, and a TCP ConnectThread to Const.HOTSPOT_HOST reports back through handler. On
 * DEVICE_CONNECTED the app sends "ssid;password;uid", and on SEND_MSG_SUCCSEE the phone joins that
 * network itself. A BindCMDEvent with command 121000 then opens AddDeviceActivity, and an OK
 * result moves on to MainActivity.
 */
package cn.briroza.robot.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.bean.BindCMDEvent;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.ui.MainActivity;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.wifiSocket.thread.ConnectThread;
import cn.briroza.robot.utils.wifiSocket.thread.ListenerThread;

import com.demo.samrtconfig.LinkEncoder;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HBWifiActivity extends AppCompatActivity implements View.OnClickListener {

    EditText wifiname;
    EditText wifipassword;
    Button button;
    Button funtion2;
    Button funtion1;
    TextView tv;
    Button sendwifi;
    Spinner spinner;
    wifipulladapter mPubSpinerPopWindow;

    LinearLayout erweimalayout,wifilayout,guidelayout ;
    ImageView iv;
    /**
     * Popup opened by funtion1 over the page while the user joins the device hotspot; getWifiname
     * dismisses it once the current SSID equals WIFI_NAME.
     */
    wifiguide wifiguide;
    String robotwifi;
    RelativeLayout iback;


    ImageView view;
    /**
     * 连接线程
     */
    private ConnectThread connectThread = null;
    /**
     * 监听线程
     */
    private ListenerThread listenerThread;
    /**
     * Handles the status codes declared near the end of the class and is the handler handed to
     * each ConnectThread. Because it is built with the activity, it runs on the main thread, so
     * every socket write below is pushed onto a new thread instead of being done here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DEVICE_CONNECTING:
                    break;
                case DEVICE_CONNECTED:
                    LogUtil.debug("设备连接成功");

                    // Read on the main thread and captured by the worker, which only needs its
                    // uid.
                    LoginInfoBean loginInfoBean = APPDataPersistent.getInstance().getLoginInfoBean();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {


                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            if (connectThread != null) {
                                // Payload is SSID, password and uid joined by semicolons; for
                                // example "Home", "12345678" and uid "42" give "Home;12345678;42".
                                // This route does not pad the uid.
                                connectThread.sendData(wifiname.getText()+";"+wifipassword.getText()+";"+loginInfoBean.getUid());// 向服务器端发送信息
                            } else {
                                Log.e("AAA", "connectThread == null");
                            }

                        }
                    }).start();
                    break;

                case SEND_MSG_SUCCSEE:
                    LogUtil.debug("发送消息成功:" + msg.getData().getString("MSG"));
                    // onClick only lets through a password that is empty or at least 8 characters
                    // long; an empty one selects an open network and any other selects WPA.
                    if(wifipassword.getText().length()==0){
                        connectWifi(wifiname.getText().toString(),"","OPEN");
                    }else {
                        connectWifi(wifiname.getText().toString(),wifipassword.getText().toString(),"WPA");

                    }
                    break;
                case SEND_MSG_ERROR:
                    LogUtil.debug("发送消息失败:" + msg.getData().getString("MSG"));
                    break;
                // Answers each received message with a fixed reply on a worker thread; as the last
                // case it needs no break.
                case GET_MSG:
                    LogUtil.debug("收到消息:" + msg.getData().getString("MSG"));
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if(connectThread!=null){

                                connectThread.sendData("wo连接成功了");// 向服务器端发送信息
                            }else{
                                Log.e("AAA", "connectThread == null");
                            }
                        }
                    }).start();
            }

        }
    };

    /**
     * Wraps both strings in double quotes, as WifiConfiguration expects for text SSIDs and
     * pre-shared keys, so "Home" becomes "\"Home\"". It then adds and enables the network and
     * forces a reconnect to the first saved entry whose SSID matches.
     */
    public void connectWifi(String userSSID,String userPassword,String userSecureType){
        String tempSSID="\""+userSSID+"\"";
        String tempPassWord="\""+userPassword+"\"";
        String tempSecureType=userSecureType;

        WifiConfiguration wific = createWifiInfo(tempSSID,tempPassWord,tempSecureType);


        WifiManager mWifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        int networkId = mWifiManager.addNetwork(wific); //将配置好的特定WIFI密码信息添加,添加完成后默认是不激活状态，成功返回ID，否则为-1
        mWifiManager.enableNetwork(networkId,true);     //连接配置好指定ID的网络

        // The match is on the quoted SSID, so the entry chosen may be an earlier saved profile for
        // the same name rather than the one just added.
        List<WifiConfiguration> configuredWifis = mWifiManager.getConfiguredNetworks();
        for(WifiConfiguration configuredWifi : configuredWifis){
            if(configuredWifi.SSID!=null && configuredWifi.SSID.equals(tempSSID)){
                mWifiManager.disconnect();
                mWifiManager.enableNetwork(configuredWifi.networkId,true);
                mWifiManager.reconnect();
                break;
            }
        }



    }

    /**
     * tempSecureType picks the key settings, and only the "WPA" branch uses tempPassWord. Any
     * other type returns a configuration that holds just the SSID.
     */
    public  WifiConfiguration createWifiInfo(String tempSSID,String tempPassWord,String tempSecureType){
        WifiConfiguration wifiConfiguration = new WifiConfiguration();
        wifiConfiguration.SSID = tempSSID;

        if(tempSecureType.equals("OPEN")){
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);

        }else if(tempSecureType.equals("WEP")){
            wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            wifiConfiguration.wepTxKeyIndex = 0;


        }else if(tempSecureType.equals("WPA")){
            wifiConfiguration.preSharedKey = tempPassWord;
            wifiConfiguration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            wifiConfiguration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            wifiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            wifiConfiguration.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            wifiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            wifiConfiguration.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            wifiConfiguration.status = WifiConfiguration.Status.ENABLED;
        }

        return wifiConfiguration;
    }


    /**
     * Empty handler used only to post runnables onto the main thread, because getWifiname also
     * runs on the polling thread started by funtion1.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_wifi);
        // Registration is paired with the unregister in onDestroy, so onMessageEvent only fires
        // while this screen exists.
        EventBus.getDefault().register(this);

        view=(ImageView) findViewById(R.id.line);

        wifiname = (EditText) findViewById(R.id.name);
        wifipassword = (EditText) findViewById(R.id.password);
        wifipassword.requestFocus();
        button = (Button) findViewById(R.id.button);
        button.setOnClickListener(this);
        button.setText(getText(R.string.send));
        funtion2 = (Button) findViewById(R.id.funtion2);
        funtion2.setOnClickListener(this);
        funtion1 = (Button) findViewById(R.id.funtion1);
        funtion1.setOnClickListener(this);
        sendwifi = (Button) findViewById(R.id.sendwifi);
        sendwifi.setOnClickListener(this);
        tv = (TextView) findViewById(R.id.tvfun1);
        spinner=(Spinner)findViewById(R.id.simplespinner);


        erweimalayout =(LinearLayout) findViewById(R.id.erweimalayout);
        wifilayout=(LinearLayout)findViewById(R.id.wifi);
        guidelayout=(LinearLayout)findViewById(R.id.guide);
        iv = (ImageView)findViewById(R.id.erweima);
        wifiguide = new wifiguide(this);

        // Prefills the SSID field with the network the phone is on now, if one is found.
        String name = getWifiname();
        if(name!=null){
            wifiname.setText(name);
        }
        sendwifi.setText("发送wifi信息给设备");

        iback=(RelativeLayout) findViewById(R.id.iv_back);
        iback.setOnClickListener(this);
        // Fills the spinner with the current scan results; picking an entry overwrites the SSID
        // field.
        testSpinner1(getwifilist());

        guidelayout.setVisibility(View.GONE);
        wifilayout.setVisibility(View.VISIBLE);

        WifiManager wifiManager = (WifiManager) this.getSystemService(WIFI_SERVICE);
        // Only warns; the screen still opens with whatever scan results and SSID were available.
        if(!wifiManager.isWifiEnabled()){
            Toast.makeText(this,"WIFI未连接，请连接WIFI",Toast.LENGTH_LONG).show();
        }

    }



    /**
     * Returns one entry per scan result, in scan order. Null SSIDs are dropped, duplicates from
     * several access points are kept, and one leading and one trailing quote are stripped, so
     * "\"Home\"" becomes "Home".
     */
    private List<String> getwifilist() {
        WifiManager mWifiManager = (WifiManager) this
                .getSystemService(Context.WIFI_SERVICE);
        int wifiState = mWifiManager.getWifiState();
        WifiInfo info = mWifiManager.getConnectionInfo();
        List<String> list = new ArrayList<>();


        final List<ScanResult> scanResults = mWifiManager.getScanResults();
        for(int i=0;i<scanResults.size();i++){
            ScanResult result = scanResults.get(i);
            LogUtil.debug(i+"wifi - "+result.SSID);
            String ssid =result.SSID;
            if(ssid!=null){
                if (ssid.startsWith("\"")) {
                    ssid = ssid.substring(1, ssid.length());
                }
                if (ssid.endsWith("\"")) {
                    ssid = ssid.substring(0, ssid.length() - 1);
                }
                list.add(ssid);
            }
        }
        return  list;
    }

    /**
     * Returns the current SSID and, as a side effect, switches the page to the send-Wi-Fi view
     * when that SSID equals WIFI_NAME.
     */
    private String getWifiname() {
        WifiManager mWifiManager = (WifiManager) this
                .getSystemService(Context.WIFI_SERVICE);
        int wifiState = mWifiManager.getWifiState();
        WifiInfo info = mWifiManager.getConnectionInfo();

        final List<ScanResult> scanResults = mWifiManager.getScanResults();
        for(int i=0;i<scanResults.size();i++){
            ScanResult result = scanResults.get(i);
            LogUtil.debug(i+"wifi - "+result.SSID);
        }

        String ssid = null;
        if(info!=null){
            // Drops the first and last characters, which turns "\"Home\"" into "Home" and
            // Android's "<unknown ssid>" into "unknown ssid", the value tested next.
            ssid = info.getSSID().substring(1,info.getSSID().length()-1);
        }
        if (ssid == null || ssid.equals("unknown ssid")) {
            ConnectivityManager connManager = (ConnectivityManager)getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo nWifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            String extraInfo = nWifiInfo.getExtraInfo();
            // the SSID from the network info is only used when present
            if (extraInfo != null)
            {
                if (extraInfo.startsWith("\"")) {
                    extraInfo = extraInfo.substring(1, extraInfo.length());
                }
                if (extraInfo.endsWith("\"")) {
                    extraInfo = extraInfo.substring(0, extraInfo.length() - 1);
                }
                ssid = extraInfo;
            }
        }

        // The UI switch is posted through mHandler because this method is also polled from a
        // background thread. It dismisses the guide, shows the send-Wi-Fi button in place of the
        // main button, and reloads the network list.
        if(WIFI_NAME.equals(ssid)){
            if(wifiguide!=null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        wifiguide.dismiss();

                        guidelayout.setVisibility(View.GONE);
                        wifilayout.setVisibility(View.VISIBLE);
                        sendwifi.setVisibility(View.VISIBLE);
                        button.setVisibility(View.GONE);
                        testSpinner1(getwifilist());
                    }
                });
            }
        }

        LogUtil.debug("wifi - "+ ssid);

        return ssid;
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code comes from onMessageEvent, which starts AddDeviceActivity with it.
        if(requestCode==ADD_DEVICE_REQUEST_CODE){
            if(resultCode== Activity.RESULT_OK){
                LogUtil.TEST("绑定成功");
                Toast.makeText(this,"绑定成功",Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, MainActivity.class));
            }else{
                Toast.makeText(this,"绑定失败请重新扫码",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button:
                // Rejects passwords of 1 to 7 characters; an empty password is allowed for open
                // networks, so "abc12" is refused but "" passes.
                if (wifipassword.getText().length() < 8&&wifipassword.getText().length()!=0) {
                    Toast.makeText(this,getString(R.string.password8),Toast.LENGTH_SHORT).show();
                } else {
                    // For example, uid "42" becomes "00000042"; a uid of 8 or more characters is
                    // left as is.
                    String uid = APPDataPersistent.getInstance().getLoginInfoBean().getUid();

                    int len=uid.length();

                    // pad the uid with leading zeros to 8 characters
                    if(len<8){
                        for(int i=0;i<(8-len);i++){
                            uid = "0"+uid;
                        }
                    }

                    // Padded uid followed by the password, for example "00000042" + "12345678"
                    // gives "0000004212345678"; this becomes the second LinkEncoder argument.
                    final String rtos = uid + wifipassword.getText();
                    LogUtil.debug("rtos =" + uid + " " + wifiname.getText().toString());
                    Toast.makeText(this, rtos + " " + wifiname.getText().toString(), Toast.LENGTH_SHORT).show();
                    String wifi = wifiname.getText().toString();
                    try {
                        // getBytes uses the platform charset, which is UTF-8 on Android, so on
                        // Android this round trip returns the same text.
                        wifi = new String(wifiname.getText().toString().getBytes(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // A new LinkTask is built per click, since an AsyncTask can be executed only
                    // once.
                    final LinkTask posttask = new LinkTask(HBWifiActivity.this, new LinkEncoder(wifi, rtos));
                    posttask.execute();
                }
                break;
            case R.id.funtion1:

                int width=((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();

                wifiguide.setWidth(width);
                // The popup height is 1.1 times the screen width, for example 1188 pixels on a
                // 1080-pixel-wide screen.
                wifiguide.setHeight((int) (width*1.1));
                backgroundAlpha(0.5f);

                wifiguide.showAsDropDown(tv,0,0);

                // Checks the SSID once a second and ends when it equals WIFI_NAME; the switch to
                // the send view is done inside getWifiname, not here.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while (true) {
                            if (WIFI_NAME.equals(getWifiname())) {
                                break;
                            } else {
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }).start();

                break;
            case R.id.funtion2:

                // Skips the guide and shows the SSID and password form with a fresh network list.
                guidelayout.setVisibility(View.GONE);
                wifilayout.setVisibility(View.VISIBLE);
                testSpinner1(getwifilist());

                break;

            case R.id.iv_back:
                finish();
                break;
            case R.id.sendwifi:
                if (wifipassword.getText().length() < 8&&wifipassword.getText().length()!=0) {
                    Toast.makeText(this,getString(R.string.password8),Toast.LENGTH_SHORT).show();
                } else {
                    // Same password rule as the main button; then the TCP route starts.
                    ConnectSocket();
                }
                break;

        }
    }

    /**
     * Opens the socket on a worker thread, because Android forbids network calls on the main
     * thread. Any earlier ConnectThread is closed before the field is replaced, so one connection
     * is kept at a time. A failed connect is only logged.
     */
    private void ConnectSocket() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    Socket socket = new Socket(Const.HOTSPOT_HOST, PORT);
                    if (connectThread != null) {
                        connectThread.close();
                    }
                    connectThread = new ConnectThread(socket, handler);
                    connectThread.start();
                } catch (IOException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            LogUtil.debug("通信连接失败" + 1);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Applies to the whole activity window; 0.5 dims the page behind the guide popup.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    /**
     * SSID of the device hotspot; both the SSID poll and getWifiname compare against it to detect
     * that the phone has joined.
     */
    public static final String WIFI_NAME = "Robot_Hotspot";

    /**
     * TCP port used with Const.HOTSPOT_HOST for the hotspot route.
     */
    private static final int PORT = 6806;


    /**
     * 绑定设备请求码
     */
    public static final int ADD_DEVICE_REQUEST_CODE = 10001;

    /**
     * 设备开始连接
     */
    public static final int DEVICE_CONNECTING = 1;

    /**
     * 设备连接成功
     */
    public static final int DEVICE_CONNECTED = 2;

    /**
     * 发送datastream信息成功
     */
    public static final int SEND_MSG_SUCCSEE = 3;
    /**
     * 发送datastream信息失败
     */
    public static final int SEND_MSG_ERROR = 4;
    /**
     * 收到设备发送的信息
     */
    public static final int GET_MSG = 6;


    /**
     * Delivered on the main thread. Only command 121000 acts: it passes the event's mid to
     * AddDeviceActivity, whose result comes back through onActivityResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BindCMDEvent event) {
        if (event.getCmd() == 121000) {
            Intent intent = new Intent(HBWifiActivity.this, AddDeviceActivity.class);
            intent.putExtra(Const.EXTRA_MID, event.getMid());
            startActivityForResult(intent, ADD_DEVICE_REQUEST_CODE);
        }
    }

    /**
     * onPreExecute shows a progress dialog, starts a seconds counter, and starts a UDP listener.
     * doInBackground asks the encoder to send, and onPostExecute reports success or timeout from
     * mDone. Dismissing the dialog before success cancels the task.
     */
    private class LinkTask extends AsyncTask<Void, Void, Void> implements
            DialogInterface.OnDismissListener {
        /**
         * Hides the activity's PORT inside this class; the encoder sends to it and the listener
         * binds to it.
         */
        private static final int PORT = 10000;
        /**
         * The listener needs a count above this value, so with 0 a single matching byte counts as
         * confirmation.
         */
        private static final int REPLY_BYTE_CONFIRM_TIMES = 0;
        private Context mContext;
        private LinkEncoder mLinkEncoder;
        private char mRandomChar;
        private ProgressDialog mDialog;
        /**
         * Volatile because the listener thread sets it and the main thread reads it in
         * onPostExecute and onDismiss.
         */
        private volatile boolean mDone = false;
        private int test_time = 0;
        private Timer timer;
        private TimerTask task;
        /**
         * While it is held, the Wi-Fi driver passes multicast and broadcast packets up to the app,
         * which the listener relies on.
         */
        private WifiManager.MulticastLock lock;

        public LinkTask(Activity context, LinkEncoder linkEncoder) {
            mContext = context;
            mDialog = new ProgressDialog(mContext);
            mDialog.setOnDismissListener(this);
            mLinkEncoder = linkEncoder;
            // The byte the device is expected to echo back; the listener compares every received
            // byte with it.
            mRandomChar = linkEncoder.getRandomChar();
            WifiManager manager = (WifiManager) mContext.getSystemService(android.content.Context.WIFI_SERVICE);
            lock = manager.createMulticastLock("test wifi");
        }

        @Override
        protected void onPreExecute() {
            mDialog.setMessage("Connecting ...");
            mDialog.show();

            timer = new Timer();
            test_time = 0;
            task = new TimerTask() {
                @Override
                public void run() {
                    test_time++;
                }
            };
            // No delay and a 1000 ms period, so test_time counts elapsed seconds; after seven
            // ticks it is 7.
            timer.schedule(task, 0, 1000);

            new Thread(new Runnable() {
                @Override
                public void run() {
                    DatagramSocket datagramSocket = null;
                    try {
                        byte[] message = new byte[1024];
                        // The lock is taken before the socket is created, so both exit paths below
                        // release it exactly once.
                        lock.acquire();
                        datagramSocket = new DatagramSocket(PORT);
                        DatagramPacket datagramPacket = new DatagramPacket(message,
                                message.length);
                        // Makes receive return every second, so the loop can notice the task has
                        // FINISHED instead of blocking indefinitely.
                        datagramSocket.setSoTimeout(1000);
                        Log.d("LinkTask", "start receive packet thread....!");
                        int replyByteCounter = 0;
                        while (true) {
                            if (getStatus() == Status.FINISHED)
                                break;
                            try {
                                datagramSocket.receive(datagramPacket);
                                byte[] ms = datagramPacket.getData();
                                // This is the length of the 1024-byte buffer, not of the received
                                // packet, so every byte in the buffer is scanned.
                                int ms_len = ms.length;

                                for (int i = 0; i < ms_len; i++) {
                                    if (ms[i] == mRandomChar) {
                                        Log.d("LinkTask",
                                                "receive mRandomChar packet !!!!"
                                                        + "replyByteCounter:"
                                                        + replyByteCounter
                                                        + "remote IP:"
                                                        + datagramPacket.getAddress());
                                        ++replyByteCounter;
                                    }
                                }
                                // When a match is seen, sending stops and mDone is set before the
                                // loop exits.
                                if (replyByteCounter > REPLY_BYTE_CONFIRM_TIMES) {
                                    Log.d("LinkTask",
                                            "receive all packet connect scuess!!! !");
                                    mDone = true;
                                    mLinkEncoder.stopPacket();
                                    break;
                                }
                            } catch (SocketTimeoutException e) {
                                e.printStackTrace();
                                Log.e("LinkTask",
                                        "receive  packet timeout Exception!!! !");
                            } catch (IOException e) {
                                e.printStackTrace();
                                Log.e("LinkTask",
                                        "receive  packet IOException!!! !");
                            }
                        }
                        datagramSocket.close();
                        lock.release();
                    } catch (SocketException e1) {
                        e1.printStackTrace();
                        if (datagramSocket != null) {
                            datagramSocket.close();
                        }
                        lock.release();
                    }
                }
            }).start();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The boolean from sendPacket is only logged; the outcome shown to the user comes from
            // mDone.
            if (mLinkEncoder.sendPacket(PORT)) {
                Log.d("LinkTask", "sendPacket scuess!");
            }
            return null;
        }

        /**
         * Called in place of onPostExecute after cancel; it stops the counter and the encoder.
         */
        @Override
        protected void onCancelled(Void result) {
            test_time = 0;
            timer.cancel();
            mLinkEncoder.stopPacket();
            Toast.makeText(getApplicationContext(), "Wifi Smart Config Cancelled.",
                    Toast.LENGTH_LONG).show();
        }

        @Override
        protected void onPostExecute(Void result) {
            // Dismissing here also fires onDismiss, which calls stopPacket again.
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            // For example, success after 7 ticks shows "Wifi Smart Config Successfully Done!time =
            // 7".
            String message = mDone ? "Wifi Smart Config Successfully Done!" + "time = " + String.valueOf(test_time): "Wifi Smart Config Timeout.";
            Toast.makeText(getApplicationContext(), message,
                    Toast.LENGTH_LONG).show();
            test_time = 0;
            timer.cancel();
            mLinkEncoder.stopPacket();
        }

        /**
         * Both branches stop sending. Only without a confirmation does it call cancel(true), which
         * interrupts doInBackground so that onCancelled runs instead of onPostExecute.
         */
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (mDone) {
                mLinkEncoder.stopPacket();
            } else {
                mLinkEncoder.stopPacket();
                cancel(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate and closes any open hotspot socket thread.
        EventBus.getDefault().unregister(this);
        if (connectThread != null) {
            connectThread.close();
        }
    }




    /**
     * Builds a fresh adapter over list and preselects position 0 without animation. The listener
     * copies the chosen SSID into the SSID field and makes the spinner's own label transparent, so
     * the name appears only in the field. With an empty list, nothing can be selected.
     */
    private void testSpinner1(final List<String> list) {
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, list);

        int temp=0;
        spinnerAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        spinner.setSelection(temp, false);
        spinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
                                       long arg3) {
                wifiname.setText(list.get(arg2));

                TextView tv = (TextView) arg1;
                tv.setTextColor(Color.TRANSPARENT);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }
}
