package com.elrivia.baiyaohealth.util.startup;

import android.content.Context;
import android.support.annotation.NonNull;

import com.elrivia.baiyaohealth.AppContext;
import com.elrivia.baiyaohealth.util.startup.StartupTask;
import com.elrivia.baiyaohealth.widget.BallPulseHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.g;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * 下拉刷新控件的全局默认配置
 */
public class PushInitTask extends StartupTask {

    @Override
    public void run() {
        // The cast requires context to be the AppContext instance.
        AppContext appContext = (AppContext) context;
        // These are static defaults on SmartRefreshLayout. They only reach layouts created after
        // this task has run.
        SmartRefreshLayout.setDefaultRefreshInitializer(new com.scwang.smartrefresh.layout.a.c() {
            @Override
            public void a(@NonNull Context context, @NonNull j layout) {
                layout.s(true);
                layout.r(true);
                layout.n(false);
                layout.q(true);
                layout.o(false);
                layout.p(true);
                layout.j(80f);
                layout.i(0.7f);
                layout.h(1.3f);
                layout.g(0.5f);
            }
        });
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new com.scwang.smartrefresh.layout.a.b_2() {
            @Override
            public g a(Context context, j layout) {
                // Header and footer are built with the application context captured above, not the
                // Context passed in.
                return new BallPulseHeader(appContext);
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new com.scwang.smartrefresh.layout.a.a_2() {
            @NonNull
            @Override
            public com.scwang.smartrefresh.layout.a.f a(@NonNull Context context, @NonNull j layout) {
                return new ClassicsFooter(appContext);
            }
        });
    }

}
