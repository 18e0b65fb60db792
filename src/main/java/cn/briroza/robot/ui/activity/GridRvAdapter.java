/*
 * Shows up to six Category entries as an icon-and-name grid and opens a different screen when one
 * is tapped. The id passed to the constructor selects both the icon source and the tap target:
 * -100 uses two local drawables chosen by category name, 2 opens LearningActivity with the whole
 * list, and any other id branches on each category's getHasChild() to open AlbumActivity or
 * CategoryActivity. Each item's views come from a NormalHolder bound through ButterKnife.
 */
package cn.briroza.robot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.Category;
import cn.briroza.robot.utils.GlideUtils;
import cn.briroza.robot.utils.UIUtils;

import java.io.Serializable;
import java.util.List;

public class GridRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private int HEADER_CONUNT = 7;
    List<Category> listbean;
    Context mContext;
    /**
     * Screen selector: the values -100 and 2 have their own branches in onBindViewHolder, and any
     * other value uses the per-category path.
     */
    int id;

    public GridRvAdapter(Context mContext, List<Category> data,int id) {
        listbean = data;
        this.mContext = mContext;
        this.id = id;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView never reuses a holder built for one
        // position at another position.
        return position;
    }


    /**
     * 相当于getView中进行View.inflater
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout is inflated with no parent, so the root's layout_ attributes from the
        // XML are not applied.
        NormalHolder holder = new NormalHolder(View.inflate(UIUtils.getContext(), R.layout.grid_item, null));
        return holder;
    }

    /**
     * 绑定控件和数据
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (id == -100){
            // Compares against one fixed category name; any other name gets the second local
            // drawable.
            if (listbean.get(position).getCategoryName().equals("喜马拉雅")){
                ((NormalHolder) holder).gird_iv.setImageResource(R.drawable.ximalaya);
            }else {
                ((NormalHolder) holder).gird_iv.setImageResource(R.drawable.tingting);
            }

        }else {
            // The same newloading drawable is passed for both image arguments.
            GlideUtils.loadRectImageView(mContext, listbean.get(position).getSmallIcon(),
                    ((NormalHolder) holder).gird_iv, R.drawable.newloading, R.drawable.newloading);
        }
            ((NormalHolder) holder).grid_name.setText(listbean.get(position).getCategoryName());

        ((NormalHolder) holder).gird_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the index captured when the holder was bound, and it is used by
                // every branch below.
                if (id == 2) {
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(mContext, LearningActivity.class);
                    // The cast succeeds only if the runtime list is Serializable; sublistpost
                    // tells the target activity which entry of that list was tapped.
                    intent.putExtra("sublist", (Serializable) listbean);
                    bundle.putInt("sublistpost", position);
                    bundle.putInt("labelId", listbean.get(position).getId());
                    bundle.putString("title", listbean.get(position).getCategoryName());
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }else if (id == -100){
                    if (listbean.get(position).getCategoryName().equals("喜马拉雅")){
                        Intent intent = new Intent(mContext, PushModeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }else {
                        Intent intent = new Intent(mContext, HuibentinggushiActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                }else if (listbean.get(position).getHasChild().equals(0)) {
                    Intent intent = new Intent(mContext, AlbumActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    // The id is turned into a String because the album page receives albumid as a
                    // string extra.
                    bundle.putString("albumid", listbean.get(position).getId() + "");
                    bundle.putString("bigIcon", listbean.get(position).getBigIcon());
                    bundle.putString("info", listbean.get(position).getDesc());
                    bundle.putString("pagetitle", listbean.get(position).getCategoryName());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(mContext, CategoryActivity.class);
                    bundle.putInt("parentId", listbean.get(position).getId());
                    bundle.putString("title", listbean.get(position).getCategoryName());
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Caps the grid at six tiles: a list of 10 shows 6, while a list of 4 shows all 4.
        if (listbean.size() > 6) {
            return 6;
        } else {
            return listbean.size();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            default:
                break;
        }
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gird_iv)
        ImageView gird_iv;
        @BindView(R.id.gird_layout)
        LinearLayout gird_layout;
        @BindView(R.id.grid_name)
        TextView grid_name;

        public NormalHolder(View itemview) {
            super(itemview);
            //把控件绑定给Holder
            ButterKnife.bind(this, itemview);
        }
    }
}
