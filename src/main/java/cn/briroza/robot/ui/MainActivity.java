/*
 * Routes the user at launch from the saved login: to registration when none is stored, to Wi-Fi
 * binding when no robot is bound, otherwise to the home screen. The home screen asks the server
 * for the top categories using the login token. When they arrive in the response callback, it
 * inflates one section per category, each with a three-column grid and a "more" button that opens
 * AlbumMoreActivity with that category's children. The two tabs switch between the home layout and
 * a ShopFragment placed in main_content.
 */
package cn.briroza.robot.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.bean.Category;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.netty.NettyManager;
import cn.briroza.robot.ui.activity.AlbumMoreActivity;
import cn.briroza.robot.ui.activity.GridRvAdapter;
import cn.briroza.robot.ui.activity.HBWifiActivity;
import cn.briroza.robot.ui.activity.RegisteronlyActivity;
import cn.briroza.robot.ui.fragment.ShopFragment;
import cn.briroza.robot.utils.RequestUtil;
import cn.briroza.xframework.core.common.assist.Toastor;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;
import cn.briroza.xframework.core.common.http.StringReqeust;

/**
 * The start. Without a saved login it opens registration; logged in without a bound robot it opens
 * the Wi-Fi binding screen; otherwise it is the home: one section per top category from the
 * server (a grid of at most six and a "more" link), and a shop tab shown and hidden in place.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The container that sections are appended to in the order the server lists them; it stays
     * empty until the category request succeeds.
     */
    LinearLayout sections;
    View homeLayout;
    /**
     * Null until the shop tab is first chosen, so choosing home before that only touches
     * homeLayout.
     */
    ShopFragment shopFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginInfoBean loginInfoBean = APPDataPersistent.getInstance().getLoginInfoBean();
        if (loginInfoBean == null) {
            startActivity(new Intent(this, RegisteronlyActivity.class));
            // Calling finish() after startActivity takes this screen off the back stack, and
            // return skips the rest of onCreate, so no layout is set on this path.
            finish();
            return;
        }
        // The push channel is open from here on: the bind command reaches HBWifiActivity through it.
        NettyManager.getmInstance().connect(this);
        if (loginInfoBean.getDevice() == null) {
            startActivity(new Intent(this, HBWifiActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        sections = findViewById(R.id.sections);
        homeLayout = findViewById(R.id.home_layout);
        findViewById(R.id.tab_home).setOnClickListener(this);
        findViewById(R.id.tab_shop).setOnClickListener(this);
        getCategory(loginInfoBean.getToken());
    }

    private void getCategory(String token) {
        StringReqeust stringReqeust = new StringReqeust(Const.GET_CATEGORY);
        // parentId 0 asks for the roots of the tree; each root comes with its children in sublist,
        // which addSection uses as they are.
        stringReqeust.add("parentId", 0);
        stringReqeust.addHeader("token", token);
        RequestUtil.execute(stringReqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> result) {
                super.onSucceed(what, result);
                // Sections are added in array order; the container is never cleared, so a second
                // successful call would append a second set.
                for (Category category : JSON.parseArray(result.getResult(), Category.class)) {
                    addSection(category);
                }
            }

            @Override
            public void onFailed(int what, String message) {
                super.onFailed(what, message);
                new Toastor(MainActivity.this).showToast(message);
            }
        });
    }

    private void addSection(final Category category) {
        // The parent is passed only for layout params, with attachToRoot false; the section is
        // attached by addView at the end, after its grid and button are wired.
        View section = LayoutInflater.from(this).inflate(R.layout.main_section_item, sections, false);
        ((TextView) section.findViewById(R.id.section_title)).setText(category.getCategoryName());
        // The children are copied into an ArrayList, which is Serializable and can go into the
        // Intent extra; a null sublist becomes an empty list, so neither the adapter nor the extra
        // receives null.
        final ArrayList<Category> sublist = category.getSublist() == null
                ? new ArrayList<Category>() : new ArrayList<>(category.getSublist());
        RecyclerView grid = section.findViewById(R.id.section_grid);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        // With nested scrolling off, the grid moves with the page instead of scrolling on its own.
        grid.setNestedScrollingEnabled(false);
        grid.setAdapter(new GridRvAdapter(this, sublist, category.getId()));
        section.findViewById(R.id.section_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, AlbumMoreActivity.class);
                // The grid and the extra share the same list object; extras are serialized when
                // the activity starts, so AlbumMoreActivity receives its own copy.
                intent.putExtra("sublist", sublist);
                intent.putExtra("id", category.getId());
                intent.putExtra("title", category.getCategoryName());
                startActivity(intent);
            }
        });
        sections.addView(section);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_home:
                showShop(false);
                break;
            case R.id.tab_shop:
                showShop(true);
                break;
            default:
                break;
        }
    }

    /** The shop fragment is added once, then shown and hidden (ShopFragment reloads when shown). */
    private void showShop(boolean shop) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (shop) {
            if (shopFragment == null) {
                shopFragment = new ShopFragment();
                transaction.add(R.id.main_content, shopFragment);
            } else {
                transaction.show(shopFragment);
            }
        } else if (shopFragment != null) {
            transaction.hide(shopFragment);
        }
        transaction.commit();
        // On every tab click, homeLayout is hidden when the shop is chosen and shown again for
        // home.
        homeLayout.setVisibility(shop ? View.GONE : View.VISIBLE);
    }
}
