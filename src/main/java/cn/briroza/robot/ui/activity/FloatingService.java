/*
 * Shows a small always-on-top playback panel over other apps and keeps it in step with player
 * events. onStartCommand builds and attaches the panel through showFloatingWindow, then starts a
 * worker thread that checks the app's process importance each second and, once the app leaves the
 * foreground, detaches the panel on the main thread. EventBus events delivered on the main thread
 * update the position text, song name, play icon and album spin (PlayStatusEvent), swap the album
 * image (AlbumBgEvent) or remove the panel (PlayerQuietEvent). The volatile view field is shared
 * by both threads: non-null means the panel was built, and both removal paths set it back to null.
 * Taps on the panel send commands through NettyManager and flip isPlaying locally.
 */
package cn.briroza.robot.ui.activity;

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
import cn.briroza.robot.logic.bean.PlayStatusEvent;
import cn.briroza.robot.logic.bean.PlayerQuietEvent;
import cn.briroza.robot.netty.NettyManager;
import cn.briroza.robot.utils.GlideUtils;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.xframework.core.common.utils.DateUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FloatingService extends Service {
    TextView mcurrentTime,songname;
    ImageView playIv, nextIV, albumbg;
    RelativeLayout playRl, nextRl;
    Context context;
    /**
     * Written on the main thread and read by the polling thread; volatile so the loop's test sees
     * the null written after removal instead of a cached value.
     */
    volatile View view;
    /**
     * One instance is shared by every start call; the pivot is half the view's own width and
     * height, so the album image turns about its centre.
     */
    RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    /**
     * Read only when the panel is built; later album images arrive through AlbumBgEvent instead.
     */
    String BGvalue;
    LinearInterpolator lin = new LinearInterpolator();
    LinearLayout playlayout;
    /**
     * Bound to the main looper so the polling thread can hand the window removal to the UI thread
     * that attached the view.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    public FloatingService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started with an intent.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        rotate.setInterpolator(lin);
        // One full turn every 15 seconds, at a constant speed because of the linear interpolator
        // set above.
        rotate.setDuration(15000);
        // The image keeps spinning until onMessageEvent(PlayStatusEvent) clears the animation.
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setFillAfter(true);
        rotate.setStartOffset(1);
        // Registered once per instance here and unregistered in onDestroy, so the handlers below
        // run for the whole service lifetime.
        EventBus.getDefault().register(this);
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // view is non-null only while the overlay is attached, so repeated starts add neither a
        // second window nor a second polling thread; the polling thread ends once view is null. The
        // intent check is needed because a sticky service restarted by the system receives a null
        // intent.
        if (view == null&&intent!=null){
            // The "bgvalue" extra may be absent, in which case BGvalue is null and the panel keeps
            // its layout's default album image.
            BGvalue = intent.getStringExtra("bgvalue");
            showFloatingWindow(this);
            // Poll once a second and remove the floating window when the app goes to the background
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (view != null) {
                        // The check runs on this worker thread; only the view removal is posted to
                        // the main thread.
                        if (isApplicationBroughtToBackground(context)) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Checked again because a PlayerQuietEvent or onDestroy may
                                    // already have removed the panel between the post and this
                                    // run.
                                    if(view != null) {
                                        WindowManager windowManager = (WindowManager) FloatingService.this.getSystemService(Context.WINDOW_SERVICE);
                                        windowManager.removeViewImmediate(view);
                                        view = null;
                                    }
                                }
                            });
                            // The loop ends after the first detection, or once the overlay is gone,
                            // and does not restart, so only a later onStartCommand can show and
                            // watch the overlay again.
                            break;
                        }
                        // With one-second sleeps the panel can stay visible for up to about a
                        // second after the app goes to the background.
                        SystemClock.sleep(1000);
                    }

                }
            }).start();
        }
        return super.onStartCommand(intent, flags, startId);
    }
    /**
     * Inflates the panel, wires its click handlers and attaches it through the window manager;
     * both API branches perform the same steps, and only API 23 and later check overlay
     * permission. Without that permission nothing is built, view stays null, and the polling
     * thread started in onStartCommand ends at its first loop test.
     */
    private void showFloatingWindow(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {


            } else {
                final WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                view = LayoutInflater.from(this).inflate(R.layout.float_item, null);
                mcurrentTime = view.findViewById(R.id.tv_currenttime);
                songname = view.findViewById(R.id.song_name);
                playIv = view.findViewById(R.id.iv_play);
                nextIV = view.findViewById(R.id.iv_next);
                albumbg = view.findViewById(R.id.album_bg);
                if (BGvalue != null) {
                    LogUtil.debug("1BGvalue" + BGvalue);
                    // The newloading drawable is supplied for display while the image loads.
                    GlideUtils.displayCircleImageView(albumbg, BGvalue, getResources().getDrawable(R.drawable.newloading));
                }
                playRl = view.findViewById(R.id.rl_play);
                playRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Updates the icon, the spin and isPlaying right away instead of waiting
                        // for the next PlayStatusEvent, so the overlay reflects the tap at once.
                        if (isPlaying) {
                            // The command is sent, then the icon, the spin and isPlaying are
                            // changed without reading any result from the call.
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
                nextRl = view.findViewById(R.id.rl_next);


                nextRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NettyManager.getmInstance().demandCMD(130003);
                        // A skip is treated as playing, so a paused overlay shows playing at once.
                        if (!isPlaying) {
                            playIv.setImageResource(R.drawable.recent_icon_pause);
                            albumbg.startAnimation(rotate);
                        }
                        isPlaying = true;
                    }
                });

                playlayout = view.findViewById(R.id.toPlay);
                playlayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Launches from the service context, so FLAG_ACTIVITY_NEW_TASK is needed;
                        // this branch marks the launch with "isfloat", while the pre-API 23 branch
                        // below launches without that extra.
                        Intent intent = new Intent(context, PlaypushActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("isfloat", true);
                        context.startActivity(intent);
                    }
                });
                final LinearLayout linearLayout = view.findViewById(R.id.long_ly);
                final LinearLayout bg = view.findViewById(R.id.float_bg);
                RelativeLayout float_switch_ly = view.findViewById(R.id.float_switch_ly);
                final ImageView floatswitch = view.findViewById(R.id.float_switch);
                float_switch_ly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hides or shows the long_ly section and swaps the switch icon; the same
                        // background resource is applied in both cases.
                        if (linearLayout.getVisibility() == View.VISIBLE) {
                            linearLayout.setVisibility(View.GONE);
                            floatswitch.setImageResource(R.drawable.recent_icon_hidden);
                            bg.setBackgroundResource(R.drawable.banyuan);
                        } else {
                            linearLayout.setVisibility(View.VISIBLE);
                            floatswitch.setImageResource(R.drawable.recent_icon_display);
                            bg.setBackgroundResource(R.drawable.banyuan);
                        }
                    }
                });

                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // TYPE_APPLICATION_OVERLAY exists only from API 26, so older versions use the
                    // system alert type.
                    params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {
                    params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                }
                params.format = PixelFormat.RGBA_8888;
                // 设置flag
                params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

                // FLAG_NOT_FOCUSABLE leaves key input with the window underneath while taps on the
                // panel still reach its views; with START|TOP gravity, x and y are measured from
                // the top-left corner.
                params.gravity = Gravity.START | Gravity.TOP;
                // 以屏幕左上角为原点，设置x、y初始值
                DisplayMetrics metrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(metrics);
                int screenWidth = metrics.widthPixels;
                int screenHeight = metrics.heightPixels;
                LogUtil.debug("screenHeight " + screenHeight);
                params.x = 0;
                // The top edge sits 270 pixels above the reported display height: for example, a
                // height of 1920 gives y = 1650, which places the panel near the bottom-left
                // corner.
                params.y = screenHeight - 270;

                // 设置悬浮窗口长宽数据
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                windowManager.addView(view, params);
            }
        }else {
            // Below API 23 there is no runtime overlay check, so the panel is built directly.
            final WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            view = LayoutInflater.from(this).inflate(R.layout.float_item, null);
            mcurrentTime = view.findViewById(R.id.tv_currenttime);
            songname = view.findViewById(R.id.song_name);
            playIv = view.findViewById(R.id.iv_play);
            nextIV = view.findViewById(R.id.iv_next);
            playRl = view.findViewById(R.id.rl_play);
            playRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isPlaying) {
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
            // This is assigned after the play listener is set, which the listener tolerates
            // because it reads albumbg only when tapped.
            albumbg = view.findViewById(R.id.album_bg);
            if (BGvalue != null) {
                GlideUtils.displayCircleImageView(albumbg, BGvalue, getResources().getDrawable(R.drawable.newloading));
            }
            nextRl = view.findViewById(R.id.rl_next);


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

            playlayout = view.findViewById(R.id.toPlay);
            playlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the API 23+ branch, no "isfloat" extra is added here.
                    Intent intent = new Intent(context, PlaypushActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
            final LinearLayout linearLayout = view.findViewById(R.id.long_ly);
            final LinearLayout bg = view.findViewById(R.id.float_bg);
            RelativeLayout float_switch_ly = view.findViewById(R.id.float_switch_ly);
            final ImageView floatswitch = view.findViewById(R.id.float_switch);
            float_switch_ly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (linearLayout.getVisibility() == View.VISIBLE) {
                        linearLayout.setVisibility(View.GONE);
                        floatswitch.setImageResource(R.drawable.recent_icon_hidden);
                        bg.setBackgroundResource(R.drawable.banyuan);
                    } else {
                        linearLayout.setVisibility(View.VISIBLE);
                        floatswitch.setImageResource(R.drawable.recent_icon_display);
                        bg.setBackgroundResource(R.drawable.banyuan);
                    }
                }
            });

            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            params.format = PixelFormat.RGBA_8888;

            // 设置flag
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

            params.gravity = Gravity.START | Gravity.TOP;
            // 以屏幕左上角为原点，设置x、y初始值
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            int screenWidth = metrics.widthPixels;
            int screenHeight = metrics.heightPixels;
            LogUtil.debug("screenHeight " + screenHeight);
            params.x = 0;
            params.y = screenHeight - 270;

            // 设置悬浮窗口长宽数据
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            windowManager.addView(view, params);
        }
    }
    /**
     * Local record of playback, changed by taps and by PlayStatusEvent, and touched only on the
     * main thread. It starts false, so the first event reporting 1 starts the spin.
     */
    private boolean isPlaying;

    /**
     * The view fields stay null until the panel is first built, so events that arrive earlier only
     * pass the null checks. After removal the fields still hold the detached views, which keep
     * being updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayStatusEvent event) {
        if (mcurrentTime != null) {
            // The position from the event is formatted by DateUtil.secToMMss before it is shown.
            mcurrentTime.setText(DateUtil.secToMMss(event.getPlaypos()));
        }
        if (playIv != null) {
            // Only the value 1 counts as playing; any other value is treated as stopped. Changes
            // are applied only when the state changes, so a stream of identical events does not
            // restart the spin from 0 degrees.
            if (event.getIsPlayingValue() == 1) {
                if (!isPlaying) {
                    playIv.setImageResource(R.drawable.recent_icon_pause);
                    albumbg.setAnimation(rotate);
                    albumbg.startAnimation(rotate);
                    isPlaying = true;
                }
            } else {
                if (isPlaying) {
                    playIv.setImageResource(R.drawable.recent_icon_play);
                    isPlaying = false;
                    albumbg.setAnimation(null);
                    albumbg.clearAnimation();
                }
            }
        }
        if (songname != null) {
            songname.setText(event.getSongname());
        }
    }

    /**
     * Returns true only when the app's own process is not in the foreground. From API 21 the task
     * list holds only the app's own tasks, so the process importance is read instead. A missing
     * process entry counts as foreground.
     */
    public boolean isApplicationBroughtToBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Only the process whose name equals the package name is considered; any other
                // process of the app is ignored.
                if (process.processName.equals(context.getPackageName())) {
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AlbumBgEvent event) {
        LogUtil.debug("AlbumBgEvent " + event.getUrl());
        // A null URL leaves the current image in place.
        if (event.getUrl() != null) {
            GlideUtils.displayCircleImageView(albumbg, event.getUrl(), getResources().getDrawable(R.drawable.newloading));
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayerQuietEvent event) {
        LogUtil.TEST("PlayerQuietEvents");
        // The null check makes repeated quiet events and the later onDestroy call harmless.
        // Setting view to null also ends the polling loop at its next test.
        if (view != null){
            WindowManager windowManager = (WindowManager) FloatingService.this.getSystemService(Context.WINDOW_SERVICE);
            windowManager.removeViewImmediate(view);
            view = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering first does not affect the call below, because it invokes the handler
        // directly rather than through EventBus.
        EventBus.getDefault().unregister(this);
        // The overlay goes as on a quiet event, which also ends the polling thread.
        onMessageEvent(new PlayerQuietEvent());
    }
}
