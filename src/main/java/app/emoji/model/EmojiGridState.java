/*
 * Holds the settings of one emoji grid: its type, size, position and emoji list, set and read
 * through plain accessors. The type picks the column count: seven for the EmojiPage all and
 * special types, four otherwise.
 */
package app.emoji.model;

import com.zalnelor.emoji.Emoji;

import java.util.List;

public class EmojiGridState {

    public int size;
    public int type;
    public int position;

    public List<Emoji> emojis;

    public void setPosition(int position){
        this.position = position;
    }

    public void setSize(int size){
        this.size = size;
    }

    public void setType(int type){
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public int getSize() {
        return size;
    }

    public int getType(){
        return type;
    }

    public void setEmojis(List<Emoji> emojis) {
        this.emojis = emojis;
    }

    /**
     * Example: type 2 (PAGE_SPECIAL) gives 7 columns, while type 5 gives 4; only types 0 and 2 get
     * the wider grid.
     */
    public int getColumnCount(){
        if(getType() == EmojiPage.PAGE_ALL || getType() == EmojiPage.PAGE_SPECIAL){
            return 7;
        }else{
            return 4;
        }
    }

    /**
     * 获取表情列表
     */
    public List<Emoji> getEmojis(){
        return emojis;
    }

    public boolean isSpecialType(){
        return type == EmojiPage.PAGE_SPECIAL || type == EmojiPage.PAGE_ALL;
    }
}
