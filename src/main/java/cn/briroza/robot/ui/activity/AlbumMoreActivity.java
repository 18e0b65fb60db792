/*
 * Shows a list of sub-categories handed over in the starting intent. onCreate reads an id, the
 * serialized category list and a title from the extras. It passes the list and the id to
 * AlbumMoreRvAdapter in a vertical list, and puts the title in the header. The back layout closes
 * the screen.
 */
package cn.briroza.robot.ui.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.Category;

import java.util.ArrayList;
import java.util.List;

/****
 *更多专辑列表
 */

public class AlbumMoreActivity extends Activity {
    @BindView(R.id.categoryrvv)
    RecyclerView categoryrvv;
    @BindView(R.id.bbtv_title)
    TextView bbtv_title;
    RelativeLayout icback;
    /**
     * Starts as an empty list and is replaced in onCreate by the list from the intent.
     */
    private List<Category> sublist=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // The category layout supplies both categoryrvv and bbtv_title, which ButterKnife binds
        // next.
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);
        Bundle bundle = this.getIntent().getExtras();
        // The starting intent has to carry extras, because bundle is used without a null check.
        // getInt gives 0 when "id" is absent.
        int id=bundle.getInt("id");
        // The list comes back through Java serialization, so the sender must put a Serializable
        // list under "sublist".
        sublist=(List<Category>) getIntent().getSerializableExtra("sublist");
        initRv(sublist,id);
        bbtv_title.setText(bundle.getString("title"));
        icback=(RelativeLayout)findViewById(R.id.iv_back);
        icback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The id is passed to the adapter together with the list; the adapter decides how to use it.
     */
    private void initRv(List<Category> sublist,int id) {
        AlbumMoreRvAdapter albumMoreRvAdapter=new AlbumMoreRvAdapter(this,sublist,id);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        categoryrvv.setLayoutManager(linearLayoutManager);
        categoryrvv.setAdapter(albumMoreRvAdapter);
    }
}
