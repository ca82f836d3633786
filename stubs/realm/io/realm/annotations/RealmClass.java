/*
 * Stand-in for io.realm.annotations.RealmClass (realm-annotations 10.x). Only the element the app
 * uses. Kept at run time: the stand-in store reads "embedded" by reflection.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
public @interface RealmClass {
    boolean embedded() default false;
}
