/*
 * Holds the app's custom permission names as string constants, each prefixed with the application
 * package name. They sit in the nested permission class, so code can name Manifest.permission
 * constants instead of writing literal strings.
 */
package com.meltavik.primaryeducation;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.meltavik.primaryeducation.permission.C2D_MESSAGE";

    public static final String MESSAGE = "com.meltavik.primaryeducation.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.meltavik.primaryeducation.permission.MIPUSH_RECEIVE";

    public static final String PROCESS_PUSH_MSG = "com.meltavik.primaryeducation.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_PROVIDER = "com.meltavik.primaryeducation.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER = "com.meltavik.primaryeducation.permission.PUSH_WRITE_PROVIDER";
  }
}
