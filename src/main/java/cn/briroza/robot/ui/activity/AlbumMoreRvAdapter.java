package cn.briroza.robot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.List;

import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.Category;
import cn.briroza.robot.utils.GlideUtils;

/**
 * The whole list of a category's children, one row each. A tap opens the same screens as
 * GridRvAdapter: by the list's id (2 learning, -100 Ximalaya / picture books), else an album
 * (hasChild 0) or the next category level.
 */
public class AlbumMoreRvAdapter extends RecyclerView.Adapter<AlbumMoreRvAdapter.Holder> {
    List<Category> listbean;
    Context mContext;
    int id;

    public AlbumMoreRvAdapter(Context mContext, List<Category> data, int id) {
        this.mContext = mContext;
        this.listbean = data;
        this.id = id;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.album_more_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        final Category category = listbean.get(position);
        if (id == -100) {
            holder.icon.setImageResource(category.getCategoryName().equals("喜马拉雅") ? R.drawable.ximalaya : R.drawable.tingting);
        } else {
            GlideUtils.loadRectImageView(mContext, category.getSmallIcon(), holder.icon, R.drawable.newloading, R.drawable.newloading);
        }
        holder.name.setText(category.getCategoryName());
        holder.desc.setText(category.getDesc());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                Bundle bundle = new Bundle();
                if (id == 2) {
                    intent = new Intent(mContext, LearningActivity.class);
                    intent.putExtra("sublist", (Serializable) listbean);
                    bundle.putInt("sublistpost", position);
                    bundle.putInt("labelId", category.getId());
                    bundle.putString("title", category.getCategoryName());
                } else if (id == -100) {
                    intent = new Intent(mContext, category.getCategoryName().equals("喜马拉雅")
                            ? PushModeActivity.class : HuibentinggushiActivity.class);
                } else if (category.getHasChild().equals(0)) {
                    intent = new Intent(mContext, AlbumActivity.class);
                    bundle.putString("albumid", category.getId() + "");
                    bundle.putString("bigIcon", category.getBigIcon());
                    bundle.putString("info", category.getDesc());
                    bundle.putString("pagetitle", category.getCategoryName());
                } else {
                    intent = new Intent(mContext, CategoryActivity.class);
                    bundle.putInt("parentId", category.getId());
                    bundle.putString("title", category.getCategoryName());
                }
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listbean.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView desc;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.more_item_iv);
            name = itemView.findViewById(R.id.more_item_name);
            desc = itemView.findViewById(R.id.more_item_desc);
        }
    }
}
