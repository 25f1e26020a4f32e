// Stand-in for the uni-app host's marker of module methods callable from JS; uiThread tells whether
// the host should call it on the UI thread. Kept at run time so the marks can be read by reflection.
package io.dcloud.feature.uniapp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface UniJSMethod {
    boolean uiThread() default true;
}
