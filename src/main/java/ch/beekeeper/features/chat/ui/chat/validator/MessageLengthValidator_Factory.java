/*
 * Supplies MessageLengthValidator objects for Dagger. The validator takes no arguments, so the
 * factory keeps no state.
 */
package ch.beekeeper.features.chat.ui.chat.validator;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MessageLengthValidator_Factory implements Factory<MessageLengthValidator> {
  @Override
  public MessageLengthValidator get() {
    // The factory is shared, but each get() still builds a new validator.
    return newInstance();
  }

  public static MessageLengthValidator_Factory create() {
    // Every caller of create() gets the same factory object.
    return InstanceHolder.INSTANCE;
  }

  public static MessageLengthValidator newInstance() {
    return new MessageLengthValidator();
  }

  // The JVM initializes INSTANCE on first use of this holder, which keeps it lazy and free of
  // explicit locking.
  private static final class InstanceHolder {
    private static final MessageLengthValidator_Factory INSTANCE = new MessageLengthValidator_Factory();
  }
}
