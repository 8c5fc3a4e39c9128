/*
 * Configuration record for a gift: scalar settings (loop, Type, Position_Type, ID, music, Name)
 * and a list of Texture entries. Each Texture holds its own image name, frame and face counts,
 * offsets, radius, scale and mid-point values. Nothing here computes or checks these numbers; the
 * accessors only read and write the public fields.
 */
package com.torlavex.tv.data;

import java.util.List;

public class DreamGiftConfigBean {

    public int loop;
    /**
     * Type, Position_Type, ID and Name are capitalized fields. Their setters assign them without
     * "this." because the lowercase parameter names differ, so each write still reaches the field.
     */
    public int Type;
    public int Position_Type;
    public String ID;
    public String music;
    public String Name;
    /**
     * texture has no default and stays null until set, so any iteration over it must handle null.
     */
    public List<Texture> texture;

    public String getID() {
        return ID;
    }

    public int getLoop() {
        return loop;
    }

    public String getMusic() {
        return music;
    }

    public String getName() {
        return Name;
    }

    public int getPosition_Type() {
        return Position_Type;
    }

    public List<Texture> getTexture() {
        return texture;
    }

    public int getType() {
        return Type;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setLoop(int loop) {
        this.loop = loop;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPosition_Type(int position_Type) {
        Position_Type = position_Type;
    }

    public void setTexture(List<Texture> texture) {
        this.texture = texture;
    }

    public void setType(int type) {
        Type = type;
    }

    /**
     * Texture is an inner class, not a static one. Creating one in Java needs an enclosing
     * DreamGiftConfigBean instance, as in outer.new Texture(), and each Texture keeps a reference
     * to that instance.
     */
    public class Texture {
        /**
         * Every Texture value is an int except mid_x and mid_y, which are floats, so only those
         * two can carry fractional values; scale_ratio, for instance, holds whole numbers only.
         */
        public int mid_Type;
        public int scale_ratio;
        public int radius_Type;
        public String imageName;
        /**
         * mframeCount, mfaceCount and oneframe_time are stored as given with no bounds, so zero or
         * negative values pass through unchanged.
         */
        public int mframeCount;
        public int scale_Type;
        public int asize_offset_x;
        public int oneframe_time;
        public int anchor_offset_x;
        public int anchor_offset_y;
        public int asize_offset_y;
        public int mradius;
        public int mfaceCount;
        public float mid_x;
        public float mid_y;

        public int getAnchor_offset_x() {
            return anchor_offset_x;
        }

        public int getAnchor_offset_y() {
            return anchor_offset_y;
        }

        public int getAsize_offset_x() {
            return asize_offset_x;
        }

        public int getAsize_offset_y() {
            return asize_offset_y;
        }

        public String getImageName() {
            return imageName;
        }

        public int getMfaceCount() {
            return mfaceCount;
        }

        public int getMframeCount() {
            return mframeCount;
        }

        public int getMid_Type() {
            return mid_Type;
        }

        public float getMid_x() {
            return mid_x;
        }

        public float getMid_y() {
            return mid_y;
        }

        public int getMradius() {
            return mradius;
        }

        public int getOneframe_time() {
            return oneframe_time;
        }

        public int getRadius_Type() {
            return radius_Type;
        }

        public int getScale_Type() {
            return scale_Type;
        }

        public int getScale_ratio() {
            return scale_ratio;
        }

        public void setAnchor_offset_x(int anchor_offset_x) {
            this.anchor_offset_x = anchor_offset_x;
        }

        public void setAnchor_offset_y(int anchor_offset_y) {
            this.anchor_offset_y = anchor_offset_y;
        }

        public void setAsize_offset_x(int asize_offset_x) {
            this.asize_offset_x = asize_offset_x;
        }

        public void setAsize_offset_y(int asize_offset_y) {
            this.asize_offset_y = asize_offset_y;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }

        public void setMfaceCount(int mfaceCount) {
            this.mfaceCount = mfaceCount;
        }

        public void setMframeCount(int mframeCount) {
            this.mframeCount = mframeCount;
        }

        public void setMid_Type(int mid_Type) {
            this.mid_Type = mid_Type;
        }

        public void setMid_x(float mid_x) {
            this.mid_x = mid_x;
        }

        public void setMid_y(float mid_y) {
            this.mid_y = mid_y;
        }

        public void setMradius(int mradius) {
            this.mradius = mradius;
        }

        public void setOneframe_time(int oneframe_time) {
            this.oneframe_time = oneframe_time;
        }

        public void setRadius_Type(int radius_Type) {
            this.radius_Type = radius_Type;
        }

        public void setScale_Type(int scale_Type) {
            this.scale_Type = scale_Type;
        }

        public void setScale_ratio(int scale_ratio) {
            this.scale_ratio = scale_ratio;
        }
    }

}
