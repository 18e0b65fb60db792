/*
 * Shows a list of tag beans in a RecyclerView, one text button per tag, with the button's selected
 * state taken from the bean's selected flag. A tap on a button goes to the listener set through
 * setRvItemOnclickListener, together with the row position and its bean; with no listener set,
 * taps do nothing. updata swaps in a whole new list and has every row redrawn.
 */
package cn.briroza.robot.edu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.bean.TopictagBean;
import cn.briroza.robot.utils.UIUtils;

import java.util.List;

public class topictagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    List<TopictagBean.Tags> datas;
    Context mContext;
    RvItemOnclickListener mRvItemOnclickListener;

    public topictagAdapter(Context mContext, List<TopictagBean.Tags> datas) {
        this.datas = datas;
        this.mContext = mContext;
    }

    public void updata(List<TopictagBean.Tags> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }


    /**
     * Returning the position makes every row its own view type, so the RecyclerView pool only
     * reuses a holder for that same position; onCreateViewHolder ignores the value.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the item layout's own root layout parameters are not
        // resolved against the RecyclerView.
        NormalHolder meViewHolder = new NormalHolder(View.inflate(UIUtils.getContext(), R.layout.topictag_item, null));
        return meViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NormalHolder normalHolder = (NormalHolder) holder;
        normalHolder.button.setText(datas.get(position).getName());
        // The position captured here is the one from this bind; updata's notifyDataSetChanged
        // rebinds the rows, so it matches the current list again after a swap.
        normalHolder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRvItemOnclickListener != null) {
                    mRvItemOnclickListener.RvItemOnclick(position, datas.get(position), v);
                }
            }
        });
        // Both branches are needed because a holder bound earlier may still carry the previous
        // row's selected state.
        if (datas.get(position).getSelected()) {
            normalHolder.button.setSelected(true);
        } else {
            normalHolder.button.setSelected(false);
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        }
    }


    class NormalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.button)
        TextView button;

        public NormalHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Target of the click binding that topictagAdapter_ViewBinding sets up on the view with id
     * shanchu.
     */
    @OnClick(R.id.shanchu)
    public void onClick() {
    }

    /**
     * Receives the tapped row's position, its bean and the clicked button view.
     */
    public interface RvItemOnclickListener {
        void RvItemOnclick(int position, TopictagBean.Tags data, View view);
    }

    public void setRvItemOnclickListener(RvItemOnclickListener mRvItemOnclickListener) {
        this.mRvItemOnclickListener = mRvItemOnclickListener;
    }

}
