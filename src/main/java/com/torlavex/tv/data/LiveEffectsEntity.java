/*
 * Describes one effect product whose fields are mapped by name, with ExtendsBean carrying zipurl,
 * zipmd5, a filter string and a BeautyBean whose ParamsBean holds four float levels. Equality and
 * hashing rest on productid alone, so lists and hash-based collections treat two instances with
 * the same nonzero productid as one item, whatever their other fields hold. position, isSelected
 * and isShowProgressBar hold extra per-item state that equals ignores. Everything else is plain
 * getters and setters that copy values.
 */
package com.torlavex.tv.data;

import com.google.gson.annotations.SerializedName;

public class LiveEffectsEntity extends BaseEntity {


    public int productid;
    public String name;
    public String image;
    public int cateid;
    public String tag;
    public int price;
    public int expire;
    public int currency;
    public String online;
    public String mark;
    /**
     * Gson reads and writes the JSON key "extends" into this field, because extends is a reserved
     * word and cannot name a Java field.
     */
    @SerializedName("extends")
    public ExtendsBean extendsX;
    public String usable;


    /**
     * 仅在此处做标识使用
     */
    public int position;
    /**
     * isSelected and isShowProgressBar, like position, take no part in equals or hashCode, so
     * toggling them on an item already stored in a HashSet or used as a HashMap key does not
     * change where it is found.
     */
    public boolean isSelected;
    public boolean isShowProgressBar;


    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (obj instanceof LiveEffectsEntity) {
            LiveEffectsEntity effect = (LiveEffectsEntity) obj;
            return effect.getProductid() != 0 && effect.getProductid() == productid;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return productid;
    }

    public int getCateid() {
        return cateid;
    }

    public int getCurrency() {
        return currency;
    }

    public int getExpire() {
        return expire;
    }

    public ExtendsBean getExtendsX() {
        return extendsX;
    }

    public String getImage() {
        return image;
    }

    public String getMark() {
        return mark;
    }

    public String getName() {
        return name;
    }

    public String getOnline() {
        return online;
    }

    public int getPosition() {
        return position;
    }

    public int getPrice() {
        return price;
    }

    public int getProductid() {
        return productid;
    }

    public String getTag() {
        return tag;
    }

    public String getUsable() {
        return usable;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isShowProgressBar() {
        return isShowProgressBar;
    }

    public void setCateid(int cateid) {
        this.cateid = cateid;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setExtendsX(ExtendsBean extendsX) {
        this.extendsX = extendsX;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * Changes the only field that equality looks at, so it also changes which other entities this
     * one equals.
     */
    public void setProductid(int productid) {
        this.productid = productid;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShowProgressBar(boolean showProgressBar) {
        isShowProgressBar = showProgressBar;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUsable(String usable) {
        this.usable = usable;
    }

    @Override
    public String toString() {
        return "LiveEffectsEntity{" +
            "productid=" + productid +
            ", name='" + name + '\'' +
            ", image='" + image + '\'' +
            ", cateid=" + cateid +
            ", tag='" + tag + '\'' +
            ", price=" + price +
            ", expire=" + expire +
            ", currency=" + currency +
            ", online='" + online + '\'' +
            ", mark='" + mark + '\'' +
            ", extendsX=" + extendsX +
            ", usable='" + usable + '\'' +
            ", position=" + position +
            ", isSelected=" + isSelected +
            ", isShowProgressBar=" + isShowProgressBar +
            '}';
    }

    /**
     * Nested payload carried under the "extends" key; each of its four fields stays null until
     * set.
     */
    public static class ExtendsBean {

        public String zipurl;
        public String zipmd5;
        public String filter;
        public BeautyBean beauty;

        public BeautyBean getBeauty() {
            return beauty;
        }

        public String getFilter() {
            return filter;
        }

        public String getZipmd5() {
            return zipmd5;
        }

        public String getZipurl() {
            return zipurl;
        }

        public void setBeauty(BeautyBean beauty) {
            this.beauty = beauty;
        }

        public void setFilter(String filter) {
            this.filter = filter;
        }

        public void setZipmd5(String zipmd5) {
            this.zipmd5 = zipmd5;
        }

        public void setZipurl(String zipurl) {
            this.zipurl = zipurl;
        }

        @Override
        public String toString() {
            return "ExtendsBean{" +
                    "zipurl='" + zipurl + '\'' +
                    ", zipmd5='" + zipmd5 + '\'' +
                    ", filter='" + filter + '\'' +
                    ", beauty=" + beauty +
                    '}';
        }

        /**
         * Groups an int key and a name with a ParamsBean; key is 0 and params is null until set.
         */
        public static class BeautyBean {

            public int key;
            public String name;
            public ParamsBean params;

            public int getKey() {
                return key;
            }

            public String getName() {
                return name;
            }

            public ParamsBean getParams() {
                return params;
            }

            public void setKey(int key) {
                this.key = key;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setParams(ParamsBean params) {
                this.params = params;
            }

            @Override
            public String toString() {
                return "BeautyBean{" +
                        "key=" + key +
                        ", name='" + name + '\'' +
                        ", params=" + params +
                        '}';
            }

            /**
             * Four float levels, each 0.0 until set; the setters store any float without clamping
             * it to a range.
             */
            public static class ParamsBean {

                public float beautyFilterLevel;
                public float eyeShaperLevel;
                public float faceShaperLevel;
                public float chinShaperLevel;

                public float getBeautyFilterLevel() {
                    return beautyFilterLevel;
                }

                public float getChinShaperLevel() {
                    return chinShaperLevel;
                }

                public float getEyeShaperLevel() {
                    return eyeShaperLevel;
                }

                public float getFaceShaperLevel() {
                    return faceShaperLevel;
                }

                public void setBeautyFilterLevel(float beautyFilterLevel) {
                    this.beautyFilterLevel = beautyFilterLevel;
                }

                public void setChinShaperLevel(float chinShaperLevel) {
                    this.chinShaperLevel = chinShaperLevel;
                }

                public void setEyeShaperLevel(float eyeShaperLevel) {
                    this.eyeShaperLevel = eyeShaperLevel;
                }

                public void setFaceShaperLevel(float faceShaperLevel) {
                    this.faceShaperLevel = faceShaperLevel;
                }

                @Override
                public String toString() {
                    return "ParamsBean{" +
                            "beautyFilterLevel=" + beautyFilterLevel +
                            ", eyeShaperLevel=" + eyeShaperLevel +
                            ", faceShaperLevel=" + faceShaperLevel +
                            ", chinShaperLevel=" + chinShaperLevel +
                            '}';
                }
            }
        }
    }
}
