/*
 * Tests two custom views on their own: a RefreshLoadMoreLayout around a RecyclerView of forty
 * 50-pixel rows, and the three click areas of TitleBar. Both tests record listener calls as
 * strings in the shared calls list. JUnit creates a new instance for each test, so each test gets
 * an empty list.
 */
package com.jaltato.customview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jaltato.customview.titlebar.R;
import com.jaltato.customview.titlebar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CustomViewTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();

    @Test
    public void loadMoreFiresAtTheEndOncePerPageAndStopsAfterTheLastUntilRefresh() {
        RefreshLoadMoreLayout layout = new RefreshLoadMoreLayout(context);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View item = new View(context);
                item.setLayoutParams(new RecyclerView.LayoutParams(100, 50));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // Forty rows of 50 px make 2000 px of content in a 500 px viewport, so the list
                // can scroll at most 1500 px.
                return 40;
            }
        });
        layout.addView(list);
        layout.setup(new RefreshLoadMoreLayout.Builder(new RefreshLoadMoreLayout.Listener() {
            @Override
            public void onRefresh() {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore() {
                calls.add("more");
            }
        }));
        // The layout is never attached to a window, so it is measured and laid out by hand at 100
        // by 500 px.
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 100, 500);

        // At 200 px, 1300 px of content is still below, so load-more must not fire yet.
        list.scrollBy(0, 200);
        assertEquals(0, calls.size()); // not at the end yet
        scrollToEnd(list);
        // Reaching the end a second time while the first load is still open must not fire again.
        scrollToEnd(list);
        assertEquals(Arrays.asList("more"), calls); // once until stopLoadMore
        // stopLoadMore(false) ends a page with more to come, so the next end fires; true marks the
        // last page, after which reaching the end fires nothing.
        layout.stopLoadMore(false);
        scrollToEnd(list);
        layout.stopLoadMore(true);
        scrollToEnd(list);
        assertEquals(Arrays.asList("more", "more"), calls); // none after the last page
        // Starting and stopping a refresh records refresh and turns load-more back on, so the next
        // end fires again.
        layout.startAutoRefresh();
        layout.stopRefresh();
        scrollToEnd(list);
        assertEquals(Arrays.asList("more", "more", "refresh", "more"), calls);
    }

    private static void scrollToEnd(RecyclerView list) {
        // Backs up 100 px first so the following scroll is a fresh movement into the end; the
        // 10000 px scroll stops at the bottom.
        list.scrollBy(0, -100);
        list.scrollBy(0, 10000);
    }

    @Test
    public void titleBarClicksReachItsListener() {
        TitleBar bar = new TitleBar(context);
        bar.setListener(new TitleBar.Listener() {
            @Override
            public void onLeftClick() {
                calls.add("left");
            }

            @Override
            public void onTitleClick() {
                calls.add("title");
            }

            @Override
            public void onRightClick() {
                calls.add("right");
            }
        });
        bar.findViewById(R.id.layout_left).performClick();
        bar.findViewById(R.id.layout_title).performClick();
        bar.findViewById(R.id.layout_right).performClick();
        assertEquals(Arrays.asList("left", "title", "right"), calls);
    }
}
