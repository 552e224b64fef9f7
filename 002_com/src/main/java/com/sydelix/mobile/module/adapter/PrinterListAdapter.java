/*
 * Shows printers in a plain ListView, each row with a name, an online mark and a checkbox, and
 * lets the user select online printers. The constructor sorts the given list in place, online
 * printers first and then by machine code, and keeps that same list, so the caller sees the new
 * order. Clicks and checkbox changes write the printer's selected flag and call
 * notifyDataSetChanged. getSelectedMachineCode later reads those flags back.
 */
package com.sydelix.mobile.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.sydelix.logistics.mobile.protocol.entity.Printer;
import com.sydelix.logistics.mobile.protocol.util.StringUtil;
import com.sydelix.mobile.module.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PrinterListAdapter extends BaseAdapter {

    private Context context;
    /**
     * 视图容器
     */
    private LayoutInflater listContainer;
    /**
     * 列表项布局ID
     */
    private int itemViewResource;
    /**
     * 打印机列表
     */
    private List<Printer> listItems;

    public PrinterListAdapter(Context context, List<Printer> listItems,
                              int itemViewResource) {
        this.context = context;
        // Lists with zero or one item need no sorting. Example: A offline "P2", B online "P9" and
        // C online "P1" end up ordered C, B, A.
        if(listItems != null && listItems.size() > 1)
        {
            // 在线的排在前面，同状态按机器码排序
            Collections.sort(listItems, new Comparator<Printer>(){

                @Override
                public int compare(Printer printer1, Printer printer2) {
                    if(printer1.isOnLine() == printer2.isOnLine())
                    {
                        return printer1.getMachineCode().compareTo(printer2.getMachineCode());
                    }
                    // The online states differ here, so the online printer sorts first whatever
                    // its machine code.
                    return printer1.isOnLine() ? -1 : 1;
                }
            });
        }
        this.listItems = listItems;
        this.listContainer = LayoutInflater.from(context);
        this.itemViewResource = itemViewResource;
    }

    /**
     * Returns the machine code of the first selected printer in list order. It returns null when
     * the list is null, is empty or has no selection. Selecting one row does not clear the others,
     * so several may be selected and only the first is reported.
     */
    public String getSelectedMachineCode()
    {
        if(listItems == null || listItems.size() == 0)
        {
            return null;
        }
        for (Printer printer : listItems)
        {
            if(printer.isSelected())
            {
                return printer.getMachineCode();
            }
        }
        return null;
    }


    @Override
    public int getCount() {
        return listItems != null ? listItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Position p gives element p.
        return listItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Printer printer = listItems.get(position);
        // A new row view is inflated on every call, so the listeners below always go onto a fresh
        // checkbox and row.
        convertView = listContainer.inflate(this.itemViewResource, null);
        TextView name = convertView.findViewById(R.id.name);
        TextView online = convertView.findViewById(R.id.online);

        if (StringUtil.isEmpty(printer.getMachineName())) {

            name.setText("无名");
        } else {

            name.setText(printer.getMachineName());
        }
        if (printer.isOnLine()) {

            online.setText("是");
        } else {
            online.setText("否");
            convertView.setBackgroundColor(context.getResources()
                    .getColor(R.color.wechat_background_gray));
        }

        final CheckBox checkBox = convertView.findViewById(R.id.checked);
        // The check is applied before the listener is attached, so binding does not trigger
        // onCheckedChanged.
        if (printer.isSelected()) {
            checkBox.setChecked(printer.isSelected());
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // For an offline printer only a toast is shown, and its selected flag stays as it
                // was.
                if (!printer.isOnLine()) {
                    Toast.makeText(context, "所选打印机不在线！", Toast.LENGTH_SHORT).show();
                    return;
                }
                printer.setSelected(checkBox.isChecked());
                notifyDataSetChanged();
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!printer.isOnLine()) {
                    Toast.makeText(context, "所选打印机不在线！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // setChecked also fires the checkbox listener above, so the flag is written and
                // the list refreshed from both paths.
                checkBox.setChecked(!checkBox.isChecked());
                printer.setSelected(checkBox.isChecked());
                notifyDataSetChanged();
            }
        });

        return convertView;
    }
}
