/*
 * Sets process-wide defaults for SmartRefreshLayout: an initializer run on each layout, plus
 * creators that supply a BallPulseHeader header and a ClassicsFooter footer. The defaults are
 * static, so they affect layouts created after run executes.
 */
package com.elrivia.baiyaohealth.util.startup;

import android.content.Context;
import android.support.annotation.NonNull;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.util.startup.StartupTask;
import com.elrivia.baiyaohealth.widget.BallPulseHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * 下拉刷新控件的全局默认配置
 */
public class PushInitTask extends StartupTask {

    @Override
    public void run() {
        AppContext appContext = (AppContext) context;
        SmartRefreshLayout.setDefaultRefreshInitializer(new com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer() {
            @Override
            public void initialize(@NonNull Context context, @NonNull RefreshLayout layout) {
                // The header and footer shift the content while shown, bounce and over-scroll drag
                // are off, and load-more also works when the content does not fill the view.
                layout.setEnableHeaderTranslationContent(true);
                layout.setEnableFooterTranslationContent(true);
                layout.setEnableOverScrollBounce(false);
                layout.setEnableLoadMoreWhenContentNotFull(true);
                layout.setEnableOverScrollDrag(false);
                layout.setEnableScrollContentWhenLoaded(true);
                // The header is 80 high. A refresh fires once the header is pulled to 0.7 of that
                // height (56), and it can be pulled at most 1.3 times (104). The 0.5 drag rate
                // halves finger travel, so reaching 56 takes about 112 of finger movement.
                layout.setHeaderHeight(80f);
                layout.setHeaderTriggerRate(0.7f);
                layout.setHeaderMaxDragRate(1.3f);
                layout.setDragRate(0.5f);
            }
        });
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Headers and footers are built with the application context captured in run, not
                // with the context argument passed to the creator.
                return new BallPulseHeader(appContext);
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public com.scwang.smartrefresh.layout.api.RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsFooter(appContext);
            }
        });
    }

}
