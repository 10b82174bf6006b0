package com.soldevan.trading.baselib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Rows show the caller's list; a tap reports the item under it, unless clicks are off. */
@RunWith(RobolectricTestRunner.class)
public class QuickAdapterTest {

    private final List<String> clicked = new ArrayList<>();

    private RecyclerView show(List<String> items, boolean isItemClick) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new QuickAdapter<String>(items, isItemClick) {
            @Override
            public int getLayoutId(int viewType) {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            public void convert(VH holder, String data, int position) {
                holder.setText(android.R.id.text1, position + ":" + data);
            }

            @Override
            public void itemClick(String data, int position) {
                clicked.add(data);
            }
        });
        activity.setContentView(list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    @Test
    public void rowsShowTheListAndTapsReportTheirItem() {
        List<String> items = new ArrayList<>(Arrays.asList("PIX", "OVO"));
        RecyclerView list = show(items, true);
        assertEquals(2, list.getChildCount());
        assertEquals("1:OVO", ((TextView) list.getChildAt(1)).getText().toString());

        items.add(0, "QRIS");
        list.getAdapter().notifyDataSetChanged();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(2).performClick();
        assertEquals(Arrays.asList("OVO"), clicked);
    }

    @Test
    public void withClicksOffRowsTakeNoTaps() {
        RecyclerView list = show(new ArrayList<>(Arrays.asList("PIX")), false);
        assertFalse(list.getChildAt(0).hasOnClickListeners());
        list.getChildAt(0).performClick();
        assertEquals(0, clicked.size());
    }
}
