package com.ixvovo.magicyo.manager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class EventBusTest {

    @Test
    public void postReachesListenersUntilTheyAreRemoved() {
        final List<Object> got = new ArrayList<>();
        EventBus.EventListener listener = new EventBus.EventListener() {
            @Override
            public void onEvent(String flag, Object param, Object data) {
                got.addAll(Arrays.asList(flag, param, data));
            }
        };
        EventBus bus = EventBus.getInstance();
        bus.addListener(listener);
        bus.post("car_changed", 7, "data");
        assertEquals(Arrays.<Object>asList("car_changed", 7, "data"), got);

        bus.removeListener(listener);
        bus.post("car_changed", 8, null);
        assertEquals(3, got.size());
    }
}
