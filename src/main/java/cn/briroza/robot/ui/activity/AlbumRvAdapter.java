/*
 * Lists an album's songs as numbered rows and turns a tap into a start of the push player. The
 * list, cover and song URL are held in fields set by the constructor and setters, and each tap
 * reads them at that moment. A setter therefore takes effect on the next tap without a rebind, but
 * setlist changes the row count only once the caller notifies the adapter. The online flag is read
 * from shared preferences on each tap.
 */
package cn.briroza.robot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.List;

import cn.briroza.robot.PluginAPP;
import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.Songlistbean;
import cn.briroza.robot.netty.SharedPreferencesUtils;

/**
 * The songs of an album. A tap pushes the album from that song on: PlaypushActivity with the list,
 * the tapped position, the album cover and the album JSON, when the robot is online ("IsOnline"
 * holds "ON"); otherwise the offline toast.
 */
public class AlbumRvAdapter extends RecyclerView.Adapter<AlbumRvAdapter.Holder> {
    Context mContext;
    List<Songlistbean> list;
    /**
     * Cover image URL, passed on as "albumgbg"; it stays null until setbigIcon is called.
     */
    String bigIcon;
    String songurl;

    public AlbumRvAdapter(Context mContext, List<Songlistbean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void setbigIcon(String bigIcon) {
        this.bigIcon = bigIcon;
    }

    public void setlist(List<Songlistbean> list) {
        this.list = list;
    }

    public void setSongurl(String songurl) {
        this.songurl = songurl;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.album_song_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // Rows are numbered from 1: position 0 shows "1".
        holder.index.setText(String.valueOf(position + 1));
        holder.title.setText(list.get(position).getProgramName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, PlaypushActivity.class);
                // NEW_TASK lets mContext be a context that is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The whole list goes as one Serializable extra, so the list object itself must be
                // serializable, for example an ArrayList.
                intent.putExtra("songlist", (Serializable) list);
                intent.putExtra("position", position);
                intent.putExtra("albumgbg", bigIcon);
                intent.putExtra("songurl", songurl);
                // With "OLE_OFFLINE" as the default when the flag was never saved, the check finds
                // no "ON" and the tap only toasts.
                String state = (String) SharedPreferencesUtils.getParam(PluginAPP.getInstance(), "IsOnline", "OLE_OFFLINE");
                if (state.contains("ON")) {
                    mContext.startActivity(intent);
                } else {
                    Toast.makeText(mContext, R.string.offonline_not_push, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView index;
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            index = itemView.findViewById(R.id.song_index);
            title = itemView.findViewById(R.id.song_title);
        }
    }
}
