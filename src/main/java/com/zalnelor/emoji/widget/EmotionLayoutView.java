/*
 * Builds an emoji picker from groups of emoji pages: buildLayout flattens every group into (group,
 * page) pairs in the pages list, the pager adapter turns each pair into a grid when the pager asks
 * for it, and the tab row maps tabs back to groups. The three setters only store their values, so
 * buildLayout must run after them and again after any list changes. Tabs and pager are kept in
 * step both ways: a tab click jumps to its group's first page, and a page change highlights the
 * tab of that page's group.
 */
package com.zalnelor.emoji.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.emoji.EmojiData;
import app.emoji.listener.EmojiSelectListener;
import app.emoji.model.EmojiGridState;
import app.emoji.model.EmojiIndex;
import app.emoji.model.EmojiPage;

import com.zalnelor.emoji.Emoji;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji panel: a pager of grids (7 columns of 27 emoji plus a delete key for small pages, 4
 * columns of 8 for large ones) above a row of tabs, one per group. A tap reports
 * onEmojiSelected(page type, group index, emoji); the delete key reports onEmojiPicked(null).
 */
public class EmotionLayoutView extends LinearLayout {

    /**
     * Optional tab order: entry i's getIndex names the group that tab i opens; with no entry i,
     * tab i opens group i.
     */
    public List<EmojiIndex> summaries = new ArrayList<>();
    public List<EmojiPage> groups = new ArrayList<>();
    /**
     * Read when a cell is tapped, not when a grid is built, so it may be set or replaced after
     * buildLayout.
     */
    public EmojiSelectListener listener;

    /**
     * Both views are recreated by each buildLayout and are null before the first call, which
     * selectTab checks for.
     */
    public ViewPager viewPager;
    public LinearLayout tabLayout;
    /** One entry per pager page: [group index, page index within the group]. */
    public List<int[]> pages = new ArrayList<>();

    public EmotionLayoutView(Context context) {
        this(context, null);
    }

    public EmotionLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setEmotionSummaryBeenList(List<EmojiIndex> summaries) {
        // Null becomes an empty list so buildLayout and selectTab can call size without checks;
        // nothing is rebuilt until buildLayout runs.
        this.summaries = summaries == null ? new ArrayList<EmojiIndex>() : summaries;
    }

    public void setEmotionBeenList(List<EmojiPage> groups) {
        this.groups = groups == null ? new ArrayList<EmojiPage>() : groups;
    }

    public void setEmotionListener(EmojiSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the pager and the tabs from the two lists; call after both are set.
     */
    public void buildLayout() {
        // Clearing the old views and page entries lets buildLayout run again without duplicating
        // tabs or pages.
        removeAllViews();
        pages.clear();
        // Groups with page counts 2 and 3 give [0,0],[0,1],[1,0],[1,1],[1,2], so pager position 3
        // is page 1 of group 1.
        for (int g = 0; g < groups.size(); g++) {
            int count = groups.get(g).getPageCount();
            for (int p = 0; p < count; p++) {
                pages.add(new int[]{g, p});
            }
        }

        viewPager = new ViewPager(getContext());
        // Height 0 with weight 1 gives the pager all the height left after the 40dp tab row.
        viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        viewPager.setAdapter(new GridPagerAdapter());
        addView(viewPager);

        HorizontalScrollView tabScroll = new HorizontalScrollView(getContext());
        tabScroll.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, EmojiData.dipToPx(getContext(), 40)));
        tabLayout = new LinearLayout(getContext());
        tabLayout.setOrientation(HORIZONTAL);
        tabScroll.addView(tabLayout);
        addView(tabScroll);

