package com.calvafen.atlas.common.base;

/**
 * Base of the data sources (API wrappers and repositories) a {@link BaseViewModel} holds.
 */
public class BaseModel {
    public BaseModel() {
    }
}
