package com.norbelix.carshop;

import static org.junit.Assert.assertEquals;

import com.norbelix.carshop.activity.GuideActivity;

import org.junit.Test;

public class LaunchTest extends AppTest {
    @Test
    public void firstStartOpensGuide() throws Exception {
        assertEquals(GuideActivity.class.getName(), next(launch()));
    }
}
