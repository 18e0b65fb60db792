/*
 * Shows one album's songs and lets the user play them all on another screen, report the album, or
 * mark it as a favourite. onCreate binds the views and creates the list adapter with an empty
 * list. It starts fetching the user's favourite albums, then reads the extras: album id, cover
 * url, title, info, and optional publisher and grade ids. If a publisher id is present, the
 * three-argument song fetch is used and the favourite button is hidden. Both fetches run as queued
 * requests. The song fetch fills listbean and songurl, which play-all needs. The favourites fetch
 * fills mHashMap, which drives the heart icon and the favourite toggle.
 */
package cn.briroza.robot.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.briroza.robot.PluginAPP;
import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.bean.AlbumBean;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.bean.Songlistbean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.SharedPreferencesUtils;
import cn.briroza.robot.utils.GlideUtils;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.RequestUtil;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;
import cn.briroza.xframework.core.common.http.StringReqeust;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/****
 播放列表界面
 */

public class AlbumActivity extends AppCompatActivity implements View.OnClickListener, RvAdapter.OnItemClickListener {
    @BindView(R.id.info)
    TextView info;
    /**
     * Cover image url from the extras. It is shown here, given to the adapter, and passed on to
     * the play screen.
     */
    String  bigconurl;
    @BindView(R.id.albumrv)
    RecyclerView albumrv;
    @BindView(R.id.bbtv_title)
    TextView bbtv_title;
    @BindView(R.id.listnum)
    TextView listnum;
    @BindView(R.id.play_layout)
    LinearLayout play_all;
    @BindView(R.id.album_bg)
    ImageView album_bg;
    @BindView(R.id.image_favourite)
    ImageView image_favourite;
    @BindView(R.id.image_favourite_ly)
    RelativeLayout image_favourite_ly;
    RelativeLayout icback;
    @BindView(R.id.normal_layout_bg)
    ImageView normal_layout_bg;
    View view;
    AlbumRvAdapter rvAdapter;
    /**
     * Empty list the adapter starts with, before any song data has arrived.
     */
    List<Songlistbean> songlistbean = new ArrayList<>();
    /**
     * Favourite albums keyed by album id as a String, so they can be looked up with the String
     * albumid taken from the extras.
     */
    HashMap<String , AlbumBean> mHashMap = new HashMap<>();
    /**
     * Raw JSON text of the song list, kept so the same text can be handed to the adapter and to
     * the play screen.
     */
    String songurl;
    String albumid;
    /**
     * Parsed songs. This stays null until a song request succeeds, and play-all checks it before
     * doing anything.
     */
    List<Songlistbean> listbean;
    @BindView(R.id.tvJuBao)
    View tvJuBao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_album);
        // Binding has to follow setContentView. It fills every @BindView field through
        // AlbumActivity_ViewBinding.
        ButterKnife.bind(this);
        view = findViewById(R.id.albumrv_item_top);
        // The adapter must exist before setbigIcon below and before either response callback calls
        // setlist on it.
        initRv(songlistbean);
        // The callback of this request compares against albumid, which is assigned further down in
        // this method.
        getFavouriteAlbum();
        Bundle bundle = this.getIntent().getExtras();
        // With no extras, nothing is fetched except favourites, and albumid stays null.
        if (bundle != null) {
            bigconurl = bundle.getString("bigIcon");
            albumid = bundle.getString("albumid");
            // A publisher id selects the fetch that also sends publisher and grade ids. INVISIBLE
            // hides the favourite button but keeps its space in the layout.
            if (bundle.getString("publisherId")!=null) {
                getAlbumData(bundle.getString("albumid"),bundle.getString("publisherId"),bundle.getString("gradeId"));
                image_favourite_ly.setVisibility(View.INVISIBLE);
            }
            else {
                getAlbumData(bundle.getString("albumid"));
            }
            bbtv_title.setText(bundle.getString("pagetitle"));
            if (bundle.getString("info")!=null){
                info.setText(""+bundle.getString("info"));
            }
            LogUtil.debug("albumBG1  "+bundle.getString("bigIcon"));
            // The same cover url is loaded into two views: the rectangular album image and the
            // page backdrop.
            if (bigconurl != null) {
                GlideUtils.loadRectImageView(AlbumActivity.this, bigconurl, album_bg, R.drawable.newloading, R.drawable.newloading);
                GlideUtils.loadImageView(AlbumActivity.this, bigconurl, normal_layout_bg,
                        getResources().getDrawable(R.drawable.newloading),
                        getResources().getDrawable(R.drawable.newloading));
                rvAdapter.setbigIcon(bigconurl);
                }
            }
        icback=(RelativeLayout)findViewById(R.id.iv_back);
        icback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        play_all.setOnClickListener(this);
        tvJuBao.setOnClickListener(this);
        image_favourite_ly.setOnClickListener(this);
    }

    /**
     * Downloads the user's favourite albums and shows a filled heart (like02) when the current
     * album is among them, otherwise an empty one (like01). Failure is only logged, so the icon
     * keeps its layout default.
     */
    private void getFavouriteAlbum(){
        final String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        StringReqeust stringReqeust = new StringReqeust(Const.GET_FAVOURITE_ALBUM);
        stringReqeust.addHeader("token",token);

        RequestUtil.execute(stringReqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int reqeustCode, Result<String> result) {
                super.onSucceed(reqeustCode, result);
                String favourites = result.getResult().toString();
                LogUtil.debug("推送验证 收藏 "+favourites);
                List<AlbumBean> temlist = new ArrayList<>();
                // The result is parsed as a JSON array of AlbumBean. Each entry is stored under ""
                // + albumId, so a numeric id such as 12 becomes the key "12".
                temlist = JSON.parseArray(favourites,AlbumBean.class);
                for (AlbumBean albumBean:temlist ) {
                    mHashMap.put(""+albumBean.getAlbumId(),albumBean);
                }
                if (mHashMap.containsKey(albumid)){
                    image_favourite.setImageResource(R.drawable.playing_icon_like02);
                }else {
                    image_favourite.setImageResource(R.drawable.playing_icon_like01);
                }
            }

            @Override
            public void onFailed(int reqeustCode, String errorMessage) {
                super.onFailed(reqeustCode, errorMessage);
                LogUtil.debug("推送验证 收藏 onFailed"+reqeustCode+errorMessage);
            }
        });
    }

    /**
     * Fetches the album's songs by album id. On success it keeps the raw JSON, parses it into
     * listbean, shows the count, gives both forms to the adapter and redraws the list. On failure
     * it only logs, so listbean stays null and play-all does nothing.
     */
    public void getAlbumData(String albumid){
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        StringReqeust stringReqeust = new StringReqeust(Const.GET_ALBUM_COLLECTION);
        stringReqeust.add("albumId",albumid);
        stringReqeust.addHeader("token",token);
        RequestUtil.execute(stringReqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int reqeustCode, Result<String> result) {
                super.onSucceed(reqeustCode, result);
                songurl = result.getResult().toString();
                LogUtil.debug("推送验证 getAlbumData"+songurl);
                listbean = JSON.parseArray(songurl,Songlistbean.class);
                // The "" + turns the int count into text; setText with a bare int would be read as
                // a string resource id.
                listnum.setText(""+listbean.size());
                rvAdapter.setlist(listbean);
                rvAdapter.setSongurl(songurl);
                rvAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int reqeustCode, String errorMessage) {
                super.onFailed(reqeustCode, errorMessage);
                LogUtil.debug("推送验证 getAlbumData"+reqeustCode+errorMessage);
            }
        });
    }


    /**
     * Same endpoint and success handling as the one-argument version, with publisherId and gradeId
     * added to the request.
     */
    public void getAlbumData(String albumid,String publishId,String gradeId){
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        StringReqeust stringReqeust = new StringReqeust(Const.GET_ALBUM_COLLECTION);
        stringReqeust.add("albumId",albumid);
        stringReqeust.add("publisherId",publishId);
        stringReqeust.add("gradeId",gradeId);
        stringReqeust.addHeader("token",token);
        RequestUtil.execute(stringReqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int reqeustCode, Result<String> result) {
                super.onSucceed(reqeustCode, result);
                songurl = result.getResult().toString();
                LogUtil.debug("推送验证 getAlbumData"+songurl);
                listbean = JSON.parseArray(songurl,Songlistbean.class);
                listnum.setText(""+listbean.size());
                rvAdapter.setlist(listbean);
                rvAdapter.setSongurl(songurl);
                rvAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int reqeustCode, String errorMessage) {
                super.onFailed(reqeustCode, errorMessage);
                LogUtil.debug("推送验证 getAlbumData"+reqeustCode+errorMessage);
            }
        });
    }

    /**
     * Lays the song list out vertically and attaches the adapter that the response callbacks later
     * refill.
     */
    private void initRv(List<Songlistbean> songlistbean) {
        rvAdapter = new AlbumRvAdapter(this,songlistbean);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        albumrv.setLayoutManager(linearLayoutManager);
        albumrv.setAdapter(rvAdapter);
    }

    @Override
    public void onItemClick(View view, int pos) {

    }

    @Override
    public void onItemLongClick(View view, int pos) {

    }

    /**
     * Handles three click targets set in onCreate: play-all, the report view and the favourite
     * layout.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.play_layout:
                    // If the song list has not loaded yet, or its request failed, tapping play-all
                    // does nothing.
                    if (listbean!=null){
                        Intent intent = new Intent(this, PlaypushActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        // The list is cast so it goes through the Serializable overload of
                        // putExtra; the play screen receives it with start position 0.
                        intent.putExtra("songlist", (Serializable) listbean);
                        intent.putExtra("position",0);
                        intent.putExtra("albumgbg",bigconurl);
                        intent.putExtra("songurl",songurl);
                        // Reads the stored "IsOnline" state. Any value containing "ON" counts as
                        // online. The default "OLE_OFFLINE" has no "ON", so with no stored state
                        // the user gets the not-online toast instead of the play screen.
                        String state = (String) SharedPreferencesUtils.getParam(PluginAPP.getInstance(),"IsOnline","OLE_OFFLINE");
                        if (state.contains("ON")){
                            startActivity(intent);
                        }else {
                            Toast.makeText(this,R.string.offonline_not_push,Toast.LENGTH_LONG).show();
                        }
                    }
                break;
            case R.id.image_favourite_ly:
                // Uses the album id from the extras, so it works before or without the songs. The
                // icon and the map change at once, whether or not the delete request succeeds.
                if (mHashMap.containsKey(albumid)){
                    // The delete request needs the favourite record's own id from the stored
                    // AlbumBean, not the album id used as the map key.
                    delFavourite(mHashMap.get(albumid).getId());
                    mHashMap.remove(albumid);
                    image_favourite.setImageResource(R.drawable.playing_icon_like01);
                }else {
                    setfavoourite();
                    image_favourite.setImageResource(R.drawable.playing_icon_like02);
                }
                break;
            case R.id.tvJuBao:
                // The report screen gets the album id from the extras.
                Intent intent = new Intent(this,JuBaoActivity.class);
                intent.putExtra("albumid",albumid);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends the favourite record id with type 1 to the delete endpoint. Either outcome is only
     * logged; the caller has already updated the map and the icon.
     */
    private void delFavourite(String id){
        final String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        StringReqeust stringReqeust = new StringReqeust(Const.DEL_FAVOURITE_SONG);
        stringReqeust.add("collectionId",id);
        stringReqeust.add("type",1);
        stringReqeust.addHeader("token",token);
        RequestUtil.execute(stringReqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int reqeustCode, Result<String> result) {
                super.onSucceed(reqeustCode, result);
                LogUtil.debug("推送验证 del收藏 onsucceed"+result.getResult().toString());
            }

            @Override
            public void onFailed(int reqeustCode, String errorMessage) {
                super.onFailed(reqeustCode, errorMessage);
                LogUtil.debug("推送验证 del收藏 onFailed"+reqeustCode+errorMessage);
            }
        });
    }

    /**
     * Adds the current album to the user's favourites, sending user id and album id as strings.
     */
    private void setfavoourite(){
        LoginInfoBean loginUserInfoBean = APPDataPersistent.getInstance().getLoginInfoBean();
        final String token = loginUserInfoBean.getToken();
        StringReqeust stringReqeust = new StringReqeust(Const.PUSH_FAVOURITE_ALBUM);
        stringReqeust.add("userId",""+loginUserInfoBean.getUid());
        stringReqeust.add("albumId",""+albumid);
        stringReqeust.addHeader("token",token);
        RequestUtil.execute(stringReqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int reqeustCode, Result<String> result) {
                super.onSucceed(reqeustCode, result);
                LogUtil.debug("推送验证 收藏 onsucceed"+result.getResult().toString());
                // Re-fetching after success puts the new album into mHashMap along with its server
                // record id, which a later delFavourite call needs. Until this completes, tapping
                // again takes the add branch once more, because the map does not have the album
                // yet.
                getFavouriteAlbum();
            }

            @Override
            public void onFailed(int reqeustCode, String errorMessage) {
                super.onFailed(reqeustCode, errorMessage);
                LogUtil.debug("推送验证 收藏 onFailed"+reqeustCode+errorMessage);
            }
        });
    }
}