        int tabCount = Math.max(summaries.size(), groups.size());
        // The second bound caps the tab count at groups.size(): 3 summaries and 5 groups give 5
        // tabs, with tabs 3 and 4 opening groups 3 and 4.
        for (int i = 0; i < tabCount && i < groups.size(); i++) {
            final int group = summaries.size() > i ? summaries.get(i).getIndex() : i;
            TextView tab = new TextView(getContext());
            tab.setLayoutParams(new LayoutParams(EmojiData.dipToPx(getContext(), 56), LayoutParams.MATCH_PARENT));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            List<Emoji> emojis = groups.get(group).getEmojis();
            // A group with no emoji is labelled by its 1-based number, so group 2 shows "3".
            tab.setText(emojis == null || emojis.isEmpty() ? String.valueOf(group + 1) : emojis.get(0).getText());
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // false jumps straight to the page without the smooth-scroll animation.
                    viewPager.setCurrentItem(firstPageOf(group), false);
                }
            });
            tabLayout.addView(tab);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Maps the pager position to its group, which selectTab turns back into a tab.
                selectTab(pages.get(position)[0]);
            }
        });
        selectTab(0);
    }

    /**
     * Pages are stored in group order, so the first match is the group's first page; a group with
     * no pages falls back to position 0.
     */
    public int firstPageOf(int group) {
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i)[0] == group) {
                return i;
            }
        }
        return 0;
    }

    public void selectTab(int group) {
        if (tabLayout == null) {
            return;
        }
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            // The same tab-to-group mapping as buildLayout, so the highlighted tab is the one that
            // opens this group.
            int tabGroup = summaries.size() > i ? summaries.get(i).getIndex() : i;
            tabLayout.getChildAt(i).setBackgroundColor(tabGroup == group ? 0x22000000 : Color.TRANSPARENT);
        }
    }

    /** The grid of one pager page. */
    public View createGrid(final int group, int pageInGroup) {
        final EmojiPage page = groups.get(group);
        List<Emoji> all = page.getEmojis();
        // With a page size of 27, page 2 of a 60-emoji group gives from 54 and to min(60, 81) =
        // 60, so 6 emoji.
        int from = pageInGroup * page.getPageSize();
        int to = Math.min(all.size(), from + page.getPageSize());
        final EmojiGridState state = new EmojiGridState();
        state.setType(page.getType());
        state.setPosition(pageInGroup);
        state.setSize(to - from);
        // A new list holds the slice, so the grid keeps its own copy of these emoji.
        state.setEmojis(new ArrayList<>(all.subList(from, to)));

        GridView grid = new GridView(getContext());
        grid.setNumColumns(state.getColumnCount());
        grid.setGravity(Gravity.CENTER);
        int padding = EmojiData.dipToPx(getContext(), 8);
        grid.setPadding(padding, padding, padding, padding);
        grid.setVerticalSpacing(padding);
        // A transparent selector removes the default press highlight from the cells.
        grid.setSelector(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // Small pages end with the delete key.
                return state.getSize() + (state.isSpecialType() ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                // Positions past the emoji, which can only be the extra delete cell, yield null.
                return position < state.getSize() ? state.getEmojis().get(position) : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled cell, so every branch below must reset both text and
                // drawables.
                TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, state.isSpecialType() ? 24 : 40);
                Emoji emoji = (Emoji) getItem(position);
                if (emoji == null) {
                    cell.setText("\u232B");
                    // Clearing the drawables matters because a recycled cell may still show a
                    // previous emoji's icon.
                    cell.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else if (emoji.getIconRes() != 0) {
                    cell.setText("");
                    cell.setCompoundDrawablesWithIntrinsicBounds(0, emoji.getIconRes(), 0, 0);
                } else {
                    cell.setText(emoji.getText());
                    cell.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                return cell;
            }
        });
        grid.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                if (listener == null) {
                    return;
                }
                // The same rule as getItem: the cell after the last emoji reports a delete through
                // onEmojiPicked(null).
                Emoji emoji = position < state.getSize() ? state.getEmojis().get(position) : null;
                if (emoji == null) {
                    listener.onEmojiPicked(null);
                } else {
                    // group is the index in groups, not the pager position.
                    listener.onEmojiSelected(page.getType(), group, emoji);
                }
            }
        });
        return grid;
    }

    /**
     * Serves one grid per entry of pages, builds it when the pager asks for the position and
     * removes it from the container when the pager drops it.
     */
    public class GridPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The grid view itself is the key object returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int[] page = pages.get(position);
            View grid = createGrid(page[0], page[1]);
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
