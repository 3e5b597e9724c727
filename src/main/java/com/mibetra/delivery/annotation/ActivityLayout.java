/*
 * Runtime annotation on an activity class that BaseToolBarActivity reads in onCreate for the
 * layout to set and an optional title. Because it is @Inherited, a subclass reuses its parent's
 * values unless it declares its own.
 */
package com.mibetra.delivery.annotation;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 带标题栏的界面：布局和标题
 */
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ActivityLayout {
    @LayoutRes int contentView();

    /**
     * The default 0 makes BaseToolBarActivity skip setTitle.
     */
    @StringRes int toolbarTitle() default 0;
}
