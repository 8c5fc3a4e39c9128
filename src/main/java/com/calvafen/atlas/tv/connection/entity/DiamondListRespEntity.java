package com.calvafen.atlas.tv.connection.entity;

import com.calvafen.atlas.tv.po.PODiamond;
import java.util.List;

/**
 * The diamond price list of linkConn/getDiamondList, in the shape of PODiamond.
 */
public class DiamondListRespEntity {
    public List<PODiamond.DiamondBean> diamond;

    public List<PODiamond.DiamondBean> getDiamond() {
        return diamond;
    }

    public void setDiamond(List<PODiamond.DiamondBean> diamond) {
        this.diamond = diamond;
    }
}
