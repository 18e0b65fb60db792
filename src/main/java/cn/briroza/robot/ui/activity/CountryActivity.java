/*
 * Builds one text row per entry of COUNTRIES, in table order, and hands the tapped entry back to
 * the caller as the activity result.
 */
package cn.briroza.robot.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.briroza.robot.R;

/**
 * Country picker: a tap returns RESULT_OK with countryName and countryNumber (the dialling prefix).
 */
public class CountryActivity extends Activity {
    /**
     * Each entry is {display name, dialling prefix}. Prefixes may repeat (+1 twice), so a caller
     * that needs the country must read countryName, not the number.
     */
    static final String[][] COUNTRIES = {
            {"中国", "+86"}, {"中国香港", "+852"}, {"中国澳门", "+853"}, {"中国台湾", "+886"},
            {"美国", "+1"}, {"加拿大", "+1"}, {"英国", "+44"}, {"德国", "+49"}, {"法国", "+33"},
            {"日本", "+81"}, {"韩国", "+82"}, {"新加坡", "+65"}, {"马来西亚", "+60"}, {"澳大利亚", "+61"},
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);
        String[] rows = new String[COUNTRIES.length];
        for (int i = 0; i < COUNTRIES.length; i++) {
            // Two spaces join the parts, so {"中国", "+86"} shows as "中国  +86".
            rows[i] = COUNTRIES[i][0] + "  " + COUNTRIES[i][1];
        }
        ListView list = findViewById(R.id.country_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // The list position indexes COUNTRIES directly because the rows were built in the
                // same order. Reordering one without the other would return the wrong country.
                data.putExtra("countryName", COUNTRIES[position][0]);
                data.putExtra("countryNumber", COUNTRIES[position][1]);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
