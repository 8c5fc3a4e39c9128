/*
 * Describes a game entrance: an entrance string, a RoomBean that names the room and lists its
 * games, and an IconBean that gives the icon's type, URL and md5. The commented sample records
 * show the expected shape, with a room name nested inside room and game as an array of objects.
 * All the classes are passive holders. Each toString chains into the nested toString, so printing
 * the outer object prints the full tree on one line.
 */
package com.torlavex.tv.data;

import java.util.List;

public class GameEntranceEntity {

    /**
     * entrance : 1
     * room : {"room":"普通","game":[{"gameid":"00","name":"传奇三国"}]}
     * icon : {"type":"qrcode"}
     */

    public String entrance;
    public RoomBean room;
    public IconBean icon;

    public String getEntrance() {
        return entrance;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public RoomBean getRoom() {
        return room;
    }

    public void setRoom(RoomBean room) {
        this.room = room;
    }

    public IconBean getIcon() {
        return icon;
    }

    public void setIcon(IconBean icon) {
        this.icon = icon;
    }

    @Override
    public String toString() {
        return "GameEntranceEntity{" +
                "entrance='" + entrance + '\'' +
                ", room=" + room +
                ", icon=" + icon +
                '}';
    }

    /**
     * The string field room holds the room's name inside the object the outer class also calls
     * room. The name is therefore reached as room.room and the list as room.game.
     */
    public static class RoomBean {
        /**
         * room : 普通
         * game : [{"gameid":"00","name":"传奇三国"}]
         */

        public String room;
        public List<GameBean> game;

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public List<GameBean> getGame() {
            return game;
        }

        public void setGame(List<GameBean> game) {
            this.game = game;
        }

        @Override
        public String toString() {
            return "RoomBean{" +
                    "room='" + room + '\'' +
                    ", game=" + game +
                    '}';
        }

        /**
         * Holds one game's id, name and icon. gameid is a String, so an id written with a leading
         * zero, such as 00, keeps both digits.
         */
        public static class GameBean {
            /**
             * gameid : 00
             * name : 传奇三国
             */

            public String gameid;
            public String name;
            /**
             * Does not appear in the sample record above and stays null until set.
             */
            public String icon;

            public String getGameid() {
                return gameid;
            }

            public void setGameid(String gameid) {
                this.gameid = gameid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            @Override
            public String toString() {
                // gameid is printed without quotes while name and icon are quoted. A game with id
                // 00, name X and no icon therefore prints as GameBean{gameid=00, name='X',
                // icon='null'}.
                return "GameBean{" +
                        "gameid=" + gameid +
                        ", name='" + name + '\'' +
                        ", icon='" + icon + '\'' +
                        '}';
            }
        }
    }

    /**
     * Only type appears in the sample record. url and md5 are read and written the same way and
     * stay null until set.
     */
    public static class IconBean {
        /**
         * type : qrcode
         */

        public String type;
        public String url;

        public String md5;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            // All three fields are quoted, so a null url prints as url='null' rather than being
            // left out.
            return "IconBean{" +
                    "type='" + type + '\'' +
                    ", url='" + url + '\'' +
                    ", md5='" + md5 + '\'' +
                    '}';
        }

        public String getMd5() {
            return md5;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }
    }
}
