/*
 * Holds withdrawal price figures, all kept as strings with no parsing, plus a nested PercentBean
 * of share values. Nothing here computes or checks amounts, so any arithmetic on these strings
 * needs a conversion first. The percent field stays null until it is set.
 */
package com.torlavex.tv.data;

public class WithdrawPriceBean {

    public String medal;
    public String ticket;
    public String price;
    public String total_price;
    public PercentBean percent;

    public String getMedal() {
        return medal;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public PercentBean getPercent() {
        return percent;
    }

    public void setPercent(PercentBean percent) {
        this.percent = percent;
    }

    /**
     * Holds share values: employe, family and author_percent_medal are whole ints, while author is
     * a double, so only author can keep a fractional value.
     */
    public static class PercentBean {

        public int employe;
        public int family;
        public double author;
        public int author_percent_medal;



        public int getEmploye() {
            return employe;
        }

        public void setEmploye(int employe) {
            this.employe = employe;
        }

        public int getFamily() {
            return family;
        }

        public void setFamily(int family) {
            this.family = family;
        }

        public double getAuthor() {
            return author;
        }

        public void setAuthor(double author) {
            this.author = author;
        }

        public int getAuthor_percent_medal() {
            return author_percent_medal;
        }

        public void setAuthor_percent_medal(int author_percent_medal) {
            this.author_percent_medal = author_percent_medal;
        }
    }
}
