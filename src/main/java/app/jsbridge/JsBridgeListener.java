/*
 * Callbacks through which JsBridgeHelper reports amount choices, page actions and share requests
 * and results.
 */
package app.jsbridge;

import com.torlavex.tv.data.ShareEntity;

public interface JsBridgeListener {

    void onAmountChosen(int type, String chosenAmount);
    void onSecondaryAction();
    void onPrimaryAction();
    void onShareResult(boolean status, ShareEntity shareEntity);
    void onShareRequested(ShareEntity shareEntity);
}
