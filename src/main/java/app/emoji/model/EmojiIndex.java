/*
 * Holds a current index and a total count with plain accessors; onIndexChanged has an empty body
 * and changes nothing.
 */
package app.emoji.model;

public class EmojiIndex {

    public int index;
    public int count;

    public int getCount(){
        return count;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index){
        this.index = index;
    }

    public void setCount(int count){
        this.count = count;
    }

    public void onIndexChanged(int index){

    }



}
