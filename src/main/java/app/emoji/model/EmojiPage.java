/*
 * Holds one category of emojis with its type and column count and splits the list into pages by
 * type. Types 0 and 2 hold 27 emojis a page and other types 8; getPageCount rounds up so a partial
 * last page still counts.
 */
package app.emoji.model;

import com.zalnelor.emoji.Emoji;

import java.util.List;

public class EmojiPage {

    public static final int PAGE_ALL = 0;
    public static final int PAGE_SPECIAL = 2;

    public List<Emoji> emojis;
    public int columns;
    public int type;

    /**
     * Ignores the name; nothing is stored.
     */
    public void setName(String name){

    }

    /**
     * 设置表情列表
     */
    public void setEmojis(List<Emoji> emojis) {
        this.emojis = emojis;
    }

    /**
     * 获取表情列表
     */
    public List<Emoji> getEmojis() {
        return emojis;
    }

    public int getColumns(){
        return columns;
    }

    /**
     * Example: 60 emojis of type 0 give 60 / 27 = 2 remainder 6, so 3 pages; 16 emojis of type 1
     * give exactly 2; an empty list gives 0.
     */
    public int getPageCount() {
        int count = getEmojis().size();
        int pageSize = getPageSize();

        int m = count % pageSize;
        int divCount = count / pageSize;
        divCount = m != 0 ? divCount + 1 : divCount;
        return divCount;
    }

    public int getPageSize() {
        if (getType() == PAGE_ALL || getType() == PAGE_SPECIAL) {
            return 27;
        } else {
            return 8;
        }
    }

    public int getType() {
        return type;
    }

    public void setColumns(int columns){
        this.columns = columns;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSpecialType(){
        return type == PAGE_SPECIAL || type == PAGE_ALL;
    }

}
