/*
 * Shows a report form for an album and sends it as feedback. The toolbar's up arrow closes the
 * screen. doClick checks in order that a reason type is chosen, a description is given and an
 * email is given, stopping with a toast at the first gap; it then maps the chosen option's
 * position to a type code and posts the JSON to the feedback endpoint. On success the screen
 * closes with a thank-you toast; on failure it shows a toast and stays open.
 */
package cn.briroza.robot.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.utils.RequestData;

import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JuBaoActivity extends AppCompatActivity {

    RadioGroup radio;
    EditText etReason, etEmail;
    /**
     * Type codes by position in the radio group: the first child sends 1, the fifth sends 5.
     */
    int[] reason = {1, 2, 3, 4, 5};
    String albumid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ju_bao);

        albumid = getIntent().getStringExtra("albumid");

        Toolbar toolbar = findViewById(R.id.toolbar2);
        radio = findViewById(R.id.radio);
        etReason = findViewById(R.id.etReason);
        etEmail = findViewById(R.id.etEmail);


        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    public void doClick(View view) {
        // -1 means no button in the group is checked.
        if (radio.getCheckedRadioButtonId() == -1) {
            Toast.makeText(JuBaoActivity.this, R.string.str4, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etReason.getText().toString().trim())) {
            Toast.makeText(JuBaoActivity.this, R.string.str5, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etEmail.getText().toString().trim())) {
            Toast.makeText(JuBaoActivity.this, R.string.str6, Toast.LENGTH_SHORT).show();
            return;
        }
        String email = etEmail.getText().toString().trim();
        String des = etReason.getText().toString().trim();

        // 查找某个选中的radiobutton所在的下标
        int rgCheckId = radio.indexOfChild(findViewById(radio.getCheckedRadioButtonId()));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("feedbackType", reason[rgCheckId]);
            jsonObject.put("linkEmail", email);
            jsonObject.put("feedbackDesc", des);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is the JSON text sent as UTF-8 application/json.
        RequestData.OKHttpPostJson(Const.FEEDBACK_SAVE, "", "", RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString()), new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject object) {
                // The toast is shown after finish, using the activity as its context.
                JuBaoActivity.this.finish();
                Toast.makeText(JuBaoActivity.this, R.string.str7, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(JSONObject object) {
                Toast.makeText(JuBaoActivity.this, R.string.str8, Toast.LENGTH_SHORT).show();
            }
        });

    }


}
