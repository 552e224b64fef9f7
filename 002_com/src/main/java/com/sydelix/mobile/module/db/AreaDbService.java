/*
 * Reads the child areas of one parent from the area table through a shared DBHelper. Results are
 * ordered by id, and the list is empty when the parent has none.
 */
package com.sydelix.mobile.module.db;

import android.database.Cursor;

import com.sydelix.logistics.mobile.protocol.entity.Area;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the area table of {@link DBHelper}: the areas under one parent (type 2 province, 3 city,
 * 4 district; the country, id 1, is the root).
 */
public class AreaDbService {

    private final DBHelper helper;

    public AreaDbService(DBHelper helper) {
        this.helper = helper;
    }

    public List<Area> getChildList(long parentId) {
        List<Area> list = new ArrayList<>();
        // The parent id is bound as a parameter, and try-with-resources closes the cursor even if
        // a read throws. The column indexes 0 to 3 follow the SELECT order.
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT id, name, display, type FROM area WHERE parent_id = ? ORDER BY id",
                new String[]{String.valueOf(parentId)})) {
            while (cursor.moveToNext()) {
                Area area = new Area();
                area.setId(cursor.getLong(0));
                area.setName(cursor.getString(1));
                area.setDisplay(cursor.getString(2));
                area.setType(cursor.getInt(3));
                list.add(area);
            }
        }
        return list;
    }
}
