/*
 * No-op implementation of every JsBridgeListener method, so a subclass overrides only the events
 * it needs; being abstract, it is used only through subclasses.
 */
package app.jsbridge;

import com.torlavex.tv.data.ShareEntity;

public abstract class JsBridgeListenerAdapter implements JsBridgeListener {

    @Override
    public void onPrimaryAction() {
    }

    @Override
    public void onAmountChosen(int type, String chosenAmount) {
    }

    @Override
    public void onShareRequested(ShareEntity shareEntity) {
    }

    @Override
    public void onShareResult(boolean status, ShareEntity shareEntity) {
    }

    @Override
    public void onSecondaryAction() {
    }
}
