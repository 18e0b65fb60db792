package cn.briroza.robot.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.Category;

/**
 * The whole list of a category's children, one row each with its description. Icons and taps are
 * GridRvAdapter's: by the list's id (2 learning, -100 Ximalaya / picture books), else an album
 * (hasChild 0) or the next category level.
 */
public class AlbumMoreRvAdapter extends GridRvAdapter {

    public AlbumMoreRvAdapter(Context mContext, List<Category> data, int id) {
        super(mContext, data, id);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalHolder(LayoutInflater.from(mContext).inflate(R.layout.album_more_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ((TextView) holder.itemView.findViewById(R.id.more_item_desc)).setText(listbean.get(position).getDesc());
    }

    @Override
    public int getItemCount() {
        return listbean.size();
    }
}
