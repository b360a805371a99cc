/*
 * Checks RecordsDao's search history. A repeated search moves to the front instead of being stored
 * twice, getRecordsByNumber returns the newest first up to its limit, and deleteUsernameAllRecords
 * empties the history.
 */
package com.jalvedor.db;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RecordsDaoTest {
    @Test
    public void keepsEachSearchOnceNewestFirst() {
        RecordsDao dao = new RecordsDao(RuntimeEnvironment.getApplication(), "");
        dao.addRecords("万科");
        dao.addRecords("恒大");
        dao.addRecords("万科");
        dao.addRecords("保利");
        assertEquals(Arrays.asList("保利", "万科", "恒大"), dao.getRecordsByNumber(10));
        // A limit below the count keeps only the newest entries.
        assertEquals(Arrays.asList("保利", "万科"), dao.getRecordsByNumber(2));
        dao.deleteUsernameAllRecords();
        assertEquals(0, dao.getRecordsByNumber(10).size());
        dao.closeDatabase();
    }
}
