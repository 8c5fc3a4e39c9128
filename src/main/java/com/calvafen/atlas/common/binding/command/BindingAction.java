package com.calvafen.atlas.common.binding.command;

/**
 * A command body that takes no argument.
 */
public interface BindingAction {

    void call();
}
