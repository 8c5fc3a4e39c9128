package app.emoji;

import android.content.Context;

import app.emoji.model.EmojiIndex;
import app.emoji.model.EmojiPage;

import com.zalnelor.emoji.Emoji;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji catalogue of the panels. Group 0 is the small emoji page: unicode emoji that go into
 * the text as they are (page type 2, no drawable). Group 1 is the large emoji page (type 1): the
 * same kind of codes, sent alone as a large-emoji message and drawn big by LargeEmojiImageView.
 */
public class EmojiData {

    /** Type of the large emoji page; any type other than 0 and 2 sends a large-emoji message. */
    public static final int PAGE_LARGE = 1;

    private static final String[] SMALL = {
            "\uD83D\uDE00", "\uD83D\uDE01", "\uD83D\uDE02", "\uD83D\uDE03", "\uD83D\uDE04", "\uD83D\uDE05", "\uD83D\uDE06",
            "\uD83D\uDE09", "\uD83D\uDE0A", "\uD83D\uDE0B", "\uD83D\uDE0E", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE17",
            "\uD83D\uDE42", "\uD83E\uDD17", "\uD83E\uDD14", "\uD83D\uDE10", "\uD83D\uDE36", "\uD83D\uDE44", "\uD83D\uDE0F",
            "\uD83D\uDE23", "\uD83D\uDE25", "\uD83D\uDE2E", "\uD83D\uDE2A", "\uD83D\uDE2B", "\uD83D\uDE34", "\uD83D\uDE0C",
            "\uD83D\uDE1B", "\uD83D\uDE1C", "\uD83D\uDE1D", "\uD83D\uDE12", "\uD83D\uDE13", "\uD83D\uDE14", "\uD83D\uDE15",
            "\uD83D\uDE32", "\uD83D\uDE16", "\uD83D\uDE1E", "\uD83D\uDE1F", "\uD83D\uDE24", "\uD83D\uDE22", "\uD83D\uDE2D",
            "\uD83D\uDE28", "\uD83D\uDE29", "\uD83D\uDE2C", "\uD83D\uDE31", "\uD83D\uDE33", "\uD83D\uDE35", "\uD83D\uDE21",
            "\uD83D\uDE20", "\uD83D\uDE37", "\uD83D\uDC4D", "\uD83D\uDC4E", "\uD83D\uDC4F", "\uD83D\uDE4F", "\u2764\uFE0F"
    };

    private static final String[] LARGE = {
            "\uD83C\uDF39", "\uD83C\uDF81", "\uD83C\uDF89", "\uD83D\uDC8B",
            "\uD83D\uDD25", "\uD83D\uDCAF", "\uD83D\uDE18", "\uD83E\uDD73"
    };

    public static EmojiData instance;

    public List<EmojiPage> groups;
    public List<EmojiIndex> tabs;

    public static synchronized EmojiData getInstance() {
        if (instance == null) {
            instance = new EmojiData();
        }
        return instance;
    }

    public EmojiData() {
        groups = new ArrayList<>();
        groups.add(createPage("emoji", SMALL, EmojiPage.PAGE_SPECIAL, 7));
        groups.add(createPage("large", LARGE, PAGE_LARGE, 4));
        tabs = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            EmojiIndex tab = new EmojiIndex();
            tab.setIndex(i);
            tab.setCount(groups.get(i).getPageCount());
            tabs.add(tab);
        }
    }

    private static EmojiPage createPage(String name, String[] codes, int type, int columns) {
        List<Emoji> emojis = new ArrayList<>();
        for (String code : codes) {
            emojis.add(new Emoji(code, 0, type));
        }
        EmojiPage page = new EmojiPage();
        page.setName(name);
        page.setType(type);
        page.setColumns(columns);
        page.setEmojis(emojis);
        return page;
    }

    /** The groups that the emoji panels show, in tab order. */
    public List<EmojiPage> getContextGroups() {
        return groups;
    }

    /** The built-in groups; [0] is the small emoji page. */
    public List getDefaultGroups() {
        return groups;
    }

    /** One tab per group: its index and its number of pages. */
    public List<EmojiIndex> getTabs() {
        return tabs;
    }

    /** The emoji with this code in any group, or null. */
    public Emoji findByCode(String code) {
        if (code == null) {
            return null;
        }
        for (EmojiPage page : groups) {
            for (Emoji emoji : page.getEmojis()) {
                if (code.equals(emoji.getCode())) {
                    return emoji;
                }
            }
        }
        return null;
    }

    /** dp to pixels, rounded to the nearest pixel. */
    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
