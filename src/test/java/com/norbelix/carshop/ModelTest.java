/*
 * Plain unit checks with no activity or server: status codes mapped to display text by
 * GlobalData.getStatus, and the natural ordering of AppProcessInfo.
 */
package com.norbelix.carshop;

import static org.junit.Assert.assertEquals;

import com.norbelix.carshop.global.GlobalData;
import com.norbelix.carshop.model.AppProcessInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ModelTest {
    @Test
    public void statusText() {
        assertEquals("待付款", GlobalData.getStatus("1"));
        assertEquals("待发货", GlobalData.getStatus("2"));
        assertEquals("待收货", GlobalData.getStatus("3"));
        assertEquals("已完成", GlobalData.getStatus("9"));
        // A code outside 1, 2, 3 and 9, such as "4", must give an empty string, not null.
        assertEquals("", GlobalData.getStatus("4"));
    }

    @Test
    public void processesSortByNameThenLargestMemory() {
        // Both "a" processes tie on name, so memory decides and 5 sorts before 1; "b" goes last
        // despite the largest memory, so name is compared first.
        AppProcessInfo small = process("a", 1), large = process("a", 5), other = process("b", 9);
        List<AppProcessInfo> processes = new ArrayList<>(Arrays.asList(other, small, large));
        Collections.sort(processes);
        assertEquals(Arrays.asList(large, small, other), processes);
    }

    private static AppProcessInfo process(String name, long memory) {
        AppProcessInfo info = new AppProcessInfo(name, 0, 0);
        info.memory = memory;
        return info;
    }
}
