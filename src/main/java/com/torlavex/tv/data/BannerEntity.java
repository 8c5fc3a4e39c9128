/*
 * Holds one banner entry: its id, title, image and url, a jump time, a type and target, a value
 * string, a score, a platform string and start and end times, each with a getter and setter and
 * all printed by toString.
 */
package com.torlavex.tv.data;

public class BannerEntity {

    /**
     * bannerid : 19
     * url : https://www.baidu.com
     * jumptime : 1
     * default : true
     * type : 2
     * title : 百度新区
     * target : 303
     * starttime : 1487582927
     * endtime : 2487582927
     * value :
     * score : 1
     * platform : ios|android
     * emotion : false
     * light : false
     * from_player : true
     * hide_title : false
     * is_old : false
     */

    public int bannerid;
    /**
     * The sample above also lists default, emotion, light, from_player, hide_title and is_old, but
     * this class has no fields for them, so those values are not kept.
     */
    public String url;
    public int jumptime;
    public int type;
    public String title;
    /**
     * image does not appear among the sample keys and stays null when the response leaves it out.
     */
    public String image;
    public int target;
    /**
     * Start and end times are Strings although the sample shows numeric values such as 1487582927;
     * compare them only after parsing, since string order breaks when digit counts differ.
     */
    public String starttime;
    public String endtime;
    public String value;
    public int score;
    /**
     * The sample joins platforms with a pipe, as ios|android, so checking one platform means
     * splitting or searching the string rather than testing equality.
     */
    public String platform;


    public int getBannerid() {
        return bannerid;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getImage() {
        return image;
    }

    public int getJumptime() {
        return jumptime;
    }

    public String getPlatform() {
        return platform;
    }

    public int getScore() {
        return score;
    }

    public String getStarttime() {
        return starttime;
    }

    public int getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getValue() {
        return value;
    }


    public void setBannerid(int bannerid) {
        this.bannerid = bannerid;
    }


    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setImage(String image) {
        this.image = image;
    }


    public void setJumptime(int jumptime) {
        this.jumptime = jumptime;
    }


    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setTarget(int target) {
        this.target = target;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValue(String value) {
        this.value = value;
    }



    @Override
    public String toString() {
        return "BannerEntity{" +
                "url='" + url + '\'' +
                ", jumptime=" + jumptime +
                ", bannerid=" + bannerid +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", image='" + image + '\'' +
                ", target=" + target +
                ", value='" + value + '\'' +
                ", starttime='" + starttime + '\'' +
                ", endtime='" + endtime + '\'' +

                ", score=" + score +
                ", platform='" + platform + '\'' +

                '}';
    }
}
