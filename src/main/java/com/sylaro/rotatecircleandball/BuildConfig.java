package com.sylaro.rotatecircleandball;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
