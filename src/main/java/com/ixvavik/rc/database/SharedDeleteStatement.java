/*
 * Supplies Room SharedSQLiteStatement deletes chosen by variant. Variants 0 to 2 clear brands by
 * id, by deviceTypeId or entirely; 3 to 10 do the same for mi_city, devices, device_types and
 * mi_province. Any other variant deletes the brands whose deviceTypeId is 'STB'. Callers bind the
 * placeholders of the ? variants before executing.
 */
package com.ixvavik.rc.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SharedDeleteStatement extends SharedSQLiteStatement {
    public final int variant;

    public SharedDeleteStatement(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.variant = i;
    }

    @Override
    public final String createQuery() {
        // The shared statement is prepared from this SQL, so the variant decides the SQL for the
        // object's whole life.
        switch (this.variant) {
            case 0:
                return "DELETE FROM brands WHERE id = ?";
            case 1:
                return "DELETE FROM brands WHERE deviceTypeId = ?";
            case 2:
                return "DELETE FROM brands";
            case 3:
                return "DELETE FROM mi_city";
            case 4:
                return "DELETE FROM mi_city WHERE province_id = ?";
            case 5:
                return "DELETE FROM devices WHERE deviceId = ?";
            case 6:
                return "DELETE FROM devices WHERE id = ?";
            case 7:
                return "DELETE FROM devices";
            case 8:
                return "DELETE FROM device_types WHERE id = ?";
            case 9:
                return "DELETE FROM device_types";
            case 10:
                return "DELETE FROM mi_province";
            default:
                return "DELETE FROM brands WHERE deviceTypeId = 'STB'";
        }
    }
}
