// Stand-in for jsbridge (not served): a WebView with a two-way message bridge. Native handlers are
// reached from the page through a JavaScript interface; the page's handlers are reached through a
// small script of this stand-in's own that the client installs when a page has loaded. The page
// sees window.WebViewJavascriptBridge with init, registerHandler, callHandler and send.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The real library's default handler and its setDefaultHandler have no counterpart here. The
 * page's send uses the empty handler name, so it reaches Java only through a handler registered
 * under the empty string. Calls made before a page finishes wait in the queue. A new page start
 * sends later calls to the queue again, while registered handlers and pending callbacks stay.
 */
public class BridgeWebView extends WebView {

    private static final String NATIVE_NAME = "BridgeNative";
    private static final String PAGE_SCRIPT = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},seq=0;"
            + "function post(name,data,cb){var id='';if(cb){id='js_'+(++seq);callbacks[id]=cb;}"
            + NATIVE_NAME + ".send(name||'',data==null?'':String(data),id);}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(fn){handlers['']=fn;},"
            + "registerHandler:function(n,fn){handlers[n]=fn;},"
            + "callHandler:function(n,d,cb){post(n,d,cb);},"
            + "send:function(d,cb){post('',d,cb);},"
            + "_fromNative:function(m){if(m.responseId){var c=callbacks[m.responseId];"
            + "if(c){delete callbacks[m.responseId];c(m.responseData);}return;}"
            + "var h=handlers[m.handlerName]||handlers[''];if(!h)return;"
            + "h(m.data,function(r){if(m.callbackId)" + NATIVE_NAME
            + ".respond(m.callbackId,r==null?'':String(r));});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final List<JSONObject> waiting = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean pageReady;
    private long nextId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), NATIVE_NAME);
        setWebViewClient(generateBridgeWebViewClient());
    }

    protected BridgeWebViewClient generateBridgeWebViewClient() {
        return new BridgeWebViewClient(this);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    public void unregisterHandler(String handlerName) {
        handlers.remove(handlerName);
    }

    /** Calls the page's handler of that name; its answer reaches callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callBack != null) {
                String id = "java_" + (++nextId);
                callbacks.put(id, callBack);
                message.put("callbackId", id);
            }
        } catch (JSONException e) {
            return;
        }
        if (pageReady) {
            dispatch(message);
        } else {
            waiting.add(message);
        }
    }

    void onBridgePageStarted() {
        pageReady = false;
    }

    void onBridgePageFinished() {
        evaluateJavascript(PAGE_SCRIPT, null);
        // Setting ready before the script has run still works: later evaluateJavascript calls run
        // after it, and dispatch also checks that the bridge object exists.
        pageReady = true;
        List<JSONObject> queued = new ArrayList<>(waiting);
        waiting.clear();
        for (JSONObject message : queued) {
            dispatch(message);
        }
    }

    private void dispatch(JSONObject message) {
        evaluateJavascript("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._fromNative("
                + message + ");", null);
    }

    private void answerPage(String callbackId, String data) {
        JSONObject message = new JSONObject();
        try {
            message.put("responseId", callbackId);
            message.put("responseData", data);
        } catch (JSONException e) {
            return;
        }
        dispatch(message);
    }

    /** Called by the page's script on the JavaBridge thread; work moves to the main thread. */
    private class NativeSide {

        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(() -> {
                BridgeHandler handler = handlers.get(handlerName);
                if (handler == null) {
                    return;
                }
                handler.handler(data, answer -> {
                    if (callbackId != null && !callbackId.isEmpty()) {
                        mainHandler.post(() -> answerPage(callbackId, answer));
                    }
                });
            });
        }

        @JavascriptInterface
        public void respond(final String callbackId, final String data) {
            mainHandler.post(() -> {
                CallBackFunction callBack = callbacks.remove(callbackId);
                if (callBack != null) {
                    callBack.onCallBack(data);
                }
            });
        }
    }
}
