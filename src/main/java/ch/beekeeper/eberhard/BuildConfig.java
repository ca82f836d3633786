package ch.beekeeper.eberhard;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "ch.beekeeper.eberhard";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "8.11.0b234";
  public static final int VERSION_CODE = 81100234;
}
