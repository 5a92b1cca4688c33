/*
 * Declares the full surface of an ad-hosting web view. It merges the host, JavaScript messaging,
 * script evaluation, video, activity, cache, client, callback, browser, view, state, visibility
 * and ad-event interfaces. It adds methods for loading content, pausing, resuming and destroying,
 * visibility, overlays and JavaScript handler registration. Several inherited methods are
 * redeclared with @Override so the whole contract reads in one place. Many methods share names and
 * parameter lists with Android View and WebView methods, so callers can drive an implementation
 * much like the underlying view.
 */
package ads.internal.cache;

import ads.core.AdManager;
import ads.core.AdViewHost;
import ads.core.overlay.AdOverlayListener;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import common.util.Filter;
import javax.annotation.ParametersAreNonnullByDefault;
import wrapper.ObjectWrapper;

/**
 * ParametersAreNonnullByDefault marks every parameter of the methods declared here as non-null
 * unless annotated otherwise, so callers are expected not to pass null.
 */
@ParametersAreNonnullByDefault
public interface AdWebView extends AdViewHost, JsMessageReceiver, JsEvaluator, VideoHost, ActivityProvider, InfoProvider, ClientProvider, WebViewCallbackProvider, BrowserInfoProvider,
        ViewProvider, StateHolderProvider, VisibilityListener, AdEventListener {
    VideoOverlay getVideoOverlay();

    void setAdOverlayListener(AdOverlayListener adOverlayListener);

    @Override
    BundleInfo getBundle();

    @Override
    CacheInfo getCacheInfo();

    AdOverlayListener getAdOverlayListener();

    void setScrollable(boolean isScrollable);

    @Override
    AdListener getAdListener();

    WebViewHolder getWebViewHolder();

    void hideWebView();

    void showWebView();

    void setOverlayVisible(boolean isOverlayVisible);

    void attachContext(Context context);

    @Override
    AdClient getClient();

    Context getWindowContext();

    boolean isAttached();

    /**
     * Same parameter order as WebView.loadDataWithBaseURL: base URL, data, MIME type, encoding,
     * then history URL.
     */
    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void onPause();

    void onResume();

    void pauseRendering();

    /**
     * Matches View.getLocationOnScreen, which writes x into slot 0 and y into slot 1, so the array
     * needs at least two elements.
     */
    void getLocationOnScreen(int[] location);

    void setWebViewState(WebViewState webViewState);

    void setTransition(VideoOverlay transition);
    WebView getWebView();
    WebViewState getWebViewState();

    void injectScript(String script, String widthMeasureSpec, String heightMeasureSpec);
    ViewParent getParent();



    void loadUrl(String url);


    void setVisibilityFlag(boolean visibilityFlag);

    void clearCache();

    WebViewClient createWebViewClient();

    int getHeight();

    ViewGroup.LayoutParams getLayoutParams();

    void setObjectWrapper(ObjectWrapper wrapper);

    @Override
    void setWebChrome(AdListener webViewChromeClient);

    @Override
    View getView();

    void setFlag(boolean flag);

    void setRequestedOrientation(int requestedOrientation);

    void setDisplayMode(int displayMode);

    void setListener(WebViewCallback webViewClientListener);

    @Override
    BrowserInfo getBrowserInfo();

    /**
     * Arguments follow View.measure and are MeasureSpec-encoded ints, not plain pixel sizes.
     */
    void measure(int widthMeasureSpec, int heightMeasureSpec);

    @Override
    void setBackgroundColor(int color);

    boolean isReady();

    void setOnTouchListener(View.OnTouchListener onTouchListener);

    void setWebChromeClient(WebChromeClient webChromeClient);

    void setWebViewClient(WebViewClient webViewClient);

    @Override
    void addInterface(String name, JsInterface jsInterface);

    @Override
    WebViewCallback getWebViewCallback();

    void setOnClickListener(View.OnClickListener onClickListener);

    /**
     * Registers a filter for messages under the given name; the handler type accepts any supertype
     * of AdWebView.
     */
    void addJavascriptListener(String name, Filter<MessageHandler<? super AdWebView>> filter);

    /**
     * Declared as a pair with removeJavascriptPost: both take the same name and handler.
     */
    void addJavascriptPost(String name, MessageHandler<? super AdWebView> handler);

    void removeJavascriptPost(String name, MessageHandler<? super AdWebView> handler);

    void bindAdClickHandler(AdClient client, CacheInfo cacheInfo);

    void loadData(String data, String mimeType, String encoding);

    AdOverlayListener getRenderer();

    void setRenderer(AdOverlayListener renderer);

    void resumeRendering();

    /**
     * The interface separates destroyed, loaded and disposed into three distinct boolean queries,
     * declared below.
     */
    void destroy();

    @Override
    Activity getActivity();

    boolean isDestroyed();

    boolean isLoaded();

    boolean isDisposed();

    void setAdInfo(AdInfo adInfo);

    void setInterstitial();

    void setOpaque(boolean opaque);

    int getWidth();

    void setAcceptThirdPartyCookies();

    boolean applyOrientation(boolean applyOrientation, int orientation);

    @Override
    StateHolder getHolder();

    @Override
    Context getContext();

    boolean isInFullscreen();

    ObjectWrapper getObjectWrapper();

    void resetContent();

    String getRequestId();

    @Override
    AdManager getAdManager();
}
