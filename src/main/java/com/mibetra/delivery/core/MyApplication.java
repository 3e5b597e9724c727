/*
 * Entry Application class that hands its lifecycle to SampleApplicationLike through Tinker, with
 * every Tinker feature enabled and the named loader class.
 */
package com.mibetra.delivery.core;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class MyApplication extends TinkerApplication {
    public MyApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.mibetra.delivery.core.SampleApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
