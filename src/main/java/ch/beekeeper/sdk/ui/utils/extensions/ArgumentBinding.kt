/*
 * Builds read-only property delegates that take values by key from an Activity's intent extras or
 * a Fragment's arguments. Every public binder routes into required or optional. Each of these
 * wraps the lookup in a LazyWithTarget whose lambda receives the owning object, reads its Bundle,
 * then casts the value or passes it through a transformation. Required bindings use a fallback and
 * otherwise throw, while optional ones yield null.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import kotlin.properties.ReadOnlyProperty

fun <FieldType : Any> Activity.bindExtra(name: String, fallback: FieldType? = null): ReadOnlyProperty<Activity, FieldType> =
    required<Activity, FieldType, FieldType>(name, Activity::extras, fallback)

fun <FieldType : Any> Fragment.bindArgument(name: String, fallback: FieldType? = null): ReadOnlyProperty<Fragment, FieldType> =
    required<Fragment, FieldType, FieldType>(name, Fragment::args, fallback)

fun <FieldType> Activity.bindOptionalExtra(name: String): ReadOnlyProperty<Activity, FieldType> =
    optional<Activity, Any?, FieldType>(name, Activity::extras)

fun <FieldType, ExtraType> Activity.bindOptionalExtraWithTransformation(
    name: String,
    transformation: (ExtraType) -> FieldType
): ReadOnlyProperty<Activity, FieldType> = optional<Activity, ExtraType, FieldType>(name, Activity::extras, transformation)

fun <FieldType> Fragment.bindOptionalArgument(name: String): ReadOnlyProperty<Fragment, FieldType> =
    optional<Fragment, Any?, FieldType>(name, Fragment::args)

fun <FieldType, ArgumentType> Fragment.bindOptionalArgumentWithTransformation(
    name: String,
    transformation: (ArgumentType) -> FieldType
): ReadOnlyProperty<Fragment, FieldType> = optional<Fragment, ArgumentType, FieldType>(name, Fragment::args, transformation)

/**
 * Lookup order is the bundle value, then the fallback. If both are null, it throws with the
 * owner's simple class name and the key. The casts are unchecked, so a wrong type shows up only
 * where the value is used.
 */
private fun <Source, ArgumentType, FieldType> required(
    name: String,
    bundleLookup: Source.() -> Bundle,
    fallback: ArgumentType?,
    transformation: ((ArgumentType) -> FieldType)? = null
): LazyWithTarget<Source, FieldType> = LazyWithTarget { source, _ ->
    (source.bundleLookup().get(name) ?: fallback)
        ?.let {
            if (transformation != null) transformation(it as ArgumentType) else it as FieldType
        }
        ?: throw RequiredArgumentMissingException(source!!::class.java.simpleName, name)
}

private fun <Source, ArgumentType, FieldType> optional(
    name: String,
    bundleLookup: Source.() -> Bundle,
    transformation: ((ArgumentType) -> FieldType)? = null
): LazyWithTarget<Source, FieldType> = LazyWithTarget { source, _ ->
    source.bundleLookup().get(name)
        ?.let {
            if (transformation != null) transformation(it as ArgumentType) else it as FieldType
        } as FieldType
}
