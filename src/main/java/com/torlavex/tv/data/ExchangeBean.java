/*
 * Carries two amounts, diamond and star, as plain strings with accessors and no parsing or checks
 * on their content.
 */
package com.torlavex.tv.data;

public class ExchangeBean{
    public String diamond;
    public String star;

    public String getDiamond() {
        return diamond;
    }

    public String getStar() {
        return star;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public void setStar(String star) {
        this.star = star;
    }
}
