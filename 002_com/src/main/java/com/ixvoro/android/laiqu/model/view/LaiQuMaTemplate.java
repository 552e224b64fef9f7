/*
 * Describes a label print template: an id, a size label, width and height, a content type, whether
 * the number is emphasised, and an HTML description. getList builds the fixed catalogue and
 * getTemplate looks an entry up in it by id, so stored ids only keep their meaning while that list
 * keeps them. The class is Parcelable, and its read and write methods keep one matching field
 * order.
 */
package com.ixvoro.android.laiqu.model.view;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LaiQuMaTemplate implements Parcelable {
    //size 代表当前是哪个尺寸的模板 40*30 30*20
    // type 当前是哪一种模板：货架编号/自定义信息/收件人标签/快递单号
    // outstanding 是否突出编号，
    // desc 模板的描述
    public long id;
    /**
     * A text label such as "40*30" that mirrors the numeric width and height set beside it.
     */
    public String size;
    public int width;
    public int height;
    /**
     * Per the field notes: 0 is shelf number only, 1 adds custom info, 2 adds a recipient label
     * and 3 adds the express bill number. getList uses exactly these four values.
     */
    public int type;
    public boolean outstanding;
    public String desc;
    public LaiQuMaTemplate() {
    }

    public LaiQuMaTemplate(long id, String size, int width, int height, int type, boolean outstanding, String desc) {
        this.id = id;
        this.size = size;
        this.width = width;
        this.height = height;
        this.type = type;
        this.outstanding = outstanding;
        this.desc = desc;
    }

    /**
     * Reads fields in the same order writeToParcel writes them.
     */
    protected LaiQuMaTemplate(Parcel in) {
        id = in.readLong();
        size = in.readString();
        width = in.readInt();
        height = in.readInt();
        type = in.readInt();
        outstanding = in.readByte() != 0;
        desc = in.readString();
    }

    public static final Creator<LaiQuMaTemplate> CREATOR = new Creator<LaiQuMaTemplate>() {
        @Override
        public LaiQuMaTemplate createFromParcel(Parcel in) {
            return new LaiQuMaTemplate(in);
        }

        @Override
        public LaiQuMaTemplate[] newArray(int size) {
            return new LaiQuMaTemplate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(size);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(type);
        dest.writeByte((byte) (outstanding ? 1 : 0));
        dest.writeString(desc);
    }

    /**
     * Builds a new list on every call, so a caller may change it without affecting later calls.
     * Ids run from 1 to 13 but are grouped by type, not sorted. Types 0 to 2 each have a 40*30 and
     * a 30*20 version, each with and without emphasis; type 3 has only id 13, at 40*30 with
     * emphasis.
     */
    public static List<LaiQuMaTemplate> getList() {
        List<LaiQuMaTemplate> list = new ArrayList<>();
        // desc holds HTML markup (bold, coloured text) meant for rendering, not plain text.
        list.add(new LaiQuMaTemplate(1, "40*30", 40, 30, 0, false, "打印 <b><font color='#333333'>货架-编号</font></b>"));
        list.add(new LaiQuMaTemplate(2, "30*20", 30, 20, 0, false, "打印 <b><font color='#333333'>货架-编号</font></b>"));
        list.add(new LaiQuMaTemplate(7, "40*30", 40, 30, 0, true, "打印 <b><font color='#333333'>货架-编号</font></b>,突出 <b><font color='#333333'>编号</font></b>"));
        list.add(new LaiQuMaTemplate(8, "30*20", 30, 20, 0, true, "打印 <b><font color='#333333'>货架-编号</font></b>,突出 <b><font color='#333333'>编号</font></b>"));

        list.add(new LaiQuMaTemplate(3, "40*30", 40, 30, 1, false, "打印 <b><font color='#333333'>货架编号+自定义信息</font></b>"));
        list.add(new LaiQuMaTemplate(4, "30*20", 30, 20, 1, false, "打印 <b><font color='#333333'>货架编号+自定义信息</font></b>"));
        list.add(new LaiQuMaTemplate(9, "40*30", 40, 30, 1, true, "打印 <b><font color='#333333'>货架编号+自定义信息</font></b><br/>突出 <b><font color='#333333'>编号</font></b>"));
        list.add(new LaiQuMaTemplate(10, "30*20", 30, 20, 1, true, "打印 <b><font color='#333333'>货架编号+自定义信息</b><br/>突出 <b><font color='#333333'>编号</font></b>"));

        list.add(new LaiQuMaTemplate(5, "40*30", 40, 30, 2, false, "打印 <b><font color='#333333'>货架编号+收件人标签</font></b>"));
        list.add(new LaiQuMaTemplate(6, "30*20", 30, 20, 2, false, "打印 <b><font color='#333333'>货架编号+收件人标签</font></b>"));
        list.add(new LaiQuMaTemplate(11, "40*30", 40, 30, 2, true, "打印 <b><font color='#333333'>货架编号+收件人标签</font></b><br/>突出 <b><font color='#333333'>编号</font></b>"));
        list.add(new LaiQuMaTemplate(12, "30*20", 30, 20, 2, true, "打印 <b><font color='#333333'>货架编号+收件人标签</font></b><br/>突出 <b><font color='#333333'>编号</font></b>"));

        list.add(new LaiQuMaTemplate(13, "40*30", 40, 30, 3, true, "打印 <b><font color='#333333'>货架编号+快递单号</font></b><br/>突出 <b><font color='#333333'>编号</font></b>"));
        return list;
    }

    /**
     * Scans a freshly built list and returns the first match. An unknown id such as 99 falls back
     * to index 0, the 40*30 type 0 template with id 1, so the result is never null. The fallback
     * path builds the list a second time.
     */
    public static LaiQuMaTemplate getTemplate(long id) {
        for (LaiQuMaTemplate to : getList()) {
            if (to.id == id) {
                return to;
            }
        }
        return getList().get(0);
    }
}
