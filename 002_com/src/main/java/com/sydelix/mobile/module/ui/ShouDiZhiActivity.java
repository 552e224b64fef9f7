/*
 * Lets the user pick an area from a hierarchy in the local area database, showing each level's
 * children in a grid. The fields list and diqu are shared by all the handlers: list holds the Area
 * rows on screen and diqu their display strings in the same order, so a grid position indexes
 * both. Tapping a type 2 or type 3 area writes its name into a label and replaces both fields with
 * that area's children. Tapping a type 4 area also returns the three label texts to the caller.
 * Tapping a filled label goes back up a level.
 */
package com.sydelix.mobile.module.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydelix.logistics.mobile.protocol.entity.Area;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.adapter.MyDiQuAdapter;
import com.sydelix.mobile.module.app.ModuleApplication;
import com.sydelix.mobile.module.db.AreaDbService;
import com.sydelix.mobile.module.db.DBHelper;

import java.util.List;

public class ShouDiZhiActivity extends BaseActivity implements Handler.Callback {

    private final String TAG = ShouDiZhiActivity.class.getSimpleName();
    private ModuleApplication app;

    private Handler handler = new Handler(this);

    RelativeLayout r_button;
    GridView gv_diqu;// 地区
    AreaDbService DB;
    List<Area> list;
    String[] diqu;
    /**
     * Id whose children form the first level shown; the tx_sheng handler reloads from it to reset
     * the grid.
     */
    long temp = 1;
    TextView tx_sheng, tx_shi, tx_qu;
    /**
     * Set only when a type 2 area is chosen, so that tapping tx_shi can reload that area's
     * children later.
     */
    long temp2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_di_zhi);


        // Views must be bound before the grid is filled and listeners are set, or those fields
        // would still be null below.
        zhuce();

        app = ModuleApplication.getInstance(this);
        DB = new AreaDbService(DBHelper.getInstance(this));
        list = DB.getChildList(temp);
        diqu = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            diqu[i] = list.get(i).getDisplay();
        }


        shuaxin();
        // 地区选择
        gv_diqu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // The area's type decides the step: 2 and 3 fill a label and go down one level,
                // and 4 fills tx_qu and ends the screen.
                if (list.get(position).getType() == 2) {

                    tx_sheng.setText(list.get(position).getName());
                    temp2 = list.get(position).getId();
                    list = DB.getChildList(temp2);
                    diqu = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        diqu[i] = list.get(i).getDisplay();
                    }

                    shuaxin();
                } else if (list.get(position).getType() == 3) {

                    tx_shi.setText(list.get(position).getName());
                    list = DB.getChildList(list.get(position).getId());
                    diqu = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        diqu[i] = list.get(i).getDisplay();
                    }

                    shuaxin();
                } else if (list.get(position).getType() == 4) {
                    tx_qu.setText(list.get(position).getName());
                    list = DB.getChildList(list.get(position).getId());
                    diqu = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        diqu[i] = list.get(i).getDisplay();
                    }

                    shuaxin();

                    // The extras read all three labels only after tx_qu has been set above. Any
                    // label that was never filled yields an empty string.
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("sheng", tx_sheng.getText().toString());
                    bundle.putString("shi", tx_shi.getText().toString());
                    bundle.putString("qu", tx_qu.getText().toString());
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });

        tx_sheng.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // An empty label means there is no level to undo, so the tap does nothing.
                if (!tx_sheng.getText().toString().equals("")) {
                    list = DB.getChildList(temp);
                    diqu = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        diqu[i] = list.get(i).getDisplay();
                    }

                    // Both labels are cleared because the grid is back at the first level and
                    // neither choice stands any more.
                    tx_sheng.setText("");
                    tx_shi.setText("");
                    shuaxin();
                }

            }
        });
        tx_shi.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (!tx_shi.getText().toString().equals("")) {
                    // temp2 still holds the last type 2 area chosen, so its children are shown
                    // again.
                    list = DB.getChildList(temp2);
                    diqu = new String[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        diqu[i] = list.get(i).getDisplay();
                    }

                    tx_shi.setText("");
                    shuaxin();
                }

            }
        });
        r_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Returns RESULT_OK with no extras, so a caller reading "sheng", "shi" or "qu"
                // finds none.
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void shuaxin() {
        // A new adapter is built on every refresh from the current diqu array, so diqu must be
        // rebuilt before each call.
        gv_diqu.setAdapter(new MyDiQuAdapter(this, diqu));
    }

    private void zhuce() {
        r_button = findViewById(R.id.button_back);
        gv_diqu = findViewById(R.id.gv_diqu);
        tx_sheng = findViewById(R.id.tx_sheng);
        tx_shi = (TextView) findViewById(R.id.tx_shi);
        tx_qu = (TextView) findViewById(R.id.tx_qu);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false marks the message as not handled here.
        return false;
    }
}
