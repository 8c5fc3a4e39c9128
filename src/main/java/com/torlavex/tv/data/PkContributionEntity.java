/*
 * Wraps the list of PK contribution rows; the list stays null until it is set, so readers must
 * check it before iterating.
 */
package com.torlavex.tv.data;

import java.util.List;

/**
 * Pk贡献榜实体类
 */
public class PkContributionEntity {
    public List<PkContributionBean> list;

    public PkContributionEntity() {
    }

    public List<PkContributionBean> getList() {
        return list;
    }

    public void setList(List<PkContributionBean> list) {
        this.list = list;
    }
}
