/*
 * AppActivity sets the fail and close Runnables before every show_ad and hands get_state's value
 * straight to JS.
 */
package org.cocos2dx.javascript;

/**
 * One ad type as the JS bridge in AppActivity drives it.
 */
public interface Ad_Interface {
    void init_ad(AppActivity app);

    void show_ad(AppActivity app);

    void close_ad(AppActivity app);

    String get_ad_id();

    void set_fail_event(Runnable r);

    void set_close_event(Runnable r);

    int get_state();
}
