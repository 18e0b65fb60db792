/*
 * Shows an overlay window with playback controls and removes it once the app leaves the
 * foreground. A start command with an intent, when no window exists, reads the start index and the
 * saved playlist, adds the window and starts a thread that polls the app's foreground state. Taps
 * send command codes through NettyManager and update the icon and cover rotation at once; EventBus
 * events, handled on the main thread, update time, state, cover and song name or remove the
 * window. The view field, shared with the watcher thread, must be null before a later start can
 * build a new window.
 */
package cn.briroza.robot.ui.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.AlbumBgEvent;
import cn.briroza.robot.logic.bean.NanerPlayerQuietEvent;
import cn.briroza.robot.logic.bean.PlayStatusEvent;
import cn.briroza.robot.netty.NettyManager;
import cn.briroza.robot.netty.SharedPreferencesUtils;
import cn.briroza.robot.ui.activity.NanerPlaypushActivity;
import cn.briroza.robot.utils.GlideUtils;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.xframework.core.common.utils.DateUtil;

import com.alibaba.fastjson.JSON;
import com.rich.czlylibary.bean.MusicInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用来展示悬浮框的服务
 */
public class NanerFloatingService extends Service {
    TextView mcurrentTime;
    TextView songname;
    /**
     * Written on the main thread and read in a loop by the watcher thread; volatile so the loop
     * sees the null that removal sets. It is set when the window is inflated and set back to null
     * when the window is removed.
     */
    volatile View view;
    ImageView playIv;
    ImageView nextIV;
    /**
     * Local view of the play state: taps flip it at once without waiting for the device, and
     * PlayStatusEvent brings it back in line.
     */
    private boolean isPlaying;
    LinearLayout playlayout;
    RelativeLayout playRl;
    RelativeLayout nextRl;
    ImageView albumbg;
    /**
     * One full turn around the image's centre; interpolator, duration and repeat are set in
     * onCreate.
     */
    RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    LinearInterpolator lin = new LinearInterpolator();
    /**
     * Static, so a list parsed by one service instance stays for later ones in the same process;
     * it is replaced only when the saved string is non-empty.
     */
    private static List<MusicInfo> Songlistbean;
    /**
     * Index from the start intent, defaulting to 0; only onStartCommand writes it, so
     * PlayStatusEvent compares each event's index with the start index rather than with the last
     * one shown.
     */
    int listpos;
    Context context;
    /**
     * Bound to the main looper so the watcher thread can remove the window on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Kept for the watcher thread and the click listeners, which use it after onCreate
        // returns.
        context = this;

        rotate.setInterpolator(lin);
        rotate.setDuration(15000);//设定转一圈的时间
        rotate.setRepeatCount(Animation.INFINITE);//设定无线循环
        rotate.setFillAfter(true); // 动画执行完后是否停留在执行完的状态
        rotate.setStartOffset(1);//执行前的等待时间
        // Registered once per service instance and unregistered in onDestroy; the three
        // onMessageEvent methods then run on the main thread.
        EventBus.getDefault().register(this);
    }

    /**
     * 创建并展示悬浮窗
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Further starts while the window is up change nothing, and the watcher thread from the
        // first start keeps running.
        if (view == null) {
            // A null intent shows no window and starts no thread.
            if (intent != null){
                listpos = intent.getIntExtra("listpos", 0);
                String naner2 = (String) SharedPreferencesUtils.getParam(NanerFloatingService.this, "Nanerplaylist", "");
                // An empty string, the default when nothing is saved, leaves Songlistbean as it
                // was, which may be null or a list from an earlier start.
                if (!naner2.equals("")) {

                    Songlistbean = JSON.parseArray(naner2, MusicInfo.class);
                }



                showFloatingWindow(NanerFloatingService.this);
                // Polls once a second. When the app is in the background, it posts removal of the
                // window to the main thread and ends; it also ends once the window is gone. Nothing
                // watches again until a later start command creates a new window.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while (view != null) {
                            boolean isBackground = isApplicationBroughtToBackground(context);
                            if (isBackground) {
                                //让悬浮窗口消失
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Checked again on the main thread because a quiet event
                                        // or onDestroy may have removed the window between the
                                        // post and this run.
                                        if (view != null) {
                                            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
                                            windowManager.removeViewImmediate(view);
                                            view = null;
                                        }
                                    }
                                });
                                // The thread ends right after posting, before the removal has run;
                                // it does not wait for view to become null.
                                return;
                            }
                            SystemClock.sleep(1000);
                        }
                    }
                }).start();
            }
        }

        // The start mode is whatever Service's default returns; this method adds none of its own.
        return super.onStartCommand(intent, flags, startId);

    }

    /**
     * 出创建悬浮窗
     */
    private void showFloatingWindow(Context context) {

        // Without overlay permission nothing is inflated and view stays null. The watcher thread
        // still starts, and ends at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检测是否有悬浮窗权限
            if (Settings.canDrawOverlays(NanerFloatingService.this)) {
                //获取WindowManager服务
                WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                //实例化自定义悬浮窗
                view = LayoutInflater.from(NanerFloatingService.this).inflate(R.layout.float_item, null);
                // Views are looked up in the newly inflated layout and kept in fields so event
                // handlers can update them; the fields keep pointing at these views after the
                // window is removed.
                mcurrentTime = (TextView) view.findViewById(R.id.tv_currenttime);
                songname = (TextView) view.findViewById(R.id.song_name);
                playIv = (ImageView) view.findViewById(R.id.iv_play);
                nextIV = (ImageView) view.findViewById(R.id.iv_next);
                albumbg = (ImageView) view.findViewById(R.id.album_bg);
                // Picks the cover at listpos, which must be a valid index into the list, since
                // List.get throws otherwise; with no saved list the image keeps its layout
                // default.
                if (Songlistbean != null) {
                    GlideUtils.displayCircleImageView(albumbg, Songlistbean.get(listpos).getPicUrl(), getResources().getDrawable(R.drawable.newloading));
                }
                playRl = (RelativeLayout) view.findViewById(R.id.rl_play);
                // Sends the command and flips the icon, rotation and isPlaying immediately; a
                // later PlayStatusEvent corrects them if the device state differs.
                playRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isPlaying) {//正在播放中
                            NettyManager.getmInstance().demandCMD(130002);
                            playIv.setImageResource(R.drawable.recent_icon_play);
                            albumbg.clearAnimation();
                            isPlaying = false;

                        } else {
                            NettyManager.getmInstance().demandCMD(130001);
                            playIv.setImageResource(R.drawable.recent_icon_pause);
                            albumbg.startAnimation(rotate);
                            isPlaying = true;
                        }
                    }
                });
                nextRl = (RelativeLayout) view.findViewById(R.id.rl_next);
                // Next always leaves the window in the playing state; the rotation is only started
                // when it was stopped, so a running spin is not restarted.
                nextRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NettyManager.getmInstance().demandCMD(130003);
                        if (!isPlaying) {
                            playIv.setImageResource(R.drawable.recent_icon_pause);
                            albumbg.startAnimation(rotate);
                        }
                        isPlaying = true;
                    }
                });
                playlayout = (LinearLayout) view.findViewById(R.id.toPlay);
                playlayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, NanerPlaypushActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//必须设置，否则无法启动
                        // Only this branch adds the isfloat extra; the branch below starts the
                        // same activity without it.
                        intent.putExtra("isfloat", true);
                        context.startActivity(intent);
                    }
                });


                final LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.long_ly);
                final LinearLayout bgly = (LinearLayout) view.findViewById(R.id.float_bg);
                final ImageView floatswitch = (ImageView) view.findViewById(R.id.float_switch);
                RelativeLayout rl1 = (RelativeLayout) view.findViewById(R.id.float_switch_ly);
                // Toggles the long section between shown and gone and swaps the switch icon; both
                // branches set the same background.
                rl1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (linearLayout.getVisibility() == View.VISIBLE) {
                            linearLayout.setVisibility(View.GONE);
                            floatswitch.setImageResource(R.drawable.recent_icon_hidden);
                            bgly.setBackgroundResource(R.drawable.banyuan);
                        } else {
                            linearLayout.setVisibility(View.VISIBLE);
                            floatswitch.setImageResource(R.drawable.recent_icon_display);
                            bgly.setBackgroundResource(R.drawable.banyuan);
                        }
                    }
                });
                //设置LayoutParam
                WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From API 26 overlays must use TYPE_APPLICATION_OVERLAY; older releases take
                    // TYPE_SYSTEM_ALERT.
                    windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {
                    windowParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                }
                windowParams.format = PixelFormat.RGBA_8888;
                // Not focusable, so key input stays with the app underneath while taps on the
                // window itself still reach its listeners.
                windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                // Top-left gravity makes x and y offsets from the screen's top-left corner.
                windowParams.gravity = Gravity.START | Gravity.TOP;
                DisplayMetrics outMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(outMetrics);
                int screenWidth = outMetrics.widthPixels;
                int screenHeight = outMetrics.heightPixels;
                LogUtil.debug("screenHeight " + screenHeight);

                windowParams.x = 0;
                // Places the window's top edge 270 pixels above the bottom of the reported display
                // height, e.g. a height of 1920 gives y = 1650; the window is sized to its
                // content.
                windowParams.y = screenHeight - 270;
                windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                //将悬浮窗控件添加到WindowManager
                windowManager.addView(view, windowParams);
            }
        } else {
            //获取WindowManager服务
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            //实例化自定义悬浮窗
            view = LayoutInflater.from(NanerFloatingService.this).inflate(R.layout.float_item, null);
            // Below API 23 no runtime overlay check is made; the views, listeners and layout
            // parameters are set up as in the branch above.
            mcurrentTime = (TextView) view.findViewById(R.id.tv_currenttime);
            songname = (TextView) view.findViewById(R.id.song_name);
            playIv = (ImageView) view.findViewById(R.id.iv_play);
            nextIV = (ImageView) view.findViewById(R.id.iv_next);

            playRl = (RelativeLayout) view.findViewById(R.id.rl_play);
            playRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isPlaying) {//正在播放中
                        NettyManager.getmInstance().demandCMD(130002);
                        playIv.setImageResource(R.drawable.recent_icon_play);
                        albumbg.clearAnimation();
                        isPlaying = false;

                    } else {
                        NettyManager.getmInstance().demandCMD(130001);
                        playIv.setImageResource(R.drawable.recent_icon_pause);
                        albumbg.startAnimation(rotate);
                        isPlaying = true;
                    }
                }
            });
            // albumbg is looked up after the play listener is created but before the window is
            // added, so it is set before any tap can reach that listener.
            albumbg = (ImageView) view.findViewById(R.id.album_bg);
            if (Songlistbean != null) {
                GlideUtils.displayCircleImageView(albumbg, Songlistbean.get(listpos).getPicUrl(), getResources().getDrawable(R.drawable.newloading));
            }
            nextRl = (RelativeLayout) view.findViewById(R.id.rl_next);
            nextRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    NettyManager.getmInstance().demandCMD(130003);
                    if (!isPlaying) {
                        playIv.setImageResource(R.drawable.recent_icon_pause);
                        albumbg.startAnimation(rotate);
                    }
                    isPlaying = true;
                }
            });
            playlayout = (LinearLayout) view.findViewById(R.id.toPlay);
            playlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NanerPlaypushActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//必须设置，否则无法启动
                    context.startActivity(intent);
                }
            });

            final LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.long_ly);
            final LinearLayout bgly = (LinearLayout) view.findViewById(R.id.float_bg);
            final ImageView floatswitch = (ImageView) view.findViewById(R.id.float_switch);
            RelativeLayout rl1 = (RelativeLayout) view.findViewById(R.id.float_switch_ly);
            rl1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (linearLayout.getVisibility() == View.VISIBLE) {
                        linearLayout.setVisibility(View.GONE);
                        floatswitch.setImageResource(R.drawable.recent_icon_hidden);
                        bgly.setBackgroundResource(R.drawable.banyuan);
                    } else {
                        linearLayout.setVisibility(View.VISIBLE);
                        floatswitch.setImageResource(R.drawable.recent_icon_display);
                        bgly.setBackgroundResource(R.drawable.banyuan);
                    }
                }
            });
            //设置LayoutParam
            WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                windowParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            windowParams.format = PixelFormat.RGBA_8888;
            windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            windowParams.gravity = Gravity.START | Gravity.TOP;
            DisplayMetrics outMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
            int screenWidth = outMetrics.widthPixels;
            int screenHeight = outMetrics.heightPixels;
            LogUtil.debug("screenHeight " + screenHeight);

            windowParams.x = 0;
            windowParams.y = screenHeight - 270;
            windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            windowManager.addView(view, windowParams);
        }
    }

    /**
     * 根据播放状态刷新悬浮窗
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayStatusEvent event) {
        int playpos = event.getPlaypos();
        int time = event.getDuration();
        // These null checks only skip updates before any window has been inflated; after removal
        // the fields still hold the old views and the updates go to them.
        if (mcurrentTime != null) {
            mcurrentTime.setText(DateUtil.secToMMss(event.getPlaypos()));
        }

        if (playIv != null) {
            // An isPlayingValue of 1 counts as playing; any other value counts as stopped.
            if (event.getIsPlayingValue() == 1) {//playing
                // Acts only on a change of state, so repeated progress events do not restart the
                // rotation from 0 degrees.
                if (!isPlaying) {
                    playIv.setImageResource(R.drawable.recent_icon_pause);
                    albumbg.setAnimation(rotate);
                    albumbg.startAnimation(rotate);
                    isPlaying = true;
                }
            } else if (isPlaying) {
                playIv.setImageResource(R.drawable.recent_icon_play);
                isPlaying = false;

                // Both the attached animation and the running one are cleared so the cover stops
                // turning.
                albumbg.setAnimation(null);
                albumbg.clearAnimation();


            }

        }
        LogUtil.debug("naner PlayStatusEvent" + event.getListpos());
        // Compares with the start index, not the last index shown: e.g. started at 2, every event
        // with index 3 loads cover 3 again, and events back at index 2 load nothing. The event's
        // index must be valid in Songlistbean.
        if (listpos != event.getListpos() && albumbg != null && Songlistbean != null) {
            GlideUtils.displayCircleImageView(albumbg, Songlistbean.get(event.getListpos()).getPicUrl(), getResources().getDrawable(R.drawable.newloading));


        }
        if (songname != null) {
            songname.setText(event.getSongname());
        }

    }

    /**
     * 判断当前应用程序处于前台还是后台
     */
    public boolean isApplicationBroughtToBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // From API 21 the task list holds only the app's own tasks, so the importance of the app's
        // own process is read instead. A missing entry counts as foreground.
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A null list means no process information, which counts as foreground.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Matches the process named after the package, which is the app's default process.
                if (process.processName.equals(context.getPackageName())) {
                    // Any importance other than IMPORTANCE_FOREGROUND counts as background, e.g.
                    // IMPORTANCE_VISIBLE.
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AlbumBgEvent event) {
        LogUtil.debug("AlbumBgEvent " + event.getUrl());
        // A null URL leaves the current cover in place.
        if (event.getUrl() != null) {

            GlideUtils.displayCircleImageView(albumbg, event.getUrl(), getResources().getDrawable(R.drawable.newloading));
        }

    }

    /***
     * 关闭悬浮窗口
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NanerPlayerQuietEvent event) {
        LogUtil.TEST("PlayerQuietEvents");
        //查询到悬浮窗,并且移除悬浮窗
        if (view != null) {
            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            // Removed at once rather than queued, and view set to null, which ends the watcher
            // loop at its next check and lets a later start command create a new window.
            windowManager.removeViewImmediate(view);
            view = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered first so no further bus event reaches the service; the call below invokes
        // the handler directly rather than through the bus.
        EventBus.getDefault().unregister(this);
        // The window goes as on a quiet event, which also ends the watcher thread.
        onMessageEvent(new NanerPlayerQuietEvent());
    }
}
