// Stand-in for ImmersionBar 2.3.3 (not served): obfuscated com.gyf.barlibrary.j = SimpleImmersionFragment.
// a() is initImmersionBar(); it runs whenever the fragment becomes visible to the user.
package com.gyf.barlibrary;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public abstract class j extends Fragment {

    public abstract void a();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint() && !isHidden()) a();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) a();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) a();
    }
}
