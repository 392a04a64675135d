/*
 * Drives CardScrollListener directly, without layout or real scrolling, over a horizontal
 * RecyclerView of five blank items and a CardScaleHelper spaced 900 px per card. onScrolled adds
 * dx to the helper's scrolledOffset and posts a PageState with the new position on EventBus when
 * the position changes. onScrollStateChanged turns snapping off only when the list is idle on the
 * first or last card.
 */
package com.velvalix.frame.diandu.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.net.holder.PageState;

@RunWith(RobolectricTestRunner.class)
public class CardScrollListenerTest {

    /**
     * Pages received from PageState events, in the order they were posted.
     */
    private final List<Integer> pages = new ArrayList<>();
    private RecyclerView recyclerView;
    private CardScaleHelper helper;
    private CardScrollListener listener;

    @Subscribe
    public void onPage(PageState state) {
        pages.add(state.page);
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
        recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // Five items, so positions run 0 to 4 and 4 is the last card.
                return 5;
            }
        });
        helper = new CardScaleHelper();
        helper.recyclerView = recyclerView;
        // The card spacing the position is derived from: offset 1850 divided by 900 gives position
        // 2.
        helper.itemSpacing = 900;
        listener = new CardScrollListener(helper, recyclerView);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aFullCardOfScrollPostsTheNewPageOnEventBus() {
        // 500 px is less than one card, so the position stays 0 and nothing is posted.
        listener.onScrolled(recyclerView, 500, 0);
        assertTrue(pages.isEmpty());

        listener.onScrolled(recyclerView, 1350, 0);

        assertEquals(1850, helper.scrolledOffset);
        assertEquals(2, helper.getCurrentPosition());
        // Only one event, for 2: the jump from 0 across two cards posts the final page, not page
        // 1.
        assertEquals(List.of(2), pages);
    }

    @Test
    public void snappingIsOffOnlyAtRestOnTheFirstOrLastCard() {
        listener.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE);
        // At offset 0 the helper is on the first card.
        assertTrue(helper.cardSnapHelper.snapDisabled);

        listener.onScrolled(recyclerView, 1800, 0);
        // Offset 1800 is position 2, a middle card, so snapping is back on.
        listener.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE);
        assertFalse(helper.cardSnapHelper.snapDisabled);

        listener.onScrolled(recyclerView, 1800, 0);
        // Offset 3600 is position 4, the last card.
        listener.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE);
        assertTrue(helper.cardSnapHelper.snapDisabled);

        // Dragging turns snapping on whatever the position.
        listener.onScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_DRAGGING);
        assertFalse(helper.cardSnapHelper.snapDisabled);
    }
}
