/*
 * An activity with five buttons; play, stop, next and previous each send a fixed command code
 * through the NettyManager singleton, and the activity keeps no playback state of its own, so a
 * tap changes nothing on this screen.
 */
package cn.briroza.robot.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.briroza.robot.R;
import cn.briroza.robot.netty.NettyManager;

public class PushFragment extends Activity implements View.OnClickListener {
    Button play;
    Button push;
    Button stop;
    Button next;
    Button pre;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain all five button ids used below, since findViewById returns null
        // for a missing id and the setOnClickListener call after it would then throw.
        setContentView(R.layout.fragment_push);


    	  play = (Button) findViewById(R.id.bt_play);
          play.setOnClickListener(this);
		  push = (Button) findViewById(R.id.bt_push);
          push.setOnClickListener(this);
          next = (Button) findViewById(R.id.bt_next);
          next.setOnClickListener(this);
          pre = (Button) findViewById(R.id.bt_pre);
          pre.setOnClickListener(this);
        stop = (Button) findViewById(R.id.bt_stop);
        stop.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // Dispatch is by the clicked view's id, and the same command codes are also sent by the
        // floating window's controls in NanerFloatingService.
        switch (v.getId()) {
            case R.id.bt_play:
                //播放
                NettyManager.getmInstance().demandCMD(130001);
                break;
            case R.id.bt_push:
                String[] performers = {"http://media.example/mp3/c2715343-ebe5-4b56-a9c9-99678083ecdb.mp3",
                        "http://media.example/mp3/b5e6736d-1646-4a52-a425-959dcea4d21b.mp3"};
                break;
            case R.id.bt_stop:
                NettyManager.getmInstance().demandCMD(130002);

                break;
            case R.id.bt_next:
                NettyManager.getmInstance().demandCMD(130003);

                break;
            case R.id.bt_pre:
                NettyManager.getmInstance().demandCMD(130004);

                break;
            default: {
                break;
            }
        }
    }

}
