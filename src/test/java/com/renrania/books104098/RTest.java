/*
 * Checks by reflection that each nested group of R holds ids with top byte 0x7f and one type byte
 * unique to that group, and that ids rise strictly in field-name order.
 */
package com.renrania.books104098;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import org.junit.Test;

public class RTest {
    @Test
    public void idsKeepPackageTypeAndOrder() throws Exception {
        Set<Integer> types = new HashSet<>();
        for (Class<?> group : R.class.getDeclaredClasses()) {
            TreeMap<String, Integer> ids = new TreeMap<>();
            for (Field field : group.getFields()) {
                // getInt(null) reads the static value, and the TreeMap orders entries by field
                // name rather than by declaration order.
                ids.put(field.getName(), field.getInt(null));
            }
            // Bits 16 to 23 hold the type, so 0x7f020003 gives 2.
            int type = ids.firstEntry().getValue() >> 16 & 0xff;
            assertTrue(group + " shares type " + type, types.add(type));
            int last = -1;
            for (Map.Entry<String, Integer> entry : ids.entrySet()) {
                int id = entry.getValue();
                assertEquals(entry.getKey(), 0x7f, id >>> 24);
                assertEquals(entry.getKey(), type, id >> 16 & 0xff);
                assertTrue(entry.getKey() + " out of order", id > last);
                last = id;
            }
        }
    }
}
