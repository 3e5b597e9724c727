/*
 * Runtime annotation naming the layout that BaseFragment.onCreateView inflates; it is not
 * @Inherited, so every concrete fragment class must carry its own.
 */
package com.mibetra.delivery.annotation;

import androidx.annotation.LayoutRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Fragment的布局
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ContentView {
    @LayoutRes int contentViewId();
}
