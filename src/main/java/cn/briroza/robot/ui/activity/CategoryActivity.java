/*
 * Opens with the parent id and title from its extras, then shows the title and a back button. It
 * asks the server for that category's children using the stored login token. The list is created
 * with the activity and handed to the adapter, so the reply is appended in place and only a notify
 * is needed. The adapter also gets the parent id, which decides how its rows look and route. A
 * failed request leaves the list empty and shows the server's message.
 */
package cn.briroza.robot.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.bean.Category;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.utils.RequestUtil;
import cn.briroza.xframework.core.common.assist.Toastor;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;
import cn.briroza.xframework.core.common.http.StringReqeust;

/**
 * The children of one category (extra parentId), loaded from the server, listed like the "more"
 * screen; a tap routes as in the home grid.
 */
public class CategoryActivity extends Activity {
    RecyclerView categoryrvv;
    /**
     * Final and shared with the adapter: replacing it instead of filling it would leave the
     * adapter showing the old, empty list.
     */
    final List<Category> list = new ArrayList<>();
    AlbumMoreRvAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        Bundle bundle = getIntent().getExtras();
        // getExtras() is null when the intent has no extras, so callers must pass at least
        // parentId. getInt gives 0 for a missing key.
        int parentId = bundle.getInt("parentId");
        ((TextView) findViewById(R.id.bbtv_title)).setText(bundle.getString("title"));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        categoryrvv = findViewById(R.id.categoryrvv);
        categoryrvv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AlbumMoreRvAdapter(this, list, parentId);
        categoryrvv.setAdapter(adapter);
        getCategory(parentId);
    }

    private void getCategory(int parentId) {
        LoginInfoBean loginInfoBean = APPDataPersistent.getInstance().getLoginInfoBean();
        StringReqeust stringReqeust = new StringReqeust(Const.GET_CATEGORY);
        stringReqeust.add("parentId", parentId);
        stringReqeust.addHeader("token", loginInfoBean.getToken());
        RequestUtil.execute(stringReqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> result) {
                super.onSucceed(what, result);
                // Appends rather than replaces: each successful reply adds its rows after those
                // already held.
                list.addAll(JSON.parseArray(result.getResult(), Category.class));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int what, String message) {
                super.onFailed(what, message);
                new Toastor(CategoryActivity.this).showToast(message);
            }
        });
    }
}
